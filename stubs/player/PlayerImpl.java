// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler (invoke() case 6: the player's event flags, read as a class-init touch); no served package exposes it; nothing in the app reaches this case.
package player;

public final class PlayerImpl {
    public static int eventFlags;

    private PlayerImpl() {
    }
}
