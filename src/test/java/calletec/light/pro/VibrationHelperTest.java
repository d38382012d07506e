/*
 * Drives VibrationHelper against a Robolectric activity and reads back, through ShadowVibrator,
 * the duration, pattern and repeat index it last passed to the system vibrator.
 */
package calletec.light.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrationHelperTest {

	private Activity activity;
	private ShadowVibrator vibrator;

	/**
	 * Runs before each test, so every test gets a fresh activity and shadow with no recorded
	 * calls.
	 */
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	@Test
	public void vibrateVibratesForTheGivenMilliseconds() {
		VibrationHelper.vibrate(activity, 300);
		assertEquals(300, vibrator.getMilliseconds());
	}

	@Test
	public void vibratePatternRepeatsFromIndexOneOnlyWhenAsked() {
		long[] pattern = {0, 100, 200, 300};
		VibrationHelper.vibratePattern(activity, pattern, true);
		assertArrayEquals(pattern, vibrator.getPattern());
		assertEquals(1, vibrator.getRepeat());

		VibrationHelper.vibratePattern(activity, pattern, false);
		// Android's Vibrator takes -1 as no repeat, and because the same shadow is reused, this
		// reads the second call's value.
		assertEquals(-1, vibrator.getRepeat());
	}
}
