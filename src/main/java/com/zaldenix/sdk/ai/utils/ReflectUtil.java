package com.zaldenix.sdk.ai.utils;

import android.os.IBinder;

/**
 * Reaches framework members that the public SDK hides.
 */
public class ReflectUtil {

    /**
     * Returns the binder that the hidden android.os.ServiceManager holds under name, or null.
     */
    public static IBinder getSystemService(String name) throws Exception {
        // ServiceManager is hidden from the public SDK. getService is static, so it is invoked
        // with a null receiver.
        Class<?> serviceManager = Class.forName("android.os.ServiceManager");
        return (IBinder) serviceManager.getMethod("getService", String.class).invoke(null, name);
    }
}
