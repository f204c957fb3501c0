/*
 * Stand-in for the in-app billing helper's purchase (see IabHelper).
 */
package vita.edu.vn.enkl.utils;

public class Purchase {
	private String sku;

	/**
	 * Holds only the SKU; the real Purchase parses purchase JSON.
	 */
	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
