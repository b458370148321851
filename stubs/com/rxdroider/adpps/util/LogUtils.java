// Stand-in for the ad library's error log hook (com.rxdroider.adpps, not served by any registry).
// The stand-in loads no ads, so it has no errors to report to the listener.
package com.rxdroider.adpps.util;

public class LogUtils {
    private static final LogUtils INSTANCE = new LogUtils();

    public interface Listener {
        void onError(Throwable throwable);
    }

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
    }
}
