/*
 * Tells the EventBatch passed to g that a book is shown or hidden: kind 0 calls onBookHidden, and
 * any other kind calls onShowBook.
 */
package bookshelf;

import app.reactive.ShowBookModel;

public final class ShowBookCallback implements o9.o_2.a_2 {
    public final int kind;

    public final EventBatch.Source listener;

    public final ShowBookModel book;

    public ShowBookCallback(EventBatch.Source listener, ShowBookModel book, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.book = book;
    }

    @Override
    public final void g(Object o) {
        EventBatch batch = (EventBatch) o;
        switch(kind) {
            default:
                // The book given to the constructor is passed on as is, so a null book reaches
                // onShowBook as null.
                ShowBookModel shownBook = book;
                batch.onShowBook(shownBook);
                break;
            case 0:
                batch.onBookHidden();
                break;
        }
    }
}
