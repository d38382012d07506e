package calletec.light.pro;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {

    /*
     * Application must have the following Permission:
     * <uses-permission android:name="android.permission.VIBRATE" />
     */
    // vibrate based on msec interval
    protected static void vibrate(Activity activity, long milliseconds) {

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);

    }

    /*
     * The "pattern" parameter is an array of longs of times at which to turn
     * the vibrator on or off. The "repeat" parameter is the index into the
     * pattern at which to repeat, or -1 if you don't want to repeat.
     */
    // vibrate based on pattern
    protected static void vibratePattern(Activity activity, long[] pattern, boolean isRepeat) {

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);

    }

}
