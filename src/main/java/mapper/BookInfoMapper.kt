package mapper

import app.db.entity.BookInfo
import app.model.Book

/**
 * The stored book row as the app's domain book: the row keeps the id, the update time and the
 * latest chapter id, so the other fields are left empty.
 */
object BookInfoMapper {
    @JvmStatic
    fun toDomain(info: BookInfo): Book = Book(
        info.id, 0, 0, "", "", "", "", "", "", info.updateTime, 0, info.lastChapter, 0, "", 0, 0, "", "",
        false, 0, 0, "", "", null, 0L, info.hasUpdate, 0f, "", 0L, "", 0, "", "", ""
    )
}
