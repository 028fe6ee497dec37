/*
 * Sets the current activity's requested orientation to portrait when the flag is true and to
 * landscape otherwise.
 */
package org.cocos2dx.javascript.utils.device;

import android.content.pm.ActivityInfo;

import org.cocos2dx.javascript.utils.GlobalObject;

public class DeviceOrientation {
	public static void setOrientation(boolean isPortrait) {
		GlobalObject.getActivity().setRequestedOrientation(
				isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
