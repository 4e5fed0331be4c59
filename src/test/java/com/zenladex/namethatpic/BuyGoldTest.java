/*
 * Tests the buy-gold path on the start screen and how CoinsManager credits purchases.
 * StoreBilling's paid flag is static, so a test that sets it must have it reset afterwards, which
 * the @After method does. A fresh app holds 200 coins, and both tests build their expected totals
 * on that.
 */
package com.zenladex.namethatpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zenladex.namethatpic.billing.StoreBilling;
import com.zenladex.namethatpic.ui.StartActivity;
import com.zenladex.namethatpic.util.AppPreferences;
import com.zenladex.namethatpic.util.CoinsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyGoldTest {

	@After
	public void storeAnswersUnpaidAgain() {
		StoreBilling.setPaid(false);
	}

	@Test
	public void coinImageOpensTheListAndOnlyAPaidPurchaseAddsCoins() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		activity.findViewById(R.id.imageViewOpenBuyGold).performClick();
		// The fragment transaction commits on the main looper, so the looper is run before the
		// list is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.listBuyGold);
		assertEquals(5, list.getChildCount());
		assertEquals("coins_1000", ((TextView) list.getChildAt(0).findViewById(R.id.textViewProduct))
				.getText().toString());

		list.getChildAt(0).findViewById(R.id.buttonBuyGold).performClick();
		// An unpaid purchase leaves the 200 starting coins and shows a toast.
		assertEquals(200, new AppPreferences(activity).getCoins());
		assertEquals("The purchase did not go through.", ShadowToast.getTextOfLatestToast());

		StoreBilling.setPaid(true);
		list.getChildAt(0).findViewById(R.id.buttonBuyGold).performClick();
		// Once paid, coins_1000 adds 1000 to the 200, and the top bar shows the new total.
		assertEquals(1200, new AppPreferences(activity).getCoins());
		assertEquals("1200", ((TextView) activity.findViewById(R.id.lblCoins)).getText().toString());

		activity.findViewById(R.id.buttonHintCloseBuyGold).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.findViewById(R.id.listBuyGold));
	}

	@Test
	public void managePurchasesAddsTheProductsAmountAndNothingForAnUnknownId() {
		Context context = RuntimeEnvironment.getApplication();
		CoinsManager coins = new CoinsManager(context);
		coins.managePurchases(context, "coins_100000");
		// 100000 is added to 200, while an id with no matching product adds nothing.
		assertEquals(100200, new AppPreferences(context).getCoins());
		coins.managePurchases(context, "coins_7");
		assertEquals(100200, new AppPreferences(context).getCoins());
	}
}
