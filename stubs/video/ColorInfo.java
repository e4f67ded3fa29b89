// Stand-in for an ExoPlayer 2.18 API that R8 merged into app.callbacks2.MultiTaskHandler.fromBundle (default case: ColorInfo as a Bundleable with keyForField); the build's ExoPlayer 2.14.2 lacks it; nothing in the app reaches this case.
package video;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class ColorInfo implements Bundleable {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(0), colorSpace);
        bundle.putInt(keyForField(1), colorRange);
        bundle.putInt(keyForField(2), colorTransfer);
        bundle.putByteArray(keyForField(3), hdrStaticInfo);
        return bundle;
    }
}
