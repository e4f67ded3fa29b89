package app.bookshelf2

import app.db.entity.BookShelfEntry

/**
 * Contract for a store of BookShelfEntry items addressed by int. It adds, creates, finds, renames,
 * swaps and removes items, and can clear them all. Per-int lookups return children, layers, items,
 * color, width, size and label. The style methods each take a float, a color string and an int.
 */
interface DrawingStore {
    fun addItem(item: BookShelfEntry?)

    fun addTextItem(v: Float, text: String?, color: String?, v1: Int)

    fun applyDefaultStyle(v: Float, color: String?, v1: Int)

    fun applyStyle(v: Float, color: String?, v1: Int)

    fun clearAll()

    fun createItem(v: Int, type: String?): BookShelfEntry?

    fun findItem(v: Int, content: String?): BookShelfEntry?

    fun getAllItems(): List<BookShelfEntry?>?

    fun getChildrenOf(v: Int): List<BookShelfEntry?>?

    fun getColorAt(v: Int): Int?

    fun getItemsFor(v: Int): List<BookShelfEntry?>?

    fun getLabel(v: Int): String?

    fun getLayersFor(v: Int): List<BookShelfEntry?>?

    fun getSize(v: Int): Float

    fun getWidthAt(v: Int): Float

    fun removeItem(v: Int)

    fun renameItem(v: Int, label: String?)

    fun swapItems(v: Int, v1: Int)

    fun updateBounds(v: Int, v1: Int, v2: Float, v3: Float)
}
