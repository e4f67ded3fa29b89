/*
 * Tests whether a video list item belongs to a given chapter by comparing its chapter id with
 * chapterIndex.
 */
package app.listeners

import items.ChapterItem
import items.VideoEntryItem
import items.VideoItem
import kotlin.jvm.internal.Lambda

internal class ChapterIndexPredicate(
    val chapterIndex: Int
) : Lambda<Boolean>(1), Function1<VideoItem, Boolean> {
    /**
     * Both handled subtypes compare item.chapter.id, and any other VideoItem subtype throws
     * NoWhenBranchMatchedException instead of returning false.
     */
    override fun invoke(items: VideoItem): Boolean = when (items) {
        is VideoEntryItem -> {
            items.chapter.id == chapterIndex
        }
        is ChapterItem -> {
            items.chapter.id == chapterIndex
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
