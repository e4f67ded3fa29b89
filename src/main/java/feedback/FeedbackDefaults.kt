/*
 * Every model spans one column, whatever the total span or its position.
 */
package feedback

import com.airbnb.epoxy.EpoxyModel

/** The span of one book cell in the more page's two-column list. */
object FeedbackDefaults {
    @JvmField
    val instance = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }
}
