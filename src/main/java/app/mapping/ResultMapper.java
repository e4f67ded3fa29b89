/*
 * Runs as an Rx map step that merges a history page with freshly fetched books. For each entry it
 * finds the book with the same id and rebuilds the entry with that book's details. It then emits a
 * HistoryAction2.Loaded holding the new list and the next page number.
 */
package app.mapping;

import com.lorsania.app.fragments.history.HistoryAction2;

import java.util.ArrayList;
import java.util.List;

import app.model.Book;
import app.model.Pagination;
import app.model.ReadLogItem;
import io.reactivex.functions.Function;

/**
 * Pairs the books fetched for a history page ({@code target}, the page) with its entries: each entry
 * takes its book's current name, cover and latest episode, and the page is handed on as loaded.
 * An entry whose book did not come back keeps what the history had. The app builds it with kind 4.
 */
public final class ResultMapper implements Function<Object, Object> {
    /**
     * Holds the history page, which apply casts to a Pagination of ReadLogItem without any check.
     */
    public final Object target;
    public final int kind;

    public ResultMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Pagination<ReadLogItem> page = (Pagination<ReadLogItem>) target;
        List<Book> books = (List<Book>) obj;
        // The list is sized to the page because the output keeps exactly one entry per input
        // entry, in page order.
        List<ReadLogItem> items = new ArrayList<>(page.getData().size());
        for (ReadLogItem item : page.getData()) {
            Book book = null;
            // Each entry triggers a linear scan of the books, and if ids repeat, the first
            // matching book wins.
            for (Book candidate : books) {
                if (candidate.getId() == item.getBookId()) {
                    book = candidate;
                    break;
                }
            }
            // The chapter, position, read time, section and library flag stay as the history had
            // them. A book without a cover keeps the old cover, and lastChapterId is converted to
            // text.
            items.add(book == null ? item : new ReadLogItem(item.getBookId(), book.getName(), item.getChapterId(),
                    item.getChapterTitle(), item.getChapterCode(), item.getPosition(), item.getReadTime(),
                    book.getCover() != null ? book.getCover().getVert() : item.getBookCover(), item.getSection(),
                    String.valueOf(book.getLastChapterId()), book.getLastChapterCode(), book.getLastChapterTitle(),
                    item.getInLibrary()));
        }
        // A null next becomes 0, so a page whose next is null yields Loaded(items, 0).
        Integer next = page.getNext();
        return new HistoryAction2.Loaded(items, next != null ? next : 0);
    }
}
