/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.cyrozo.widget.volumebooster;

public final class Manifest {

  public static final class permission {

    public static final java.lang.String C2D_MESSAGE = "com.cyrozo.widget.volumebooster.permission.C2D_MESSAGE";
  }
}
