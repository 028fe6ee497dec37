/*
 * Static helpers that do the engine's part in tests. They start a Cocos2dxActivity, drain or
 * advance the main looper, and read back log lines. A script call counts only once the bridge has
 * logged it under its TAG.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Does the engine's part for the tests: the activity, the main looper, and the script calls that
 * reached the engine.
 */
public class TestSupport {
    public static Cocos2dxActivity startActivity() {
        return Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper's clock as well, so delayed work such as a two-second retry runs only
     * once the whole delay has passed.
     */
    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    public static List<String> scriptCalls() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    public static long count(String prefix) {
        // Counts every script call that starts with the prefix; for example,
        // "MAX.instance.onAdLoaded(1," matches each interstitial load.
        return scriptCalls().stream().filter(call -> call.startsWith(prefix)).count();
    }

    /** A field that the code keeps to itself, such as the listener that a placement registered. */
    public static Field field(Class<?> owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on owner itself, so the declaring class must
        // be passed, not a subclass or superclass.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
