// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler (createExtractors(): one of ExoPlayer's format extractors, which the build's ExoPlayer 2.14.2 does
// not expose under this name); nothing in the app reaches this case. It recognises no stream, so a
// player that tries it moves on to the next extractor.
package flagextractor;

import basicextractor.BasicExtractor;

public final class FlagExtractor extends BasicExtractor {
    public final int flags;

    public FlagExtractor(int flags) {
        this.flags = flags;
    }
}
