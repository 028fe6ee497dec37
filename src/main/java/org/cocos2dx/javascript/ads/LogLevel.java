/*
 * Order matters: AdPlacement.log compares these ordinals to filter messages.
 */
package org.cocos2dx.javascript.ads;

public enum LogLevel {
    ERROR,
    INFO
}
