/*
 * Calls onNormal on the EventBatch passed to g when kind is 0, and onLoading for any other kind.
 */
package bookshelf;

public final class LoadingStateCallback implements o9.o_2.a_2 {
    public final int kind;

    public final EventBatch.Source listener;

    public final int value;

    public LoadingStateCallback(EventBatch.Source listener, int value, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void g(Object o) {
        EventBatch batch = (EventBatch) o;
        // Each g call makes exactly one EventBatch call; with kind 2, for example, only onLoading
        // runs.
        switch(kind) {
            default:
                batch.onLoading();
                break;
            case 0:
                batch.onNormal();
                break;
        }
    }
}
