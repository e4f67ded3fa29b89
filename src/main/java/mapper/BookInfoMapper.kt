/*
 * Rebuilds a domain book from a stored book row, taking its fields by position in the order of
 * Book's constructor.
 */
package mapper

import app.db.entity.BookInfo
import app.model.Book
import app.model.Image

/** A locally kept book as the app's domain book (the row keeps no badge text). */
object BookInfoMapper {
    @JvmStatic
    fun toDomain(info: BookInfo): Book = with(info) {
        // The row's updateTime fills both time positions, and "" goes where the server's badge
        // text would be. A null cover gives a null image.
        Book(
            id, sectionId, authorId, name, authorName, label, caption, shortCaption, tags, updateTime, chapterCount,
            lastChapter, lastChapterCode, lastChapterTitle, wordCount, status, category, subcategory, entireSubscribe,
            voteNumber, readNumber, "", evaluation, vert?.let(::Image), updateTime, hasUpdate, score, bookTag,
            createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv
        )
    }
}
