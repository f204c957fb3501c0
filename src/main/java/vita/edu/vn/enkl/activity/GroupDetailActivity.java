/*
 * Shows the ten flash cards of one group in a swipeable ViewPager. createAdapter maps GROUP_ID to
 * the group's first card number. It then builds ten entries that pair a drawable name with text
 * from FlashCardData.getData and hands them to GroupDetailAdapter. isViewFullScreen records
 * whether the action bar is hidden. Landscape rotation or the full-screen menu item hides the bar,
 * and a back press first shows it again before a second press finishes. Replay builds a fresh
 * adapter for the same group.
 */
package vita.edu.vn.enkl.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

import vita.edu.vn.enkl.adapter.GroupDetailAdapter;
import vita.edu.vn.enkl.db.FlashCardData;
import vita.edu.vn.enkl.model.GroupDetailDTO;
import vita.edu.vn.enkl.utils.Constants;

public class GroupDetailActivity extends Activity {
	private static final String TAG = "GroupDetailActivity";
	/**
	 * True while the action bar is hidden. It must be set next to every viewFullScreen call,
	 * because onBackPressed relies on it to choose between restoring the bar and finishing.
	 */
	private boolean isViewFullScreen = false;
	private GroupDetailAdapter adapter;
	private ViewPager viewPager;
	private FlashCardData flashCardData;
	/**
	 * If GROUP_ID matches none of the Constants cases, createAdapter starts from card 0.
	 */
	private int iGroup = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_detail);
		flashCardData = FlashCardData.getInstance(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			iGroup = extras.getInt("GROUP_ID");
			Log.i(TAG, "Group: " + iGroup);
		}
		
		// Get a reference of ViewPager from layout resource file
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		adapter = createAdapter();
		viewPager.setAdapter(adapter);
		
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
	public void onBackPressed() {
		Log.i(TAG, "Back press!");
		// The first back press in full screen only shows the action bar again; the next one
		// finishes the activity.
		if (isViewFullScreen) {
			this.viewFullScreen(false);
			isViewFullScreen = false;
		} else {
			finish();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape hides the action bar and any other orientation shows it, with the flag kept in
		// step.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			viewFullScreen(true);
			isViewFullScreen = true;
		} else {
			viewFullScreen(false);
			isViewFullScreen = false;
		}
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_group_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items handled here return true; all others go to super.
		boolean retValue = true;
		switch (item.getItemId()) {
		case R.id.action_play:
			this.onReplayClick();
			break;
		case R.id.action_full_screen:
			viewFullScreen(true);
			isViewFullScreen = true;
			break;
			
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}
	
	private GroupDetailAdapter createAdapter() {
		GroupDetailAdapter adapter = null;
		List<GroupDetailDTO> lstGroupDetail = new ArrayList<GroupDetailDTO>();
		Log.i(TAG, "Start create group adapter");
		try {
			// Calculate index
			int index = 0;
			// Each group covers ten consecutive cards: GROUP_1 starts at 1 (cards 1 to 10),
			// GROUP_2 at 11, GROUP_3 at 21 and GROUP_4 at 31 (cards 31 to 40).
			switch (iGroup) {
			case Constants.GROUP_1:
				index = 1;
				break;
			case Constants.GROUP_2:
				index = 11;
				break;
			case Constants.GROUP_3:
				index = 21;
				break;
			case Constants.GROUP_4:
				index = 31;
				break;
			}
			for(int i = 0; i < 10; i++) {
				GroupDetailDTO dto = new GroupDetailDTO();
				String srcName = "";
				// Zero-pads single digits, so 1 gives "fc_01" and 11 gives "fc_11".
				if(index < 10) {
					srcName = "fc_0" + index;
				} else {
					srcName = "fc_" + index;
				}
				dto.setSrcName(srcName);
				// The text comes from the same index as the image, which keeps each picture paired
				// with its word.
				dto.setName(FlashCardData.getData(index));
				lstGroupDetail.add(dto);
				index++;
			}
			
			adapter = new GroupDetailAdapter(this, lstGroupDetail);
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.i(TAG, ex.toString());
		}
		Log.i(TAG, "End create group adapter");
		return adapter;
	}
	
	/**
	 * The parameter hides the field, so this only shows or hides the action bar; callers update
	 * the field themselves.
	 */
	private void viewFullScreen(boolean isViewFullScreen) {
		if(isViewFullScreen) {
			getActionBar().hide();
		} else {
			getActionBar().show();
		}
	}
	
	/*
	 * Event handling
	 */
	private void onReplayClick() {
		// Builds a new adapter for the same iGroup and replaces the old one in the pager.
		adapter = createAdapter();
		viewPager.setAdapter(adapter);
	}
}
