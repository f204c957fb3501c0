/*
 * Follows the path from the launcher activity declared in the manifest through MainActivity to
 * GroupIntroActivity. It also checks that each of the four screens reports its start and stop to
 * EasyTracker, read back from the log that Robolectric captures.
 */
package vita.edu.vn.enkl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The start: the launcher intent that the manifest declares, then the third group.
	 */
	@Test
	public void launcherOpensTheChosenGroup() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher class is taken from the manifest rather than named, so the cast below fails
		// if the manifest stops launching MainActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		// Four rows, one per entry of group_names.
		assertEquals(4, main.getListView().getCount());

		// A null view is enough, because onListItemClick never uses its view argument.
		main.getListView().performItemClick(null, 2, 2);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(GroupIntroActivity.class.getName(), next.getComponent().getClassName());
		// Position 2 gives GROUP_ID 3, so ids count from 1.
		assertEquals(3, next.getIntExtra("GROUP_ID", 0));
		String name = context.getResources().getStringArray(R.array.group_names)[2];
		assertEquals(name, next.getStringExtra("GROUP_NAME"));

		// The started intent is passed on unchanged, so the title must come from the GROUP_NAME
		// extra it carries.
		GroupIntroActivity group = Robolectric.buildActivity(GroupIntroActivity.class, next).setup().get();
		assertEquals(name, ((TextView) group.findViewById(R.id.titleMenu)).getText().toString());
	}

	@Test
	public void everyScreenReportsStartAndStop() {
		Context context = RuntimeEnvironment.getApplication();
		List<Class<? extends Activity>> screens = List.of(MainActivity.class, GroupIntroActivity.class,
				GroupDetailActivity.class, GQVDDetailActivity.class);
		for (Class<? extends Activity> screen : screens) {
			// Every intent carries both extras, so each screen finds the one that it reads.
			Intent intent = new Intent(context, screen).putExtra("GROUP_ID", 1).putExtra("GROUP_INDEX", 1);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
			// pause then stop reaches onStop, where the stop is reported.
			controller.pause().stop();
			// Logs pile up over the loop, so each check asks only that this screen's lines are
			// present; the whole log becomes the failure message.
			String logs = ShadowLog.getLogsForTag("EasyTracker").toString();
			assertTrue(logs, logs.contains("activityStart: " + screen.getSimpleName()));
			assertTrue(logs, logs.contains("activityStop: " + screen.getSimpleName()));
		}
	}
}
