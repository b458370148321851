// Stand-in for one of the ad library's settings interfaces (com.rxdroider.adpps, not served by any registry).
package com.rxdroider.adpps.settings.models;

public interface Parse {
    String applicationKey();
    String clientKey();
    String classQuery();
}
