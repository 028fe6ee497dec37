/*
 * Checks that setOrientation(true) locks the started activity to portrait and
 * setOrientation(false) to landscape, read back through getRequestedOrientation.
 */
package org.cocos2dx.javascript.utils.device;

import static org.cocos2dx.javascript.TestSupport.startActivity;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceOrientationTest {
    @Test
    public void locksPortraitThenLandscape() {
        Activity activity = startActivity();
        // setOrientation takes no activity, yet it is the activity started above whose requested
        // orientation changes.
        DeviceOrientation.setOrientation(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        DeviceOrientation.setOrientation(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}
