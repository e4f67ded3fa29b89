package bookshelf

/** An entry of a bookshelf upload: a book (BookShelfSyncBookModel) or a folder (BookShelfSyncFolderModel). */
abstract class BookShelfSyncModel
