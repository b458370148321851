// Stand-in for Crashlytics (com.crashlytics.android), which no registry serves: it sends no
// report and writes each logged throwable to the log instead.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
