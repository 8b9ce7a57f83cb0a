// Stand-in for the mediation ad SDK (not shipped in the library's jar): its config has not arrived
// until a callback is registered, then arrives on the main looper.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
        // In this stub the config always arrives on the next main-looper turn after any
        // registration; the real SDK delivers it when its own fetch finishes.
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> registered = new ArrayList<>(callbacks);
            callbacks.clear();
            for (GMSettingConfigCallback cb : registered) {
                cb.configLoad();
            }
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * For tests: the config has not arrived yet.
     */
    public static void resetConfig() {
        configLoaded = false;
        callbacks.clear();
    }
}
