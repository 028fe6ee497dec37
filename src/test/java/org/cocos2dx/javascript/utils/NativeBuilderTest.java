package org.cocos2dx.javascript.utils;

import static org.cocos2dx.javascript.TestSupport.idle;
import static org.cocos2dx.javascript.TestSupport.scriptCalls;
import static org.cocos2dx.javascript.TestSupport.startActivity;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeBuilderTest {
    static class Ad {
        String name = "a";
        String format = "BANNER";
        String size = "320x50";
        String waterfall = "w";
        String nativeAd = "n";
    }

    @Test
    public void buildsEscapedCallAndLeavesExcludedFieldsOut() {
        NativeBuilder builder = NativeBuilder.create("Foo", "bar")
                .addParam(1)
                .addParamString("it's \\ a\nline\u2028")
                .addJSONString(null)
                .addJSONString(new Ad());
        String expected = "Foo.bar(1,'it\\'s \\\\ a\\u000aline\\u2028',null,'{\"name\":\"a\"}')";
        assertEquals(expected, builder.build());
        builder.addParam(2);
        assertEquals(expected, builder.build());
    }

    @Test
    public void invokeReachesTheEngineOnTheGameThread() {
        startActivity();
        NativeBuilder.create("Foo", "bar").addParamString("x").invoke();
        assertEquals(List.of(), scriptCalls());
        idle();
        assertEquals(List.of("Foo.bar('x')"), scriptCalls());
    }
}
