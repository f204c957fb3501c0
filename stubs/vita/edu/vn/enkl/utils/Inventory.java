/*
 * Stand-in for the in-app billing helper's inventory: the purchases not yet consumed (see IabHelper).
 */
package vita.edu.vn.enkl.utils;

import java.util.HashMap;

public class Inventory {
	private HashMap<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	/**
	 * Reports whether a purchase was removed; the real Inventory's version returns nothing.
	 */
	boolean erasePurchase(String sku) {
		return purchases.remove(sku) != null;
	}
}
