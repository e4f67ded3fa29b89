// Stand-in for an ExoPlayer 2.18 API that R8 merged into app.callbacks2.MultiTaskHandler.fromBundle (case 17: a track group and the chosen track indices); the build's ExoPlayer 2.14.2 lacks it; nothing in the app reaches this case.
package trackselection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

import source.TrackGroup;

public final class TrackSelectionOverride implements Bundleable {
    public final TrackGroup trackGroup;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
        // No range check here; ExoPlayer throws IndexOutOfBoundsException when an index is
        // negative or not below the group's length.
        this.trackGroup = trackGroup;
        this.trackIndices = trackIndices;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        int[] indices = new int[trackIndices.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = trackIndices.get(i);
        }
        Bundle bundle = new Bundle();
        bundle.putBundle(keyForField(0), trackGroup.toBundle());
        bundle.putIntArray(keyForField(1), indices);
        return bundle;
    }
}
