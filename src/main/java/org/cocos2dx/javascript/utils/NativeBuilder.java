/*
 * Builds a JavaScript call such as Foo.bar('x',1) as text and then evaluates it on the game thread
 * through the Cocos2dx JavaScript bridge. It starts from the class and method names and appends
 * comma-separated arguments. Text arguments are escaped and wrapped in single quotes, and objects
 * are serialized to JSON with a Gson that drops some fields. Once build has run, added parameters
 * are ignored.
 */
package org.cocos2dx.javascript.utils;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class NativeBuilder {

    private static final List<String> ExcludeProperties = Arrays.asList(
            "waterfall", "format", "size", "nativeAd");
    /**
     * Fields whose names are in the list are left out of the JSON on every class, because
     * shouldSkipClass never skips a class.
     */
    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            return ExcludeProperties.contains(fieldAttributes.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            return false;
        }
    }).create();

    private final StringBuilder builder;
    /**
     * Tells addParam whether a comma must come before the next argument.
     */
    private boolean firstParam = true;
    /**
     * Set when build appends the closing parenthesis; after that, addParam does nothing and build
     * returns the same text.
     */
    private boolean isBuilt = false;

    public NativeBuilder(String className, String method) {
        builder = new StringBuilder(className);
        builder.append(".").append(method).append("(");
    }

    public static NativeBuilder create(String className, String method) {
        return new NativeBuilder(className, method);
    }

    public NativeBuilder addParamString(String str) {
        return addParam(str, true);
    }

    public NativeBuilder addJSONString(@Nullable Object obj) {
        if (obj == null) {
            addParam("null", false);
        } else {
            // The JSON goes in as a quoted, escaped string, so the JavaScript side receives text
            // rather than an object literal; a null object becomes the bare literal null.
            addParam(gson.toJson(obj), true);
        }
        return this;
    }

    public NativeBuilder addParam(String param) {
        return addParam(param, false);
    }

    public NativeBuilder addParam(int param) {
        return addParam(Integer.toString(param), false);
    }

    public NativeBuilder addParam(String param, Boolean isString) {
        if (isBuilt)
            return this;

        if (!firstParam)
            builder.append(",");

        if (isString)
            builder.append("'");

        if (isString)
            builder.append(escapeJsString(String.valueOf(param)));
        else
            builder.append(param);

        if (isString)
            builder.append("'");

        firstParam = false;
        return this;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String build() {
        if (isBuilt)
            return builder.toString();

        builder.append(")");
        isBuilt = true;
        return builder.toString();
    }

    public void invoke() {
        if (!isBuilt) {
            build();
        }
        Log.i("NativeBuilder", builder.toString());
        // The lambda reads builder only when it runs, but the text can no longer change because
        // build has closed it.
        GlobalObject.runOnGameThread(() -> {
            org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString(builder.toString());
        });
    }
}
