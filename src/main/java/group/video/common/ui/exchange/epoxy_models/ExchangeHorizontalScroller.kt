/*
 * Custom view that shows one StoreRecommend as a title above a horizontal list of book covers.
 * Epoxy sets recommend and listener. updateRecommend then diffs the books into the adapter,
 * refreshes the title and scrolls back to the start. A tap on a cover reaches
 * RecommendItemClickListener, which reads recommend and listener back from this view to report the
 * book id. The title view and the list are added once in init and reused across binds.
 */
package group.video.common.ui.exchange.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.lorsania.app.R
import decoration.SpacingDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.model.Book
import app.model.StoreRecommend
import elritix.io.component.widget.NestedScrollableHost

class ExchangeHorizontalScroller(context: Context, attrs: AttributeSet?) :
    NestedScrollableHost(context, attrs) {

    /**
     * Must be set before updateRecommend runs, because it is read unguarded there and in the click
     * listener.
     */
    @set:ModelProp
    lateinit var recommend: StoreRecommend

    @set:CallbackProp
    var listener: ((id: String, userRecommend: StoreRecommend?) -> Unit)? = null

    private val recyclerView: RecyclerView = RecyclerView(context, attrs)
    private val adapter: Adapter = Adapter(context)
    private val titleView = LayoutInflater.from(context).inflate(R.layout.item_exchange_recommend_title, null)
    
    @SuppressLint("SetTextI18n")
    @AfterPropsSet
    fun updateRecommend() {
        
        // Removing before adding keeps exactly one tap listener on the list, however many times
        // this view is rebound.
        recyclerView.removeOnItemTouchListener(itemTouchListener)
        recyclerView.addOnItemTouchListener(itemTouchListener)
        
        // A null book list becomes empty, which clears the row. The diff callback decides which
        // covers rebind.
        adapter.setNewDiffData(RecommendDiffCallback(recommend.books.orEmpty()), true)

        // Update title, falling back to the default title when the name is empty
        titleView.findViewById<AppCompatTextView>(R.id.exchange_recommend_title)!!.text =
            recommend.name.ifEmpty { context.getString(R.string.exchange_recommend_title_default) }

        // Update RV to show the beginning of the list
        recyclerView.scrollToPosition(0)
    }

    init {
        addView(titleView)
        addView(recyclerView)

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(SpacingDecoration(
            SpacingDecoration.Builder().apply {
                leftSpacing = 13
                rightSpacing = 13
                topSpacing = 48
                bottomSpacing = 15
                firstSpacing = 16
                lastSpacing = 0
            }
        ))
        recyclerView.setClipToPadding(true)
    }

    private val itemTouchListener by lazy {
        RecommendItemClickListener(this@ExchangeHorizontalScroller)
    }

    /**
     * Detaches the tap listener only until the next updateRecommend call, which adds it back.
     */
    fun removeItemTouchListener() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }

    /**
     * Items are typed Any, so convert casts each one to Book, and a non-Book item throws
     * ClassCastException.
     */
    class Adapter(context: Context?) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_exchange_recommend_book) {

        override fun convert(helper: BaseViewHolder, item: Any) {

            item as Book
            with(helper.getView<ImageView>(R.id.item_recommend_book_cover)) {
                // Shows the placeholder cover while loading, and the default cover when the load
                // fails or the vertical cover is missing.
                Glide.with(this).load(item.cover?.vert)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
            }
            helper.setText(R.id.item_recommend_book_title, item.name)
        }


    }

    class RecommendDiffCallback(newData: List<Book>) : BaseQuickDiffCallback<Any>(newData) {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as Book
            newItem as Book
            return oldItem.id == newItem.id
        }

        /**
         * Compares more fields than the cell shows, so a book with the same id whose score alone
         * changed still counts as changed and rebinds.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as Book
            newItem as Book
            return oldItem.name == newItem.name &&
                    oldItem.subclassName == newItem.subclassName &&
                    oldItem.authorName == newItem.authorName &&
                    oldItem.cover?.vert == newItem.cover?.vert &&
                    oldItem.score == newItem.score
        }
    }
}
