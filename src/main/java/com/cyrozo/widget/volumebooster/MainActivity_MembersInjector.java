package com.cyrozo.widget.volumebooster;

import android.content.SharedPreferences;

/**
 * Sets MainActivity's SharedPreferences field. DaggerAppComponent sets the base-class fragment
 * injectors itself, so only this field is left here.
 */
public final class MainActivity_MembersInjector {

  public static void injectShared(
      MainActivity instance, SharedPreferences shared) {
    instance.shared = shared;
  }
}
