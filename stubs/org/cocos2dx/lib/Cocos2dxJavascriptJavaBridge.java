// Stand-in for the Cocos2d-x engine's script bridge, not the real engine: it logs the script call
// that the engine would evaluate.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
