/*
 * Runs as a single Robolectric test with log output sent to standard output, so log lines and
 * returned values appear in the file's order.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: does the engine's part and no more. It starts the activity, then reads the file named by
 * -Dcalls a call a line, "<class as the script names it> <method> <arguments>", and calls that static
 * method as the engine's reflection does, running the main looper until idle after each call.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank())
                continue;
            String[] call = line.trim().split(" ", 3);
            // Takes the first public static method with that name, so among overloads the choice
            // is whatever getMethods lists first.
            Method method = Arrays.stream(Class.forName(call[0].replace('/', '.')).getMethods())
                    .filter(m -> m.getName().equals(call[1]) && Modifier.isStatic(m.getModifiers()))
                    .findFirst().orElseThrow(() -> new NoSuchMethodException(line));
            Class<?>[] types = method.getParameterTypes();
            // The last parameter takes the rest of the line, spaces included: two parameters and
            // "k v w" give "k" and "v w". A line with parameters but no third part throws here.
            String[] values = types.length == 0 ? new String[0] : call[2].split(" ", types.length);
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++)
                args[i] = types[i] == boolean.class ? (Object) Boolean.parseBoolean(values[i]) : values[i];
            Object result = method.invoke(null, args);
            if (method.getReturnType() != void.class)
                System.out.println(call[1] + " returned " + result);
            // Work the call posted, such as the bridge's script calls, runs before the next line
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
