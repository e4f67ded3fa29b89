/*
 * Nested-scroll host around a horizontal RecyclerView that shows a StoreRecommend's books as cover
 * cards. Setup in init fixes the adapter, layout manager and spacing once. The caller then sets
 * recommend and calls updateData, which re-registers the touch listener, diffs the new book list
 * against the current one through BookDiffCallback and scrolls back to the start.
 * removeTouchListener detaches the listener when done.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import decoration.SpacingDecoration
import imageloader.ImageLoader
import imageoptions.ImageOptions
import app.model.Book
import app.model.StoreRecommend
import elritix.io.component.widget.NestedScrollableHost

class HorizontalScroller(context: Context, attrs: AttributeSet?) : NestedScrollableHost(context, attrs) {

    /**
     * Shares the host's attrs, so XML attributes given to this view also reach the RecyclerView.
     */
    private val recyclerView = RecyclerView(context, attrs)

    private val adapter = Adapter(context)

    var listener: ((bookName: String, recommend: StoreRecommend) -> Unit)? = null
    private val itemTouchListener by lazy {
        HorizontalScrollerClickListener(this@HorizontalScroller)
    }

    lateinit var recommend: StoreRecommend

    init {

        addView(recyclerView)
        with(recyclerView) {
            adapter = this@HorizontalScroller.adapter
            // No item animator, so diff updates apply without change animations.
            itemAnimator = null

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val decoration = SpacingDecoration(
                    SpacingDecoration.Builder().apply {
                        leftSpacing = 20
                        rightSpacing = 20
                        topSpacing = 16
                        bottomSpacing = 4
                        firstSpacing = 16

                        lastSpacing = 0
                    }
            )
            addItemDecoration(decoration)
            clipToPadding = true

            isFocusableInTouchMode = false
            requestFocus()
        }
    }

    fun updateData() {
        with(recyclerView) {
            // Removed before adding so repeated updateData calls leave a single registration.
            removeOnItemTouchListener(itemTouchListener)
            addOnItemTouchListener(itemTouchListener)
        }
        // A null book list becomes empty, which clears the row instead of failing.
        val data = recommend.books.orEmpty()
        // The true flag lets the diff detect moved items; BookDiffCallback decides which rows
        // count as the same and which must rebind.
        adapter.setNewDiffData(BookDiffCallback(data), true)
        // Resets the scroll so the row starts at the first book after new data arrives.
        recyclerView.scrollToPosition(0)
    }


    fun removeTouchListener() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }


    class Adapter(private val context: Context) : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_channel_free_book) {
        override fun convert(helper: BaseViewHolder, item: Book) {
            val cover = helper.getView<ImageView>(R.id.item_ranking_book_cover)
            // The vertical cover may be null; place_holder_cover shows while loading and
            // default_cover on error.
            ImageLoader.with(cover).load(item.cover?.vert)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .apply(ImageOptions.defaultOptions())
                    .into(cover)
            // The tag label shows only when bookTag has non-blank text; the chapter line formats
            // chapterCount into main_recommend_chapters.
            helper.setText(R.id.item_ranking_book_title, item.name)
                    .setVisible(R.id.add_on_icon, item.bookTag.isNotBlank())
                    .setText(R.id.add_on_icon, item.bookTag)
                    .setText(R.id.store_item_book_chapter, context.getString(R.string.main_recommend_chapters, item.chapterCount.toString()))

        }
    }
}
