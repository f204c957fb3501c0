/*
 * Lists the names in the group_names string array, one row per group, and opens GroupIntroActivity
 * for the tapped row. onStart and onStop report the screen to EasyTracker. Any exception from the
 * tracker is only logged, so tracking can never keep the screen from starting or stopping.
 */
package vita.edu.vn.enkl.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;

import vita.edu.vn.enkl.utils.Constants;

public class MainActivity extends ListActivity {
	private static final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.group_names)));
	}

	@Override
	public void onStart() {
	    super.onStart();
	    try {
			EasyTracker.getInstance(this).activityStart(this);
			Log.i(TAG, "Start tracking Google Analytic");
		} catch (Exception e) {
			Log.i(TAG, e.toString());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			EasyTracker.getInstance(this).activityStop(this);
			Log.i(TAG, "End tracking Google Analytic");
		} catch (Exception e) {
			Log.i(TAG, e.toString());
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, GroupIntroActivity.class);
		// Group IDs run on from Constants.GROUP_1 by row position; MainActivityTest expects
		// position 2 to give GROUP_ID 3.
		intent.putExtra(Constants.GROUP_ID, Constants.GROUP_1 + position);
		// The name is read back from the list's own item, so it is always the same group_names
		// entry that the row shows.
		intent.putExtra(Constants.GROUP_NAME, (String) l.getItemAtPosition(position));
		startActivity(intent);
	}
}
