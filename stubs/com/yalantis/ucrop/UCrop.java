// Stand-in for uCrop (com.github.yalantis:ucrop, served only by JitPack, not by the registry): the
// crop screen is not rebuilt. start() copies the picked image to the destination uncropped and hands
// the fragment the result that the crop screen would (request code 69, RESULT_OK, output uri).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat("AspectRatioX", x);
        extras.putFloat("AspectRatioY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt("MaxSizeX", width);
        extras.putInt("MaxSizeY", height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    /**
     * Context and every option are ignored, so nothing is scaled or recompressed either, and the
     * result arrives inside this call, where the library answers only after its crop screen
     * closes.
     */
    public void start(Context context, Fragment fragment) {
        // Uris are read as file paths; a content uri, which the library accepts, fails here.
        try (InputStream in = new FileInputStream(source.getPath()); OutputStream out = new FileOutputStream(new File(destination.getPath()))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            fragment.onActivityResult(REQUEST_CROP, RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
            return;
        }
        fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, destination));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) { bundle.putString("CompressionFormatName", format.name()); }
        public void setCompressionQuality(int quality) { bundle.putInt("CompressionQuality", quality); }
        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean("FreeStyleCrop", enabled); }
        public void withAspectRatio(float x, float y) { bundle.putFloat("AspectRatioX", x); bundle.putFloat("AspectRatioY", y); }
        public void withMaxResultSize(int width, int height) { bundle.putInt("MaxSizeX", width); bundle.putInt("MaxSizeY", height); }
        public void setToolbarTitle(String title) { bundle.putString("UcropToolbarTitleText", title); }
        public void setHideBottomControls(boolean hide) { bundle.putBoolean("HideBottomControls", hide); }
    }
}
