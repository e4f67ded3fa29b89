/*
 * Watches a SharedPreferences file and, when the "deeplink" key changes, hands its stored string
 * to VideoApp.openFirebaseLink.
 */
package app.actiondialog;

import android.content.SharedPreferences;

import group.video.common.VideoApp;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final VideoApp app;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        VideoApp app = this.app;
        int initFlag = VideoApp.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(app, "this$0");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // A null key throws NullPointerException here, before the key comparison.
        Intrinsics.checkNotNullParameter(str, "key");
        // Changes to any other key are ignored.
        if (Intrinsics.areEqual("deeplink", str)) {
            String string = sharedPreferences.getString(str, null);
            // A removed key reads back as null, so clearing the preference opens nothing.
            if (string != null) {
                app.openFirebaseLink(string);
            }
        }
    }

    public DeepLinkPreferenceListener(VideoApp app) {
        this.app = app;
    }
}
