/*
 * Keeps a listener, a position and a time; when g runs, it casts its argument to EventBatch and
 * calls onTimeChanged with no arguments.
 */
package bookshelf;

public final class TimeCallback implements o9.o_2.a_2 {
    public final EventBatch.Source listener;

    public final int position;

    public final long time;

    public TimeCallback(EventBatch.Source listener, int position, long time) {
        this.listener = listener;
        this.position = position;
        this.time = time;
    }

    @Override
    public final void g(Object batch) {
        ((EventBatch) batch).onTimeChanged();
    }
}
