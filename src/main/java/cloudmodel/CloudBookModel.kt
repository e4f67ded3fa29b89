package cloudmodel

/** An entry of the cloud bookshelf: a book (CloudBookShelfModel) or a folder of books (CloudBookShelfFolderModel). */
abstract class CloudBookModel
