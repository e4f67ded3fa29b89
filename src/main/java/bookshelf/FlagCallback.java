/*
 * Passes a flag event to the EventBatch given to g: kind 0 calls onFlagSet, and any other kind
 * calls onFlagCleared.
 */
package bookshelf;

public final class FlagCallback implements o9.o_2.a_2 {
    public final int kind;

    public final EventBatch.Source listener;

    public final boolean flag;

    public FlagCallback(EventBatch.Source listener, boolean flag, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public final void g(Object batch) {
        switch (kind) {
            default:
                ((EventBatch) batch).onFlagCleared();
                break;

            // This last case needs no break, since no case follows it.
            case 0:
                ((EventBatch) batch).onFlagSet();
        }
    }
}
