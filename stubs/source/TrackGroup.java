// Stand-in for an ExoPlayer 2.18 API that R8 merged into app.callbacks2.MultiTaskHandler.fromBundle (cases 16 and 17: a track group rebuilt from a bundle); the build's ExoPlayer 2.14.2 lacks it; nothing in the app reaches this case. The group's formats are kept as
// the bundles they came in.
package source;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;

public final class TrackGroup implements Bundleable {
    public static final Bundleable.Creator<TrackGroup> CREATOR =
            bundle -> new TrackGroup(bundle.getParcelableArrayList(Integer.toString(0, 36)));

    public final ArrayList<Bundle> formats;

    public TrackGroup(ArrayList<Bundle> formats) {
        // Null becomes an empty group; ExoPlayer's TrackGroup throws IllegalArgumentException when
        // given no formats.
        this.formats = formats != null ? formats : new ArrayList<>();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), formats);
        return bundle;
    }
}
