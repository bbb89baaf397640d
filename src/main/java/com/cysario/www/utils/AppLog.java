package com.cysario.www.utils;

import android.util.Log;

/**
 * The app's log, on Android's.
 */
public class AppLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
