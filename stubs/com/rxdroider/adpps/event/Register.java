// Stand-in for the ad library's registration annotation (com.rxdroider.adpps, not served by any registry).
package com.rxdroider.adpps.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Register {
    String[] tags();

    Class<?> clazz();
}
