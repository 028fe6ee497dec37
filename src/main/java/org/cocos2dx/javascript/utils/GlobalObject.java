/*
 * Static helpers that cast the global Cocos2dx context to its activity and post runnables to
 * either the game (GL) thread or the Android UI thread.
 */
package org.cocos2dx.javascript.utils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GlobalObject {
    public static Cocos2dxActivity getActivity() {
        return (Cocos2dxActivity) Cocos2dxActivity.getContext();
    }

    public static void runOnGameThread(Runnable runnable){
        getActivity().runOnGLThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable){
        getActivity().runOnUiThread(runnable);
    }
}
