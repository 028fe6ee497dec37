/*
 * Checks AdjustNative through the lines the Adjust class logs. init picks the sandbox or
 * production environment from its flag, and each JSON member becomes a partner parameter.
 */
package org.cocos2dx.javascript.adjust;

import static org.cocos2dx.javascript.TestSupport.logs;
import static org.cocos2dx.javascript.TestSupport.startActivity;
import static org.junit.Assert.assertEquals;

import com.adjust.sdk.Adjust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdjustNativeTest {
    @Test
    public void startsSandboxOrProduction() {
        startActivity();
        AdjustNative.init("abc123", true);
        AdjustNative.init("abc123", false);
        assertEquals(List.of("initSdk abc123 sandbox", "initSdk abc123 production"), logs(Adjust.TAG));
    }

    @Test
    public void tracksEachJsonMemberAsPartnerParameter() {
        // The number 3 comes back as 3.0 and true as true, and the map prints the members in key
        // order.
        AdjustNative.logWithJSONString("ev42", "{\"level\": 3, \"mode\": \"hard\", \"won\": true}");
        AdjustNative.logWithJSONString("ev43", "{}");
        // An empty string tracks the event with no parameters, just like "{}".
        AdjustNative.logWithJSONString("ev44", "");
        assertEquals(List.of("trackEvent ev42 {level=3.0, mode=hard, won=true}", "trackEvent ev43 {}", "trackEvent ev44 {}"),
                logs(Adjust.TAG));
    }
}
