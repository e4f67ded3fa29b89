/*
 * Rebuilds the arguments from a Bundle; a missing "book_id" reads as 0, getInt's default.
 */
package chapter

import android.os.Bundle
import androidx.navigation.NavArgs

/** The unlocked-episodes screen's argument: the series, passed as "book_id" by the records list. */
data class ChapterViewModel(val chapterId: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ChapterViewModel(bundle.getInt("book_id"))
    }
}
