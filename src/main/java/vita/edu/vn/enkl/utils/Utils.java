/*
 * Saves and reads one paid-or-not flag in private SharedPreferences. getInstance must run once
 * first, since it stores the Context that the static save and read methods use; only the first
 * call's context is kept.
 */
package vita.edu.vn.enkl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Utils {

	private final static String TAG = "Utils";
	private static Utils instance = null;
	private static Context context;

	private Utils() {
	}

	public static Utils getInstance(Context contextIn) {
		if (instance == null) {
			instance = new Utils();
			context = contextIn;
		}
		return instance;
	}

	/**
	 * Save is paid or not
	 * 
	 * @param isPaidProduct
	 */
	public static void saveIndexListNBSL(boolean isPaidProduct) {
		SharedPreferences settings;
		SharedPreferences.Editor editor;
		try {
			Log.i(TAG,"isPaidProduct save: " + isPaidProduct);
			settings = context.getSharedPreferences(Constants.IS_PAID_PRODUCT, Context.MODE_PRIVATE);
			editor = settings.edit();
			editor.putBoolean(Constants.IS_PAID_PRODUCT_VALUE, (boolean) isPaidProduct);
			// commit writes to storage before returning.
			editor.commit();
		} catch (Exception ex) {
			// If getInstance never ran, the null context throws NullPointerException here, which
			// is logged, and nothing is saved.
			Log.i(TAG,ex.toString());
		}
	}

	/**
	 * Read is paid product or not
	 * 
	 * @return
	 */
	public static boolean readIndexListNBSL() {

		boolean isPaidProduct = false;
		SharedPreferences settings;
		try {
			settings = context.getSharedPreferences(Constants.IS_PAID_PRODUCT, Context.MODE_PRIVATE);
			// Yields false when the flag was never saved or when an exception occurs, so an unset
			// flag reads as not paid.
			isPaidProduct = (boolean) settings.getBoolean(Constants.IS_PAID_PRODUCT_VALUE, false);
			Log.i(TAG,"index read: " + isPaidProduct);
		} catch (Exception ex) {
			Log.i(TAG,ex.toString());
		}

		return isPaidProduct;
	}

}
