// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (bindTo(): binders that take a model host or a host view); no served package exposes it; nothing in the app reaches this method.
package player;

public final class ModelBuilder {
    private ModelBuilder() {
    }

    public interface ModelBinder {
        void bindModelHost(ModelHost host);

        void bindHostView(HostView view);
    }
}
