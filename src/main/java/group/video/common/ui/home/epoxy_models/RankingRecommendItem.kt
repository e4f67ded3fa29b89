/*
 * Shows a recommendation's books as a horizontally scrolling grid of cover cards inside a
 * nested-scroll host. Construction builds the RecyclerView with spacing and start snapping.
 * Callers then assign recommend and call updateContent, which sizes the grid, attaches the shared
 * RankingClickListener and diffs the books into the Adapter. Taps go from that click listener to
 * the listener field, and removeItemTouchListener detaches the click listener again.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import decoration.SpacingDecoration
import imageloader.ImageLoader
import app.model.Book
import app.model.StoreRecommend
import imageoptions.ImageOptions
import app.ui.widget.GravitySnapHelper
import elritix.io.component.widget.NestedScrollableHost
import kotlin.math.min

class RankingRecommendItem(context: Context, attributeSet: AttributeSet) :
        NestedScrollableHost(context, attributeSet) {

    lateinit var recommend: StoreRecommend

    /**
     * Receives the tapped book's id as a string and the current recommend; while it is null, taps
     * are dropped.
     */
    var listener: (((String, StoreRecommend) -> Unit))? = null
    val recyclerView = RecyclerView(context, attributeSet)
    val adapter = Adapter(context)

    init {
        this.addView(recyclerView)
        recyclerView.adapter = adapter
        // With no item animator, diffed updates swap cells without change animations.
        recyclerView.itemAnimator = null

        SpacingDecoration(SpacingDecoration.Builder().apply {
            leftSpacing = 20
            rightSpacing = 20
            firstSpacing = 12
            topSpacing = 0
            lastSpacing = 12
            bottomSpacing = 16
        }).also {
            recyclerView.addItemDecoration(it)
        }
        recyclerView.clipToPadding = true
        val gravitySnapHelper = GravitySnapHelper(Gravity.START)
        gravitySnapHelper.attachToRecyclerView(recyclerView)
        recyclerView.isFocusableInTouchMode = false
        recyclerView.requestFocus()
    }

    /**
     * There is one instance per view, so the remove-then-add in updateContent finds and replaces
     * the same object.
     */
    private val itemTouchListener by lazy {
        RankingClickListener(this)
    }

    fun updateContent() {
        // In a horizontal grid the span count is the number of rows, so 10 books give 4 rows and 2
        // books give 2. recommend must be set and hold at least one book, because
        // GridLayoutManager needs a span count of at least 1.
        recyclerView.layoutManager = GridLayoutManager(context, min(4, recommend.books.orEmpty().size), RecyclerView.HORIZONTAL, false)
        // Removing first keeps repeated updateContent calls from registering the click listener
        // twice.
        recyclerView.removeOnItemTouchListener(itemTouchListener)
        recyclerView.addOnItemTouchListener(itemTouchListener)
        adapter.setNewDiffData(RecommendDiffCallback(recommend.books.orEmpty()), true)
        recyclerView.scrollToPosition(0)
    }

    class Adapter(val context: Context) : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.home_trending_item_book) {
        override fun convert(helper: BaseViewHolder, item: Book) {
            val coverImageView = helper.getView<ImageView>(R.id.item_book_iv)
            ImageLoader.with(coverImageView)
                    .load(item.cover?.vert)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .apply(ImageOptions.defaults())
                    .into(coverImageView)
            helper.setText(R.id.item_book_title, item.name)
                    .setText(R.id.store_item_book_chapter, context.getString(R.string.main_recommend_chapters, "${item.chapterCount}"))
        }
    }

    fun removeItemTouchListener() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }
}
