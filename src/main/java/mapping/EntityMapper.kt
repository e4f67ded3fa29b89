/*
 * Turns a server book into the row kept in the local book table; BookInfoMapper performs the
 * opposite conversion.
 */
package mapping

import app.db.entity.BookInfo
import com.elritix.data.network.model.BookModel

/** Server models to the stored rows. */
object EntityMapper {
    /** The book's row in the local book table. */
    @JvmStatic
    fun mapBookModel(model: BookModel): BookInfo = with(model) {
        // The named arguments carry the renames: intro becomes caption, userId authorId, className
        // category, wholeSubscribe entireSubscribe and lastChapterId lastChapter. Only the cover's
        // vertical image is kept, null without a cover, and a missing author gives an empty home
        // link.
        BookInfo(
            id = id, updateTime = updateTime, lastChapter = lastChapterId, name = name, chapterCount = chapterCount,
            authorName = authorName, authorId = userId, caption = intro, shortCaption = shortIntro, category = className,
            subcategory = subclassName, lastChapterCode = lastChapterCode, lastChapterTitle = lastChapterTitle,
            voteNumber = voteNumber, readNumber = readNumber, status = status, label = label, tags = tags,
            wordCount = wordCount, sectionId = sectionId, entireSubscribe = wholeSubscribe, evaluation = evaluation,
            score = score, bookTag = bookTag, createTime = createTime, copyright = copyright, isOriginal = isOriginal,
            ageClass = ageClass, authorHomeLink = author?.authorHomeLink ?: "", totalPv = totalPv, vert = cover?.vert
        )
    }
}
