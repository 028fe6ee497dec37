/*
 * Declares an empty class with no fields or methods, so it adds no behavior.
 */
package org.cocos2dx.javascript.iap;

public class IAPNative {
}
