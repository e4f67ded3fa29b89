/*
 * Builds its BookGridModel view in code, not from a layout. bind then gives the view the book and
 * the click callback and asks it to draw. index stays on the model for the decoration to read, and
 * bind does not pass it to the view.
 */
package items

import android.view.ViewGroup
import app.model.RecommendBook
import com.airbnb.epoxy.EpoxyModel
import com.lorsania.app.fragments.rewards.model.BookGridModel

/**
 * The model of one recommended book card ([BookGridModel] view); [index] is its place in the
 * recommend list, which the item decoration turns into a column.
 */
class RecommendBookModel : EpoxyModel<BookGridModel>() {
    lateinit var book: RecommendBook
    var index: Int = 0
    private var click: ((RecommendBook) -> Unit)? = null

    fun setIdentifier(id: CharSequence) = apply { id(id) }
    fun setSpanSizeOverride(span: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(span) }
    fun setBook(book: RecommendBook) = apply { this.book = book }
    fun setIndex(index: Int) = apply { this.index = index }
    fun setOnClickListener(click: (RecommendBook) -> Unit) = apply { this.click = click }

    // A view built in code: view type 0 lets Epoxy give this class its own type.
    override fun getViewType() = 0
    /**
     * No layout resource is needed, since buildView supplies the view.
     */
    override fun getDefaultLayout() = 0
    override fun buildView(parent: ViewGroup) = BookGridModel(parent.context)

    override fun bind(view: BookGridModel) {
        view.book = book
        view.listener = click
        view.bindBook()
    }

    /**
     * index is part of equality, so a book that moves within the list is rebound. hashCode leaves
     * index out, and equal models still hash alike.
     */
    override fun equals(other: Any?) = other is RecommendBookModel && super.equals(other) && book == other.book && index == other.index

    override fun hashCode() = 31 * super.hashCode() + book.hashCode()
}
