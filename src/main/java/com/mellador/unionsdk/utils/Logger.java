/*
 * Writes debug and error lines to the Android log under one fixed tag and forwards each written
 * line to an optional callback. Whether anything is written is decided on each call: the SDK
 * config's logEnable flag wins whenever a config exists, and the static switch applies only when
 * there is none.
 */
package com.mellador.unionsdk.utils;

import android.util.Log;

import com.mellador.unionsdk.UnionSdkUtils;

public class Logger {
    private static String TAG = "UnionSdk";
    private static boolean logEnabled = false;
    public static LogCallback logCallback;

    public static void setLogCallback(LogCallback logCallback) {
        Logger.logCallback = logCallback;
    }

    public static void setLogEnabled(boolean logEnabled) {
        Logger.logEnabled = logEnabled;
    }

    private static boolean isLogEnabled() {
        if (UnionSdkUtils.getInstance().getConfig() != null) {
            return UnionSdkUtils.getInstance().getConfig().logEnable == 1;
        }

        return logEnabled;
    }

    /**
     * Any Exception raised while checking the flag, logging or running the callback is caught and
     * printed, so a logging call does not throw one to its caller.
     */
    public static void logDebug(String tag, String msg) {
        try {
            if (isLogEnabled()) {
                String line = "tag : " + tag + ", msg : " + msg;
                Log.d(TAG, line);
                onLog(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logError(String tag, String msg) {
        try {
            if (isLogEnabled()) {
                String line = "tag : " + tag + ", msg : " + msg;
                Log.e(TAG, line);
                onLog(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onLog(String line) {
        if (logCallback != null) {
            logCallback.onLog(line);
        }
    }

    public interface LogCallback {
        void onLog(String msg);
    }
}
