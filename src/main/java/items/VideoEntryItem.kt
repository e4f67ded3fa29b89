package items

import app.model.ChapterDetail

/**
 * A chapter the server opened. [unlocked] is true when this request spent [price] coins on it.
 * [action] is -1 to append the page, 1 to insert it first and 0 to replace the current one,
 * scrolling there when [scroll] is set.
 */
class VideoEntryItem(
    @JvmField val bookId: String,
    @JvmField val chapterId: String,
    @JvmField val price: Int,
    @JvmField val unlocked: Boolean,
    @JvmField val chapter: ChapterDetail,
    @JvmField val action: Int,
    @JvmField val scroll: Boolean,
    @JvmField val interrupt: Boolean,
) : VideoItem()
