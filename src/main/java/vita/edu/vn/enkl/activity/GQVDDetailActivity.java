/*
 * Shows a two-card quiz: the card whose number arrives as GROUP_INDEX, plus one other card drawn
 * at random, in random order. buildView fills items and has randomPositionItems shuffle them. It
 * then binds each card to an ImageView by looking up its drawable by name. Tapping an image
 * compares that image's tag with iNumber and shows the right or wrong toast. Analytics tracking
 * starts in onStart and stops in onStop.
 */
package vita.edu.vn.enkl.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vita.edu.vn.enkl.model.GQVDDetailDTO;

public class GQVDDetailActivity extends Activity {
	private static final String TAG = "GQVDDetailActivity";
	/**
	 * Number of the correct card. It stays 0 when the intent has no extras, and buildView then
	 * names the card "fc_00".
	 */
	private int iNumber = 0;
	/**
	 * After buildView this holds exactly two cards: index 0 feeds the first image and index 1 the
	 * second.
	 */
	List<GQVDDetailDTO> items = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gqvd_detail);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			iNumber = extras.getInt("GROUP_INDEX");
		}
		buildView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    // An analytics failure is only logged, so the activity still starts.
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

	private void buildView() {
		items = new ArrayList<GQVDDetailDTO>();
		// Add fisrt flash card to list
		GQVDDetailDTO item = new GQVDDetailDTO();
		item.setId(iNumber);
		String cardName = "";
		// Single digits are zero-padded so every name has two digits: 7 gives "fc_07" and 23 gives
		// "fc_23".
		if (iNumber < 10) {
			cardName = "fc_0" + iNumber;
		} else {
			cardName = "fc_" + iNumber;
		}
		item.setName(cardName);
		items.add(item);
		// Add another random flash card (different from the first) to list
		int iMaxCard = 2;
		// Whenever the draw equals iNumber, iMaxCard grows by one so the loop makes one more draw;
		// it ends once exactly one different card has been added.
		for (int i = 1; i < iMaxCard; i++) {
			Random generator = new Random();
			// nextInt(39) returns 0 to 38, so randomNumber is 1 to 39.
			int randomNumber = generator.nextInt(39) + 1;
			if (randomNumber != iNumber) {
				GQVDDetailDTO item1 = new GQVDDetailDTO();
				item1.setId(randomNumber);
				if (randomNumber < 10) {
					cardName = "fc_0" + randomNumber;
				} else {
					cardName = "fc_" + randomNumber;
				}
				item1.setName(cardName);
				items.add(item1);
			} else {
				iMaxCard = iMaxCard + 1;
			}
		}
		
		// This must run before the images are bound, otherwise the correct card would always be on
		// the first image.
		this.randomPositionItems();

		// Show on view
		ImageView gqvd_image_1 = (ImageView) findViewById(R.id.gqvd_image_1);
		ImageView gqvd_image_2 = (ImageView) findViewById(R.id.gqvd_image_2);

		String mDrawableName = items.get(0).getName();
		// The card name, for example "fc_07", is turned into a drawable resource id in this
		// package.
		int resID = getResources().getIdentifier(mDrawableName, "drawable",
				getPackageName());
		Drawable drawable_image1 = getResources().getDrawable(resID);
		gqvd_image_1.setImageDrawable(drawable_image1);
		// The card number is stored as the view tag (a boxed Integer), so the shared click handler
		// can compare it with iNumber without reading items.
		gqvd_image_1.setTag(items.get(0).getId());
		gqvd_image_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMessageResult((Integer)v.getTag());
			}
		});

		mDrawableName = items.get(1).getName();
		resID = getResources().getIdentifier(mDrawableName, "drawable",
				getPackageName());
		Drawable drawable_image2 = getResources().getDrawable(resID);
		gqvd_image_2.setImageDrawable(drawable_image2);
		gqvd_image_2.setTag(items.get(1).getId());
		gqvd_image_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMessageResult((Integer)v.getTag());
			}
		});
	}
	
	/**
	 * iValue is the tag of the tapped image; only the card equal to iNumber gets the right
	 * message.
	 */
	private void showMessageResult(int iValue) {
		if (iValue == iNumber) {
			Toast.makeText(this, R.string.gqvd_result_right, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, R.string.gqvd_result_wrong, Toast.LENGTH_SHORT).show();
		}
	}
	
	/*
	 * Random List position
	 */
	private void randomPositionItems() {
		try {
			// With two cards newPos is 0 or 1. Zero keeps the order and 1 swaps the cards, so each
			// order comes up equally often.
			if(items.size() > 1) {
				Random r = new Random();
				int newPos = r.nextInt(items.size());
				if(newPos < items.size()) {
					GQVDDetailDTO item = items.get(0);
					items.set(0, items.get(newPos));
					items.set(newPos, item);
				}
			}
		} catch (Exception e) {
			Log.i(TAG, e.toString());
		}
	}
}
