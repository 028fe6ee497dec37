/*
 * Parses a JSON object string into a string-keyed map with Gson, using one shared default Gson
 * unless the caller passes its own.
 */
package org.cocos2dx.javascript.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class Json 
{
    private static final Gson _gson = new Gson();

    public static Map<String, Object> getMap(String json) {
        return getMap(json, _gson);
    }

    public static Map<String, Object> getMap(String json, Gson gson) {
        // Empty input returns a new empty map instead of being parsed.
        if (json.isEmpty()) {
            return new HashMap<>();
        }

        return gson.fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType());
    }
}
