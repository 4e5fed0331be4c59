package com.zenladex.namethatpic.billing;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. Every purchase is
 * answered unpaid; only a test's own call to setPaid makes it answer paid.
 */
public class StoreBilling {

	public interface PurchaseListener {
		void onPurchaseFinished(String productId, boolean paid);
	}

	private static boolean sPaid = false;

	/** For tests only. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public static void purchase(String productId, PurchaseListener listener) {
		listener.onPurchaseFinished(productId, sPaid);
	}
}
