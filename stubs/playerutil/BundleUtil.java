// Stand-in for an ExoPlayer 2.18 API that R8 merged into app.callbacks2.MultiTaskHandler.fromBundle (case 16: ExoPlayer 2.18's BundleableUtil.fromBundleList); the build's ExoPlayer 2.14.2 lacks it; nothing in the app reaches this case.
package playerutil;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtil {
    private BundleUtil() {
    }

    public static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator, List<Bundle> bundles) {
        // Returns a mutable ArrayList, where ExoPlayer's fromBundleList returns an ImmutableList.
        List<T> list = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            list.add(creator.fromBundle(bundle));
        }
        return list;
    }
}
