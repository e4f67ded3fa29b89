/*
 * Mutable shelf-entry record whose fields are all var except subclassName, which defaults to
 * "default" when omitted.
 */
package app.model

/**
 * subClassName and subclassName are separate properties differing only in letter case, and only
 * subclassName has a default.
 */
data class BookShelf(
    var sectionId: Int,
    var bookStatus: Int,
    var bookUpdate: Long,
    var bookChapters: Int,
    var lastChapterId: Int,
    var lastChapterTitle: String, //最新章节
    var isGive: Int, //赠送书
    var cover: Image?,
    var badgeText: String,
    var badgeColor: String,
    var tId: String,
    var bookId: Int,
    var folderName: String, //书架file 名字
    var userId: Int,
    var bookName: String,
    var subClassName: String,
    var orderFile: Float,
    var order: Float,
    var top: Int, //置顶
    var createTime: Long,
    var bookUpdateState: Boolean,
    val subclassName: String = "default",
)
