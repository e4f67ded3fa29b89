// Stand-in for an ExoPlayer 2.18 API that R8 merged into app.callbacks2.MultiTaskHandler.fromBundle (case 16: TrackGroupArray as a Bundleable); the build's ExoPlayer 2.14.2 lacks it; nothing in the app reaches this case.
package source;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;

public final class TrackGroupArray implements Bundleable {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        // Kept uncopied and unchecked; ExoPlayer copies the groups and logs an error on a repeated
        // one.
        this.groups = groups;
    }

    @Override
    public Bundle toBundle() {
        ArrayList<Bundle> list = new ArrayList<>();
        for (TrackGroup group : groups) {
            list.add(group.toBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), list);
        return bundle;
    }
}
