/*
 * Sends two player events through SensorsAnalytics, each with the book id, chapter id and chapter
 * code plus flags of its own.
 */
package track

import analytics.SensorsAnalytics

/**
 * Player events for the Sensors SDK: a locked chapter shown, and a chapter watched.
 */
object SensorsTracker {
    fun trackViewChapterLocked(
        bookId: String, chapterId: String, chapterCode: Int,
        firstLocked: Boolean, price: Int, discounted: Boolean
    ) {
        // Every property is sent as text: chapterCode 3 becomes "3", true becomes "true" and price
        // 120 becomes "120".
        SensorsAnalytics.track("view_chapter_locked", mapOf(
            "book_id" to bookId, "chapter_id" to chapterId, "chapter_code" to chapterCode.toString(),
            "is_first_locked" to firstLocked.toString(), "price" to price.toString(),
            "is_discount" to discounted.toString()))
    }

    fun trackReadChapter(
        bookId: String, chapterId: String, chapterCode: Int,
        beforeLocked: Boolean, firstLocked: Boolean, free: Boolean
    ) {
        // Uses the same string conversion, and the three flags describe the chapter's lock and
        // free state.
        SensorsAnalytics.track("read_chapter", mapOf(
            "book_id" to bookId, "chapter_id" to chapterId, "chapter_code" to chapterCode.toString(),
            "is_before_locked" to beforeLocked.toString(), "is_first_locked" to firstLocked.toString(),
            "is_free" to free.toString()))
    }
}
