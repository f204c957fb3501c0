/*
 * Opens GQVDDetailActivity with GROUP_INDEX 5 and checks its two images: the one tagged 5 answers
 * a tap with the "right" toast, and the other answers with the "wrong" toast.
 */
package vita.edu.vn.enkl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GQVDDetailActivityTest {

	@Test
	public void tappingAPictureSaysWhetherItIsTheChosenCard() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GQVDDetailActivity.class)
				.putExtra("GROUP_INDEX", 5);
		GQVDDetailActivity activity = Robolectric.buildActivity(GQVDDetailActivity.class, intent).setup().get();
		View image1 = activity.findViewById(R.id.gqvd_image_1);
		View image2 = activity.findViewById(R.id.gqvd_image_2);
		// The test picks the chosen image by its tag rather than assuming image 1, so either
		// placement passes.
		View chosen = (Integer) image1.getTag() == 5 ? image1 : image2;
		View other = chosen == image1 ? image2 : image1;
		assertEquals(5, chosen.getTag());
		assertNotEquals(5, other.getTag());

		chosen.performClick();
		// getTextOfLatestToast reads only the newest toast, so each tap is checked before the next
		// one is made.
		assertEquals(activity.getString(R.string.gqvd_result_right), ShadowToast.getTextOfLatestToast());
		other.performClick();
		assertEquals(activity.getString(R.string.gqvd_result_wrong), ShadowToast.getTextOfLatestToast());
	}
}
