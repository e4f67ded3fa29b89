// Stand-in for an ExoPlayer 2.18 API that R8 merged into app.callbacks2.MultiTaskHandler.fromBundle (case 8: MediaItem.RequestMetadata); the build's ExoPlayer 2.14.2 lacks it; nothing in the app reaches this case.
package player;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class RequestMetadata implements Bundleable {
    public static final class Builder {
        public Uri mediaUri;
        public String searchQuery;
        public Bundle extras;
    }

    public final Uri mediaUri;
    public final String searchQuery;
    public final Bundle extras;

    public RequestMetadata(Builder builder) {
        mediaUri = builder.mediaUri;
        searchQuery = builder.searchQuery;
        extras = builder.extras;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        // Every field is put, null ones too, where ExoPlayer's toBundle leaves out the fields that
        // are null.
        Bundle bundle = new Bundle();
        bundle.putParcelable(keyForField(0), mediaUri);
        bundle.putString(keyForField(1), searchQuery);
        bundle.putBundle(keyForField(2), extras);
        return bundle;
    }
}
