// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler (createExtractors(): the extractor factory's default flags, read as a class-init touch); no served package exposes it; nothing in the app reaches these cases.
package extractor;

public final class ExtractorDefaults {
    public static int flags;

    private ExtractorDefaults() {
    }
}
