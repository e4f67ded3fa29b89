package mapping

import app.db.entity.BookInfo
import com.elritix.data.network.model.BookModel

/** Server models to the stored rows. */
object EntityMapper {
    /** The book's row in the local book table: its id, last update time and latest chapter. */
    @JvmStatic
    fun mapBookModel(model: BookModel): BookInfo =
        BookInfo(id = model.id, updateTime = model.updateTime, lastChapter = model.lastChapterId)
}
