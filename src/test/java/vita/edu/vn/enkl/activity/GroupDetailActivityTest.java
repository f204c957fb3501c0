/*
 * Tests GroupDetailActivity, which is started with a GROUP_ID extra. It pages through the group's
 * ten flash cards in a ViewPager, rewinds to the first card on Play, and hides its action bar in
 * full screen or landscape. The start helper builds a fully set-up activity. The word helper reads
 * a page's text after checking that its picture loaded. The isBarShowing helper waits out the
 * bar's slide before reading it.
 */
package vita.edu.vn.enkl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import vita.edu.vn.enkl.db.FlashCardData;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

	/**
	 * setup runs create, start and resume, so the views and the options menu exist before a test
	 * touches them.
	 */
	private ActivityController<GroupDetailActivity> start(int group) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
				.putExtra("GROUP_ID", group);
		return Robolectric.buildActivity(GroupDetailActivity.class, intent).setup();
	}

	private boolean isBarShowing(GroupDetailActivity activity) {
		// The bar slides in and out: let its animation end first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return activity.getActionBar().isShowing();
	}

	private String word(ViewPager pager, int position) {
		// instantiateItem builds the page through the adapter directly, so any position can be
		// read without scrolling the pager to it.
		View page = (View) pager.getAdapter().instantiateItem(pager, position);
		// A page whose picture is missing fails here rather than passing on its text alone.
		assertNotNull(((ImageView) page.findViewById(R.id.imgGroupDetailItem)).getDrawable());
		return ((TextView) page.findViewById(R.id.tvGroupDetailItem)).getText().toString();
	}

	@Test
	public void pagesThroughTheCardsOfTheGroup() {
		GroupDetailActivity activity = start(3).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		PagerAdapter adapter = pager.getAdapter();
		// Group 3 holds cards 21 to 30: page i must show string fc_(21+i), so page 0 shows fc_21
		// and page 9 shows fc_30.
		assertEquals(10, adapter.getCount());
		for (int i = 0; i < 10; i++) {
			// getIdentifier resolves the name at run time, because the resource name is built from
			// a number.
			int id = activity.getResources().getIdentifier("fc_" + (21 + i), "string", activity.getPackageName());
			assertEquals(activity.getString(id), word(pager, i));
		}
	}

	@Test
	public void getDataAnswersEmptyOutsideTheCards() {
		FlashCardData.getInstance(RuntimeEnvironment.getApplication());
		// Four groups of ten make cards 1 to 40; ids 0 and 41 lie just outside and must give an
		// empty string rather than throw.
		assertEquals("", FlashCardData.getData(0));
		assertEquals("", FlashCardData.getData(41));
	}

	@Test
	public void fullScreenFromTheMenuThenBackTwice() {
		GroupDetailActivity activity = start(1).get();
		// clickMenuItem fires the menu item as if tapped; full screen must hide the action bar.
		shadowOf(activity).clickMenuItem(R.id.action_full_screen);
		assertFalse(isBarShowing(activity));
		// The first back press only leaves full screen and shows the bar again, so the activity
		// keeps running; only the second press finishes it.
		activity.onBackPressed();
		assertTrue(isBarShowing(activity));
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void replayShowsTheFirstCardAgain() {
		GroupDetailActivity activity = start(1).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		// The pager is moved to position 4 first, so that the jump back to 0 on Play can be seen.
		pager.setCurrentItem(4);
		assertEquals(4, pager.getCurrentItem());
		shadowOf(activity).clickMenuItem(R.id.action_play);
		assertEquals(0, pager.getCurrentItem());
		// Group 1's first card is string fc_01.
		assertEquals(activity.getString(R.string.fc_01), word(pager, pager.getCurrentItem()));
	}

	@Test
	public void landscapeHidesTheBarAndPortraitShowsIt() {
		ActivityController<GroupDetailActivity> controller = start(1);
		GroupDetailActivity activity = controller.get();
		// A copy of the current configuration is edited, so orientation is the only thing that
		// differs.
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertFalse(isBarShowing(activity));
		// A fresh copy again, so the configuration already passed for landscape is not changed
		// after the fact.
		config = new Configuration(config);
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(config);
		assertTrue(isBarShowing(activity));
		// The same instance shows that the activity was not recreated on rotation: it handles
		// orientation changes itself.
		assertSame(activity, controller.get());
		// After a rotation the activity is not in full screen, so a single back press finishes it,
		// unlike after full screen from the menu.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
