/*
 * Stand-in for the in-app billing helper, which no registry here serves: no store is reached.
 * It answers unpaid: a purchase fails unless a test has called allowPurchase. What was bought
 * stays in this helper's Inventory until it is consumed.
 */
package vita.edu.vn.enkl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
	private static final String TAG = "IabHelper";
	private boolean isPurchaseAllowed = false;
	private Inventory inventory = new Inventory();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/**
	 * For tests only: lets the purchases of this helper go through.
	 */
	public void allowPurchase() {
		isPurchaseAllowed = true;
	}

	/**
	 * Setup succeeds at once here; the real helper binds to the billing service and calls back
	 * later.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful"));
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// No purchase screen is started, so no result belongs to this helper.
		return false;
	}

	public void dispose() {
		Log.i(TAG, "dispose");
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (!isPurchaseAllowed) {
			listener.onIabPurchaseFinished(new IabResult(false, "Purchase of " + sku + " refused"), null);
			return;
		}
		Purchase purchase = new Purchase(sku);
		inventory.addPurchase(purchase);
		listener.onIabPurchaseFinished(new IabResult(true, "Purchase of " + sku + " successful"), purchase);
	}

	/**
	 * Answers on the caller's thread before returning; the real helper queries on a background
	 * thread and posts the answer back.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refreshed"), inventory);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		boolean isConsumed = purchase != null && inventory.erasePurchase(purchase.getSku());
		listener.onConsumeFinished(purchase, new IabResult(isConsumed, isConsumed ? "Consumed" : "Nothing to consume"));
	}
}
