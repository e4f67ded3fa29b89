/*
 * Finds out which cross-platform runtime hosts the app from its resources and assets. RuntimeInfo
 * checks a string resource first and reports Unity with that string as version. Otherwise it tries
 * to open a bundled asset and reports Flutter without a version, and reports nulls if neither is
 * found.
 */
package app.crash;

import android.content.Context;
import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;


public final class RuntimeDetector {
  public final Context context;

  public RuntimeDetector(final Context context) {
    this.context = context;

    this.info = null;
  }

  public RuntimeInfo info;

  /**
   * Inner, not static, so it reads the enclosing detector's context.
   */
  public final class RuntimeInfo {
    public final String name;
    public final String version;

    public RuntimeInfo() {
      final int id = context.getResources().getIdentifier("com.google.firebase.crashlytics.unity_version", "string", context.getPackageName());
      // getIdentifier returns 0 when no such resource exists.
      if (id != 0) {
        name = "Unity";
        version = context.getResources().getString(id);
      } else {
        final AssetManager assets = context.getAssets();
        int found = 0;
        if (assets != null) {
          // A Flutter app ships this notices file among its assets.
          try {
            final InputStream stream = RuntimeDetector.this.context.getAssets().open("flutter_assets/NOTICES.Z");
            if (stream != null) stream.close();
            // Set only if open did not throw; the stream is opened just to test that the asset
            // exists and is closed at once.
            found = 1;
          } catch (IOException ignored) {
          }
        }
        if (found != 0) {
          name = "Flutter";
          version = null;
        } else {
          name = null;
          version = null;
        }
      }
    }
  }
}
