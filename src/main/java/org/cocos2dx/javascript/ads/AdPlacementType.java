/*
 * Ordinals 0, 1 and 2 tag each callback with the slot that sent it.
 */
package org.cocos2dx.javascript.ads;

public enum AdPlacementType {
    Banner,
    Interstitial,
    Rewarded
}
