// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"): only the
// members the app calls, by the obfuscated names it calls them by.

package com.android.billingclient.api;

import android.app.Activity;

/** Hosts the store's buy screen; the stand-in store never hands out a buy intent. */
public class ProxyBillingActivity extends Activity {
}
