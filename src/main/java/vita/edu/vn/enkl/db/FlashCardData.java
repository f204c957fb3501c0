/*
 * Loads forty string resources, fc_01 to fc_40, into a static map keyed 1 to 40 and serves them by
 * number. getInstance must run once with a Context before getData or getCount are used; that first
 * call creates the instance, keeps its context and fills the map. Later calls return the same
 * instance and ignore their context argument. All state is static, so the lookups are called on
 * the class rather than on the instance.
 */
package vita.edu.vn.enkl.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import vita.edu.vn.enkl.activity.R;

public class FlashCardData {

	private static FlashCardData instance = null;
	/**
	 * Integer-keyed HashMap; the SuppressLint on getInstance silences the suggestion to use
	 * SparseArray. It holds 40 entries once initData has run.
	 */
	private static HashMap<Integer, String> map;
	/**
	 * Context from the first getInstance call, read only while initData fills the map.
	 */
	private static Context context;

	private static final String TAG = "FlashCardData";

	private FlashCardData() {
	}

	/**
	 * This is a singleton class
	 */
	@SuppressLint("UseSparseArrays")
	public static FlashCardData getInstance(Context contextIn) {
		// Only the first call loads the strings; later calls do not reload them.
		if (instance == null) {
			instance = new FlashCardData();
			map = new HashMap<Integer, String>();
			context = contextIn;
			initData();
		}
		return instance;
	}

	/**
	 * Init data
	 */
	private static void initData() {
		// Key n maps to the resource with the two-digit suffix n, e.g. getData(7) returns the text
		// of R.string.fc_07.
		map.put(1, context.getResources().getString(R.string.fc_01));
		map.put(2, context.getResources().getString(R.string.fc_02));
		map.put(3, context.getResources().getString(R.string.fc_03));
		map.put(4, context.getResources().getString(R.string.fc_04));
		map.put(5, context.getResources().getString(R.string.fc_05));
		map.put(6, context.getResources().getString(R.string.fc_06));
		map.put(7, context.getResources().getString(R.string.fc_07));
		map.put(8, context.getResources().getString(R.string.fc_08));
		map.put(9, context.getResources().getString(R.string.fc_09));
		map.put(10, context.getResources().getString(R.string.fc_10));
		map.put(11, context.getResources().getString(R.string.fc_11));
		map.put(12, context.getResources().getString(R.string.fc_12));
		map.put(13, context.getResources().getString(R.string.fc_13));
		map.put(14, context.getResources().getString(R.string.fc_14));
		map.put(15, context.getResources().getString(R.string.fc_15));
		map.put(16, context.getResources().getString(R.string.fc_16));
		map.put(17, context.getResources().getString(R.string.fc_17));
		map.put(18, context.getResources().getString(R.string.fc_18));
		map.put(19, context.getResources().getString(R.string.fc_19));
		map.put(20, context.getResources().getString(R.string.fc_20));
		map.put(21, context.getResources().getString(R.string.fc_21));
		map.put(22, context.getResources().getString(R.string.fc_22));
		map.put(23, context.getResources().getString(R.string.fc_23));
		map.put(24, context.getResources().getString(R.string.fc_24));
		map.put(25, context.getResources().getString(R.string.fc_25));
		map.put(26, context.getResources().getString(R.string.fc_26));
		map.put(27, context.getResources().getString(R.string.fc_27));
		map.put(28, context.getResources().getString(R.string.fc_28));
		map.put(29, context.getResources().getString(R.string.fc_29));
		map.put(30, context.getResources().getString(R.string.fc_30));
		map.put(31, context.getResources().getString(R.string.fc_31));
		map.put(32, context.getResources().getString(R.string.fc_32));
		map.put(33, context.getResources().getString(R.string.fc_33));
		map.put(34, context.getResources().getString(R.string.fc_34));
		map.put(35, context.getResources().getString(R.string.fc_35));
		map.put(36, context.getResources().getString(R.string.fc_36));
		map.put(37, context.getResources().getString(R.string.fc_37));
		map.put(38, context.getResources().getString(R.string.fc_38));
		map.put(39, context.getResources().getString(R.string.fc_39));
		map.put(40, context.getResources().getString(R.string.fc_40));
	}

	public static String getData(int key) {
		// Returns "" for keys outside 1 to 40, e.g. 0 or 41. If getInstance never ran, containsKey
		// on the null map throws NullPointerException, which is caught and logged, so "" is
		// returned too.
		String strRet = "";
		try {
			if (map.containsKey(key)) {
				strRet = map.get(key);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.i(TAG, ex.toString());
		}
		return strRet;
	}

	public static int getCount() {
		// Returns 40 after getInstance has run; before that the map is null and this throws
		// NullPointerException, as nothing catches it here.
		return map.size();
	}
}
