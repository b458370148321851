// Stand-in for one of the ad library's settings interfaces (com.rxdroider.adpps, not served by any registry).
package com.rxdroider.adpps.settings.models;

public interface Facebook {
    String fb_test_device();
    String fb_placement_id_interstitial();
    String fb_placement_id_banner();
}
