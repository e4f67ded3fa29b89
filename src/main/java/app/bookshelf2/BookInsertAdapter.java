/*
 * Writes one BookShelfEntry into book_shelf as a single INSERT OR REPLACE, binding each of its 21
 * fields to the matching placeholder. Room's insertion adapter compiles the SQL from createQuery
 * once and calls bind for each entry it inserts, so the column list here and the bind indexes
 * below must stay in step.
 */
package app.bookshelf2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.BookLabel;
import app.db.entity.BookShelfEntry;

public final class BookInsertAdapter extends EntityInsertionAdapter<BookShelfEntry> {
  public BookInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means an entry that collides with an existing row on the primary key or a unique
    // index deletes that row and takes its place instead of failing.
    return "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, BookShelfEntry value) {
    statement.bindLong(1, value.userId);
    statement.bindLong(2, value.sectionId);
    statement.bindLong(3, value.bookStatus);
    statement.bindLong(4, value.bookUpdate);
    statement.bindLong(5, value.bookChapters);
    statement.bindLong(6, value.lastChapterId);
    // A nullable string is bound as SQL NULL instead of being passed to bindString. The same
    // pattern repeats for each text column.
    if (value.lastChapterTitle == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.lastChapterTitle);
    }
    statement.bindLong(8, value.isGive);
    statement.bindLong(9, value.bookId);
    if (value.bookName == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.bookName);
    }
    if (value.subClassName == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.subClassName);
    }
    if (value.badgeText == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.badgeText);
    }
    if (value.badgeColor == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.badgeColor);
    }
    if (value.tId == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, value.tId);
    }
    if (value.folderName == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.folderName);
    }
    // Both float orders widen exactly to double for binding, so reading them back with getFloat
    // yields the same values.
    statement.bindDouble(16, value.orderFile);
    statement.bindDouble(17, value.order);
    statement.bindLong(18, value.top);
    statement.bindLong(19, value.createTime);
    final int _tmp;
    // The boolean is stored as 1 or 0. The DAO's readers turn it back with a non-zero test.
    _tmp = value.bookUpdateState ? 1 : 0;
    statement.bindLong(20, _tmp);
    // Only the label's text is stored in column 21. A missing label and a label whose text is null
    // both become NULL, and both read back as a null label.
    final BookLabel _tmpVert = value.vert;
    if (_tmpVert != null) {
      if (_tmpVert.text == null) {
        statement.bindNull(21);
      } else {
        statement.bindString(21, _tmpVert.text);
      }
    } else {
      statement.bindNull(21);
    }
  }
}
