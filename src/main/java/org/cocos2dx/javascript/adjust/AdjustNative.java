/*
 * Starts the Adjust SDK and reports events to it, turning a JSON object into partner parameters
 * before each event is tracked.
 */
package org.cocos2dx.javascript.adjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

import org.cocos2dx.javascript.utils.GlobalObject;
import org.cocos2dx.javascript.utils.Json;

public class AdjustNative {

    public static void init(String token, boolean isDebug) {
        // Debug builds go to the sandbox environment, all others to production.
        final String environment = isDebug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        Adjust.initSdk(new AdjustConfig(GlobalObject.getActivity(), token, environment));
    }

    public static void logWithJSONString(String token, String jsonString) {
        AdjustEvent event = new AdjustEvent(token);
        final Map<String, Object> map = Json.getMap(jsonString);

        for(Map.Entry<String, Object> entry: map.entrySet()){
            // Each value is flattened with toString(), so true becomes "true".
            event.addPartnerParameter(entry.getKey(), entry.getValue().toString());
        }

        Adjust.trackEvent(event);
    }
}
