/*
 * Changes the stored coin balance for level wins, hint use and purchases, reading and writing it
 * through AppPreferences. A purchase is matched by the position of its product id in the
 * products_id array, and that position picks the amount added.
 */
package com.zenladex.namethatpic.util;

import android.content.Context;

import com.zenladex.namethatpic.R;

public class CoinsManager {
	
	public static final int REMOVE_LETTERS = 190;
	private static final int ADD_1000_COINS = 0;
	private static final int ADD_2500_COINS = 1;
	private static final int ADD_10000_COINS = 2;
	private static final int ADD_25000_COINS = 3;
	private static final int ADD_100000_COINS = 4;
	private static final int WIN_LEVEL_COINS = 15;

	private Context mContext;
	private AppPreferences mPreferences;

	public CoinsManager(Context context) {
		mContext = context;
		mPreferences = new AppPreferences(mContext);
	}
	
	/**
	 * Add the coins the user gets for winning the level
	 */
	public void setWinLevelCoins() {
		// For example, 200 coins become 215.
		mPreferences.setCoins(mPreferences.getCoins() + WIN_LEVEL_COINS);
	}
	
	public void managePurchases(Context context, String SKUPurchased) {
		// Uses a fresh AppPreferences on the given context rather than mPreferences. Both read and
		// write the same default preferences.
		AppPreferences aPreferences = new AppPreferences(context);
		switch (getSKUPosition(context, SKUPurchased)) {
		case ADD_1000_COINS:
			aPreferences.setCoins(aPreferences.getCoins() + 1000);
			break;
		case ADD_2500_COINS:
			aPreferences.setCoins(aPreferences.getCoins() + 2500);
			break;
		case ADD_10000_COINS:
			aPreferences.setCoins(aPreferences.getCoins() + 10000);
			break;
		case ADD_25000_COINS:
			aPreferences.setCoins(aPreferences.getCoins() + 25000);
			break;
		case ADD_100000_COINS:
			aPreferences.setCoins(aPreferences.getCoins() + 100000);
			break;
		}
	}

	/**
	 * Returns the first matching position. If no id matches, the loop ends with the array length,
	 * and only positions 0 to 4 add coins in managePurchases.
	 */
	public int getSKUPosition(Context context, String SKUPurchased) {
		String[] arrSKU = context.getResources().getStringArray(R.array.products_id);
		int index = 0;
		for (String SKUId : arrSKU) {
			if (SKUId.equals(SKUPurchased))
				break;
			index++;
		}
		return index;
	}

	public void quitCoinsHintWasUsed() {
		// Subtracts 190 from the balance, so 500 becomes 310.
		mPreferences.setCoins(mPreferences.getCoins() - REMOVE_LETTERS);
	}
}
