package mapper

import app.db.entity.BookInfo
import app.model.Book

/** A locally kept book as the app's domain book; the fields the row does not keep stay empty. */
object BookInfoMapper {
    @JvmStatic
    fun toDomain(info: BookInfo): Book = Book(
        info.id, 0, 0, "", "", "", "", "", "", info.updateTime, 0, info.lastChapter, 0, "", 0, 0, "", "",
        false, 0, 0, "", "", null, info.updateTime, info.hasUpdate, 0f, "", 0L, "", 0, "", "", ""
    )
}
