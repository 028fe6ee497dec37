// Stand-in for the Adjust SDK's event, not the real SDK: a token and its partner parameters.
package com.adjust.sdk;

import java.util.Map;
import java.util.TreeMap;

public class AdjustEvent {
    final String eventToken;
    final Map<String, String> partnerParameters = new TreeMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }
}
