/*
 * Wraps content sent by an input method (a content URI, its ClipDescription and an optional link
 * URI) behind one interface that works on every API level. The first constructor picks the
 * implementation: on API 25 and later it builds a platform InputContentInfo, and below that it
 * stores the three values in plain fields. Callers then read through impl in the same way on both
 * paths.
 */
package app.content2;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    public final InputContentInfoImpl impl;

    /**
     * Delegates every call to a platform InputContentInfo.
     */
    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        /**
         * Wraps an existing platform object; obj must be an InputContentInfo, or the cast throws
         * ClassCastException.
         */
        public InputContentInfoApi25(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        public InputContentInfoApi25(Uri uri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(uri, description, linkUri);
        }

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public final Object getInputContentInfo() {
            return this.info;
        }
    }

    public interface InputContentInfoImpl {
        ClipDescription getDescription();

        Uri getContentUri();

        Object getInputContentInfo();

        Uri getLinkUri();

        void requestPermission();
    }

    public static final class LegacyInputContent implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyInputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        /**
         * Below API 25 there is no platform permission to request, so this does nothing.
         */
        @Override
        public final void requestPermission() {
        }

        /**
         * Returns null because this path creates no platform object.
         */
        @Override
        public final Object getInputContentInfo() {
            return null;
        }
    }

    public InputContentCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // The platform class is only available from API 25 on
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.impl = new LegacyInputContent(contentUri, description, linkUri);
        }
    }

    /**
     * Uses the given implementation as is, for example an InputContentInfoApi25 built around an
     * existing platform object.
     */
    public InputContentCompat(InputContentInfoImpl inputContentInfoImpl) {
        this.impl = inputContentInfoImpl;
    }
}
