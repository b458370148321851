// Stand-in for the ad library com.rxdroider.adpps, which no registry serves. It shows no ad; the
// navigation that the screens hand to it still happens.
package com.rxdroider.adpps;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

public class ADpps {

    public static void init(Application application) {
    }

    public static void banner(Activity activity, ViewGroup banner) {
    }

    public static void preLoad(Activity activity) {
    }

    public static void destroy(Activity activity) {
    }

    public static void interstitialWithCount(Activity activity) {
    }

    /** Opens the given screen, with the bundle as its extras when there is one, and finishes the current one. */
    public static void onBackActivity(Activity activity, Class<?> screen, Bundle bundle) {
        Intent intent = new Intent(activity, screen);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void exitApp(Activity activity) {
        activity.finish();
    }
}
