/*
 * Calls onErrorCleared on the EventBatch passed to g when kind is 0, and onError for any other
 * kind.
 */
package bookshelf;

public final class ErrorCallback implements o9.o_2.a_2 {
    public final int kind;

    public final EventBatch.Source listener;

    public final Exception error;

    public ErrorCallback(EventBatch.Source listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void g(Object o) {
        // The cast throws ClassCastException if g receives anything other than an EventBatch.
        EventBatch batch = (EventBatch) o;
        switch(kind) {
            default:
                batch.onError();
                break;
            case 0:
                batch.onErrorCleared();
                break;
        }
    }
}
