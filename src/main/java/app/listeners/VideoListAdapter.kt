/*
 * Feeds a pager of player pages from the videos list, inflating one item_player_view row per entry
 * and wiring its listeners once at creation. Binding reads the chapter out of either item type and
 * fills library visibility, the catalog blurb from album, the like icon and count, and the cover
 * image. A missing or blank cover falls back to the episodes list. Partial rebinds take Int
 * payloads, so callers can refresh one part after changing libraryHidden, album or a chapter's
 * like state. Detaching a page empties its unlock container.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorsania.app.R
import com.lorsania.app.fragments.history.ClickHandler
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import app.binding.LibraryItemBinding
import app.ui.epoxy.ClickHandler as IndexedClickListener
import items.ChapterItem
import items.VideoEntryItem
import items.VideoItem
import app.model.Book
import app.model.Chapter
import java.text.DecimalFormat

/**
 * Adapter for the player pager. Every row is a PaymentViewHolder built from item_player_view,
 * whatever the item type.
 */
class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var onVideoAction: ((Int, Boolean) -> Unit)? = null
    var onPlayerReady: (() -> Unit)? = null
    var onErrorRetry: (() -> Unit)? = null
    @JvmField
    var isPlaying = false
    /**
     * Read on full bind and on payload 0; true hides libGroup.
     */
    @JvmField
    var libraryHidden = false
    /**
     * When null, the catalog description is left unchanged on both full bind and payload 2.
     */
    @JvmField
    var album: Book? = null

    @JvmField
    val videos = ArrayList<VideoItem>()
    /**
     * Searched by chapter id only to find a cover when the bound chapter has none or a blank one.
     */
    val episodes = ArrayList<Chapter>()

    /**
     * Announces only the new last position, so existing pages are not rebound.
     */
    fun addVideo(video: VideoItem) {
        videos.add(video)
        notifyItemInserted(videos.size - 1)
    }

    /**
     * With useLastIndex the last entry, if any, is dropped and video appended in its place; on an
     * empty list this just adds video. Otherwise the list becomes video alone and every page is
     * rebound.
     */
    fun replaceVideo(video: VideoItem, useLastIndex: Boolean) {
        if (useLastIndex) {
            if (videos.isNotEmpty()) videos.removeAt(videos.lastIndex)
            videos.add(video)
        } else {
            videos.clear()
            videos.add(video)
            notifyDataSetChanged()
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside videos.
     */
    fun getVideo(index: Int) = videos[index]

    /**
     * Listeners are set once per holder and get the adapter or binding rather than a position, so
     * they must resolve the current item when the event fires. hideController is one Runnable
     * shared by both control touch listeners and the visibility handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LibraryItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_player_view, parent, false)
        )

        binding.addLibButton.setOnClickListener(IndexedClickListener(this, 1))
        binding.exoPlayer.setOnLongClickListener(BindingLongClickListener(binding, this))
        binding.exoPlayer.setOnTouchListener(SpeedResetTouchListener(this, binding))

        val controller = binding.exoPlayer.findViewById<StyledPlayerControlView>(R.id.exo_controller)!!
        val hideController = Runnable { controller.hide() }
        controller.findViewById<View>(R.id.exo_play_pause)!!.setOnTouchListener(ControlTouchListener(controller, hideController, binding))
        controller.findViewById<View>(R.id.exo_progress)!!.setOnTouchListener(ControlsTouchListener(controller, hideController, binding))
        binding.exoPlayer.setControllerVisibilityListener(ControllerVisibilityHandler(binding, controller, hideController))
        binding.intoCatalog.setOnClickListener(ClickHandler(this, 2))

        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PaymentViewHolder
        val binding = vh.binding
        val item = videos[position]
        // Both item types carry a chapter, so the rest of binding treats them alike.
        val detail = when (item) {
            is VideoEntryItem -> item.chapter
            is ChapterItem -> item.chapter
        }

        binding.libGroup.visibility = if (!libraryHidden) View.VISIBLE else View.GONE

        album?.let { audioBook ->
            val context = binding.root.context
            // Keeps at most the first 10 characters, e.g. a 14-character name shows 10 and a
            // 6-character name shows whole.
            val bookName = audioBook.name.substring(0, minOf(10, audioBook.name.length))
            binding.intoCatalogDesc.text = context.getString(
                R.string.video_into_catalog_desc,
                bookName,
                audioBook.chapterCount.toString()
            )
        }

        val videoInfo = detail.videoInfo
        val title = detail.name
        binding.exoPlayer.visibility
        binding.bgCover.visibility

        // 点赞状态读取
        binding.likeImage.setImageResource(
            if (detail.userLike == 0) R.drawable.ic_video_unlike else R.drawable.ic_video_liked
        )
        val likeCount = detail.likeNum
        // E.g. 57 shows the fixed little-count string, 4321 shows 4321, and 12345 becomes 1.2345,
        // formatted as 1.2 into video_like_num_desc.
        binding.likeNum.text = when {
            likeCount < 100 -> binding.root.context.getString(R.string.video_like_num_little)
            likeCount < 10000 -> likeCount.toString()
            else -> binding.root.context.getString(
                R.string.video_like_num_desc,
                DecimalFormat("0.#").format(detail.likeNum / 10000.0)
            )
        }

        // 封面缺失或为空时使用剧集列表中的封面
        if (videoInfo == null) {
            // Without a matching episode nothing is loaded and bgCover keeps whatever it last
            // showed.
            val fallback = episodes.find { it.id == detail.id }
            if (fallback != null) {
                Glide.with(binding.bgCover).load(
                    fallback.videoInfo?.videoCover ?: ""
                ).into(binding.bgCover)
            }
        } else {
            val cover = videoInfo.videoCover
            // A null cover loads nothing; only a blank one triggers the episodes lookup.
            if (cover != null) {
                Glide.with(binding.bgCover).load(
                    if (cover.isBlank())
                        episodes.find { it.id == detail.id }?.videoInfo?.videoCover ?: ""
                    else cover
                ).into(binding.bgCover)
            }
        }

        // The listener and tag are reset on every bind because holders are reused for other
        // chapters; the tag lets code holding the view read its chapterCode.
        binding.likeImage.setOnClickListener(ItemClickListener(this, detail))
        vh.itemView.tag = detail.chapterCode
    }

    /**
     * Each Int payload refreshes one part: 0 library visibility, 1 like icon, count and listener,
     * 2 catalog description. Payloads of other types or values are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh = holder as PaymentViewHolder
        val binding = vh.binding
        val item = videos[position]
        val detail = when (item) {
            is VideoEntryItem -> item.chapter
            is ChapterItem -> item.chapter
        }

        // With no payloads the base class falls back to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                if (payload is Int) {
                    when (payload) {
                        0 -> binding.libGroup.visibility = if (libraryHidden) View.GONE else View.VISIBLE
                        1 -> {
                            binding.likeImage.setImageResource(
                                if (detail.userLike == 0) R.drawable.ic_video_unlike else R.drawable.ic_video_liked
                            )
                            val likeCount = detail.likeNum
                            binding.likeNum.text = when {
                                likeCount < 100 -> binding.root.context.getString(R.string.video_like_num_little)
                                likeCount < 10000 -> likeCount.toString()
                                else -> binding.root.context.getString(R.string.video_like_num_desc, DecimalFormat("0.#").format(detail.likeNum / 10000.0))
                            }
                            binding.likeImage.setOnClickListener(RunClickListener(this, detail, detail))
                        }
                        2 -> {
                            album?.let { book ->
                                val context = binding.root.context
                                val shortName = book.name.substring(0, minOf(10, book.name.length))
                                binding.intoCatalogDesc.text = context.getString(
                                    R.string.video_into_catalog_desc, shortName, book.chapterCount.toString()
                                )
                            }
                        }
                    }
                }
            }
        }

        payloads.toString()
    }

    override fun getItemCount() = videos.size

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.absoluteAdapterPosition
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val vh = holder as PaymentViewHolder
        super.onViewDetachedFromWindow(vh)
        vh.absoluteAdapterPosition
        // Unlock views added to a page are dropped once it leaves the window, so a reused holder
        // starts with an empty unlockGroup.
        if (vh.binding.unlockGroup.childCount > 0) {
            vh.binding.unlockGroup.removeAllViews()
        }
    }
}
