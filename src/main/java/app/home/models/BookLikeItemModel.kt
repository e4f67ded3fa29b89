/*
 * Builds a BookLikeItem in code rather than from a layout. Each bind copies the stored book,
 * sensor data and listeners onto the view, and unbind clears the listeners. The setters return the
 * model so calls chain. setBook and setSensorData must run before bind, because both fields are
 * lateinit.
 */
package app.home.models

import android.view.View
import android.view.ViewGroup
import app.home.ItemSensorData
import app.model.Book
import com.airbnb.epoxy.EpoxyModel
import group.video.common.ui.home.epoxy_models.BookLikeItem

/**
 * One "you may also like" row. The guess listener fires on a tap on the book, the click listener on
 * a tag (tag, book id). Visibility state 5/6 reports shown/hidden, as the other book rows do.
 */
class BookLikeItemModel : EpoxyModel<BookLikeItem>() {
    private lateinit var book: Book
    private lateinit var sensorData: ItemSensorData
    private var clickListener: ((String, String) -> Unit)? = null
    private var guessClickListener: ((Book, ItemSensorData) -> Unit)? = null
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun setStringId(id: CharSequence) = apply { id(id) }
    fun setBook(book: Book) = apply { this.book = book }
    fun setSensorData(sensorData: ItemSensorData) = apply { this.sensorData = sensorData }
    fun setClickListener(l: (String, String) -> Unit) = apply { clickListener = l }
    fun setGuessClickListener(l: (Book, ItemSensorData) -> Unit) = apply { guessClickListener = l }
    fun setVisibleChangeListener(l: (Boolean, ItemSensorData) -> Unit) = apply { visibleChangeListener = l }
    fun setSpanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(callback) }

    /**
     * Returns no layout resource, because buildView creates the view itself.
     */
    override fun getDefaultLayout() = 0

    override fun buildView(parent: ViewGroup): View =
        BookLikeItem(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun bind(view: BookLikeItem) {
        view.book = book
        view.sensorData = sensorData
        view.listener = guessClickListener
        view.tagListener = clickListener
        view.visibleChangeListener = visibleChangeListener
        // Called last, after every field is set, so the view renders from complete data.
        view.bind()
    }

    /**
     * Listeners are cleared so a recycled view can't call this model's callbacks; book and sensor
     * data stay until the next bind.
     */
    override fun unbind(view: BookLikeItem) {
        view.listener = null
        view.tagListener = null
        view.visibleChangeListener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: BookLikeItem) {
        // Only states 5 and 6 are reported (5 passes true, 6 passes false). The listener is read
        // from the view, so nothing fires after unbind has nulled it.
        if (visibilityState == 5 || visibilityState == 6) {
            view.visibleChangeListener?.invoke(visibilityState == 5, view.sensorData)
        }
    }
}
