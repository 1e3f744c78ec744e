/*
 * Integer codes for the scene type that Recognition stores.
 */
package com.zaldenix.sdk.ai;

public final class Scene {
    public static final int UNKNOW = 0;
    public static final int IMAGE = 1;
}
