// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler (createExtractors(): one of ExoPlayer's format extractors, which the build's ExoPlayer 2.14.2 does
// not expose under this name); nothing in the app reaches this case. It recognises no stream, so a
// player that tries it moves on to the next extractor. FlagExtractor and FallbackExtractor are the
// same no-op under the other names the case uses.
package basicextractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public class BasicExtractor implements Extractor {

    public BasicExtractor() {
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
