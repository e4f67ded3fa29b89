package items

import app.model.Balance
import app.model.ChapterDetail
import app.model.ChapterUnlockHint

/**
 * A chapter the server did not open: [code] and [message] say why, [hint] carries the price and
 * [balance] the user's coins when it is locked.
 */
class ChapterItem(
    @JvmField val bookId: String,
    @JvmField val chapterId: String,
    @JvmField val code: Int,
    @JvmField val message: String,
    @JvmField val chapter: ChapterDetail,
    @JvmField val hint: ChapterUnlockHint?,
    @JvmField val balance: Balance?,
    @JvmField val action: Int,
    @JvmField val scroll: Boolean,
    @JvmField val interrupt: Boolean,
) : VideoItem()
