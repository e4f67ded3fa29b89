/*
 * Holds a listener, a position and a count; when g runs, it casts its argument to EventBatch and
 * calls onCountChanged with no arguments.
 */
package bookshelf;

public final class CountCallback implements o9.o_2.a_2 {
    public final EventBatch.Source listener;

    public final int position;

    public final int count;

    public CountCallback(EventBatch.Source listener, int position, int count) {
        this.listener = listener;
        this.position = position;
        this.count = count;
    }


    @Override
    public final void g(Object batch) {
        ((EventBatch) batch).onCountChanged();
    }
}
