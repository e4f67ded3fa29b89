/*
 * Calls one EventBatch method on the object passed to g, chosen by kind: kind 0 calls
 * onDataLoaded, and any other kind calls onListLoaded.
 */
package bookshelf;

public final class CompleteCallback implements o9.o_2.a_2 {
    public final int kind;

    public final EventBatch.Source listener;

    public final z8.n_2 data;

    public final z8.q_2 list;

    public CompleteCallback(EventBatch.Source listener, z8.n_2 data, z8.q_2 list, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.data = data;
        this.list = list;
    }

    @Override
    public final void g(Object o) {
        EventBatch batch = (EventBatch) o;
        // Only 0 has its own case, so kind 1 and kind -5 both fall to default.
        switch(kind) {
            default:
                batch.onListLoaded();
                break;
            case 0:
                batch.onDataLoaded();
                break;
        }
    }
}
