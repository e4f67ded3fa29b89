/*
 * Holds only the id of a shelved book, as a string.
 */
package models;

/** A book on the shelf as the older shelf reducer (app.callbacks2.MultiCallback.reduce) keeps it. */
public final class LibraryItem {
    public final String bookId;

    public LibraryItem(String bookId) {
        this.bookId = bookId;
    }
}
