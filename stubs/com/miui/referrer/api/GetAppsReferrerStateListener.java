// Stand-in: the callback interface of Xiaomi's GetApps install-referrer client, which AppsFlyer
// implements (its client is not served, and AppsFlyer finds no GetAppsReferrerClient, so it
// never uses it); only so that a JVM host can load AppsFlyer's classes.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
