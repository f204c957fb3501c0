/*
 * Tests GroupIntroActivity, which shows a group's name and its ten cards in a grid and guards
 * unpaid groups with a warning dialog. Group 1 is free. Group 2 starts locked, because the
 * activity's IabHelper refuses purchases until allowPurchase is called on mHelper. After one
 * purchase both groups 2 and 3 open. Before each test the static Utils instance is cleared through
 * reflection, so each test's activity supplies its own context.
 */
package vita.edu.vn.enkl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import vita.edu.vn.enkl.model.GroupIntroDTO;
import vita.edu.vn.enkl.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class GroupIntroActivityTest {

	@Before
	public void forgetEarlierTestsContext() throws Exception {
		// Utils keeps the first context that it is given, and the tests share its class.
		Field instance = Utils.class.getDeclaredField("instance");
		// The field is private, so access must be granted first; the null target passed to set is
		// allowed because the field is static.
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private GroupIntroActivity start(int group) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupIntroActivity.class)
				.putExtra("GROUP_ID", group).putExtra("GROUP_NAME", "Group " + group);
		return Robolectric.buildActivity(GroupIntroActivity.class, intent).setup().get();
	}

	private View card(GroupIntroActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.grid_group_intro);
		// No recycled view is passed, so a fresh cell is built. The test clicks the image that
		// getView returns, so that image's click listener must already be set.
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.imgGroupIntroItem);
	}

	private AlertDialog dialog() {
		// Runs pending main-looper work first, so a dialog shown or dismissed by a click has
		// settled before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// getLatestDialog keeps the last dialog even after it is dismissed, so a dismissed one is
		// reported as null; that lets a test assert that a button closed it.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private CharSequence message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage();
	}

	@Test
	public void showsTheGroupNameAndItsTenCards() {
		GroupIntroActivity activity = start(2);
		assertEquals("Group 2", ((TextView) activity.findViewById(R.id.titleMenu)).getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.grid_group_intro);
		assertEquals(10, grid.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			ImageView image = (ImageView) card(activity, i);
			// Group 2 holds ids 11 to 20, with names padded to two digits: cell 0 is 11 and
			// "fc_11", and cell 9 is 20 and "fc_20".
			assertEquals(11 + i, ((GroupIntroDTO) image.getTag()).getId());
			assertEquals(String.format("fc_%02d", 11 + i), ((GroupIntroDTO) image.getTag()).getName());
			assertNotNull(image.getDrawable());
		}
	}

	@Test
	public void unpaidGroupsAreLockedAndThePurchaseFails() {
		GroupIntroActivity free = start(1);
		// Group 1 needs no purchase: Play opens GroupDetailActivity, and the first card starts a
		// screen with GROUP_INDEX 1.
		free.findViewById(R.id.btnPlay).performClick();
		assertEquals(GroupDetailActivity.class.getName(),
				shadowOf(free).getNextStartedActivity().getComponent().getClassName());
		card(free, 0).performClick();
		assertEquals(1, shadowOf(free).getNextStartedActivity().getIntExtra("GROUP_INDEX", 0));

		GroupIntroActivity activity = start(2);
		// Group 2 is unpaid, so its buy button shows.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnBuy).getVisibility());
		activity.findViewById(R.id.btnPlay).performClick();
		assertEquals(activity.getString(R.string.warning_button_msg), message(dialog()));
		// The negative button only closes the warning; dialog() then returns null.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertNull(dialog());

		card(activity, 0).performClick();
		// A locked card starts nothing and raises the same warning that Play raised.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.warning_button_msg), message(dialog()));
		// The positive button goes on to buy. The helper refuses because allowPurchase was not
		// called, so the failure message shows and the buy button stays visible.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(activity.getString(R.string.warning_billing_fail), message(dialog()));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnBuy).getVisibility());
	}

	@Test
	public void aPurchaseOpensTheGroupsForGood() {
		GroupIntroActivity activity = start(2);
		// mHelper is read straight from the activity, so the field must stay reachable from this
		// package.
		activity.mHelper.allowPurchase();
		activity.findViewById(R.id.btnBuy).performClick();
		// Confirming the purchase shows the success message and hides the buy button; the next
		// positive click closes that message.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(activity.getString(R.string.warning_billing_success), message(dialog()));
		assertEquals(View.GONE, activity.findViewById(R.id.btnBuy).getVisibility());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		activity.findViewById(R.id.btnPlay).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GroupDetailActivity.class.getName(), next.getComponent().getClassName());
		// Play now opens the detail screen for group 2 itself instead of the warning.
		assertEquals(2, next.getIntExtra("GROUP_ID", 0));

		// A new activity for group 3 hides its buy button too, so the unlock outlives the activity
		// that bought it and covers other groups.
		assertEquals(View.GONE, start(3).findViewById(R.id.btnBuy).getVisibility());
	}
}
