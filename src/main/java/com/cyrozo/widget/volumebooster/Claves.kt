/*
 * Returns fixed configuration strings for the ad and Parse libraries through one override per
 * setting. Each of the seven implemented interfaces (Parse, StartApp, AppNext, AdMob, Tappx,
 * TapJoy, Facebook) contributes its own getters. Because App's Register annotation names this
 * class, the values are returned by these methods rather than read from resources.
 */
package com.cyrozo.widget.volumebooster

import com.rxdroider.adpps.settings.models.AdMob
import com.rxdroider.adpps.settings.models.AppNext
import com.rxdroider.adpps.settings.models.Facebook
import com.rxdroider.adpps.settings.models.Parse
import com.rxdroider.adpps.settings.models.StartApp
import com.rxdroider.adpps.settings.models.TapJoy
import com.rxdroider.adpps.settings.models.Tappx

/**
 * To change a setting, edit only the matching override; the interfaces decide which methods must
 * exist.
 */
class Claves : Parse, StartApp, AppNext, AdMob, Tappx, TapJoy,Facebook {
    override fun fb_test_device(): String  = ""
    override fun fb_placement_id_interstitial(): String = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"
    override fun fb_placement_id_banner(): String = "YOUR_FB_BANNER_PLACEMENT_ID"
    override fun applicationKey(): String ="YOUR_PARSE_APPLICATION_KEY"
    override fun clientKey(): String = "YOUR_PARSE_CLIENT_KEY"
    override fun classQuery(): String = "v3_7_9Apps"
    override fun appID(): String = "YOUR_STARTAPP_APP_ID"
    override fun developerID(): String = "YOUR_STARTAPP_DEVELOPER_ID"
    override fun placement_id(): String = "YOUR_APPNEXT_PLACEMENT_ID"
    override fun bannerKey(): String = "YOUR_ADMOB_BANNER_UNIT_ID"
    override fun interstitialKey(): String = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
    override fun key_tappx(): String = "YOUR_TAPPX_KEY"
    override fun tapjoy_sdk_key(): String = "YOUR_TAPJOY_SDK_KEY"
}
