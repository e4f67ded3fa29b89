/*
 * Builds the RecyclerView content of a home-style page from server recommendation blocks, followed
 * by a list of extra books, using an Epoxy controller fed with three values. Callers push state
 * through setHomePage, addMoreBooks, refreshData and the showLoadMore methods. Each of these
 * stores its part in the controller's fields and calls setData, which makes Epoxy run buildModels
 * with the stored block list, the accumulated extra books and their title. buildModels picks one
 * or more models per block by its numeric type, gives every model an id and a span size, and
 * routes item clicks and visibility changes to private forwarders. The forwarders pass these
 * events to the listeners the host registers through the public setters, and drop them when no
 * listener is set.
 */
package group.video.common.ui.home

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed3EpoxyController
import app.model.Book
import app.model.StoreRecommend
import app.model.UpdateBookList
import group.video.common.ui.home.epoxy_models.LoadMoreEndedItem_
import group.video.common.ui.home.epoxy_models.LoadMoreFailedItem_
import group.video.common.ui.home.epoxy_models.TitleLikeItem_
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.home.models.BookGridItemModel
import app.home.models.BookGridSmallItemModel
import app.home.models.BookLikeItemModel
import app.home.models.BookListItemModel
import app.home.models.BookListLiteItemModel
import app.home.models.BookListSmallItemModel
import app.home.models.ChannelsItemModel
import app.home.models.ChannelsWithTitleItemModel
import app.home.models.HomeBannerItemModel
import app.home.models.HorizontalScrollerModel
import app.home.models.LoadMoreViewItemModel as LoadMoreItemModel
import app.home.models.RankingRecommendItemModel
import app.home.models.TagsItemModel
import app.home.models.TitleItemModel
import app.home.models.TopTagsItemModel
import app.home.models.TopicStreamerItemModel
import app.home.ItemSensorData
import dimens.Dimens.dpToPx

/**
 * pageName is appended to most model ids, so the same book or block gets different ids under
 * different page names. The three typed data arguments are the nullable block list, the extra
 * books and the title shown above those books.
 */
class HomeController(private val pageName: String): Typed3EpoxyController<List<StoreRecommend>?, List<Book>, String>() {

    companion object {
        const val TAG = "HomeController"
    }

    /**
     * These span-size callbacks ignore their arguments and return a fixed span. 12 is used for
     * every full-width row (titles, banners, footers). When the grid's total span count is 12, the
     * values 6, 4 and 3 give two, three or four cells per row.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 12 }
    private val spanSize6 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 6 }
    private val spanSize4 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }


    /**
     * Holds a copy of the last block list given to setHomePage, so load-more and refresh calls can
     * rebuild the page without the host passing the blocks again.
     */
    private val recommendList = arrayListOf<StoreRecommend>()

    /**
     * Extra books appended by addMoreBooks. They accumulate across calls and are emptied only by
     * refreshData.
     */
    private val moreBooks = arrayListOf<Book>()

    /**
     * Every host callback is nullable and is called through ?.invoke, so events raised before a
     * setter runs are dropped. This callback receives banner visibility changes with the fixed
     * type string "2".
     */
    private var bannerItemVisibleChangeListener: ((type: String, bannerId: String, popPosition: String, show: Boolean, eventId: String, groupId: String) -> Unit)? = null

    /**
     * Receives show and hide changes of individual book cells, together with their ItemSensorData
     * positions.
     */
    private var bookItemVisibleChangeListener: ((show: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    /**
     * Receives full-visibility changes of book cells as recommendId, show flag and layout
     * position; a missing recommendIndex becomes 0.
     */
    private var bookItemFullVisibleChangeListener: ((recommendId: String, show: Boolean, layoutPos: Int) -> Unit)? = null

    /**
     * Single sink for every click. buildModels passes an integer type code, an optional payload,
     * an optional action string and optional sensor data.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    /**
     * Footer flags for the load-more row. They are read in the fixed order ended, failed, loading,
     * so when several are true only the first one is drawn. Setting one flag never clears the
     * others; only resetLoadMoreState does.
     */
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    /**
     * Title for the extra-books section. It comes from the last addMoreBooks call and refreshData
     * keeps it.
     */
    private var loadMoreTitle =""

    /**
     * Adds a title plus one model per book of a block and returns the running position counter,
     * advanced by the block's book count. The first maxCount books become full-width list rows and
     * the rest become three-per-row grid cells. Example: maxCount 1, four books, modelCount 10 and
     * indexInList 3 give one list row at global position 10, then grid cells at 11, 12 and 13 with
     * realPos 0, 1 and 2; the method returns 14. With maxCount 0 every book is a grid cell.
     */
    private fun getModels(
        recommend: StoreRecommend,
        maxCount: Int,
        modelCount: Int,
        indexInList: Int,
    ): Int {
        // A local copy is used so every book in the block takes its global position from the value
        // on entry, before the block's size is added.
        var tModelCount = modelCount
        // A block with null or empty books adds nothing, not even its title, and the counter is
        // returned unchanged.
        if (!recommend.books.isNullOrEmpty()) {
            getTitleModel(recommend, indexInList)
            recommend.books.forEachIndexed { index, book ->
                if (index < maxCount) {
                    // The id combines book id, posId and pageName so Epoxy can match this row
                    // across rebuilds. Unlike the ids built directly in buildModels, it leaves out
                    // the block type.
                    BookListItemModel()
                        .withId("bookListItem ${book.id} ${recommend.posId} $pageName")
                        .setBook(book)
                        .setRecommend(recommend)
                        .setSensorData(
                            ItemSensorData(
                                book.id.toString(),
                                index,
                                tModelCount + index,
                                indexInList,
                                recommend.posId.toString()
                            )
                        )
                        .setRealPos(index)
                        .withSpanSizeOverride(defaultSpanSize)
                        .setListener { boo, rec, action, sensorData ->
                            onItemClicked(
                                1,
                                Pair(boo.id.toString(), rec),
                                action,
                                sensorData
                            )
                        }
                        .setVisibleChangeListener { v, it ->
                            onItemVisibleChangeListener(v, it)
                        }
                        .setFullVisibleChangeListener { v, it ->
                            this@HomeController.onItemFullVisibleChangeListener(it.recommendId.toString(), v, it.recommendIndex?:0)
                        }
                        .addTo(this@HomeController)
                } else {
                    // realPos restarts at 0 for the grid part by subtracting maxCount, while the
                    // sensor data keeps the book's index within the whole block.
                    BookGridItemModel()
                        .setIdText("bookGridItem ${book.id}  ${recommend.posId} $pageName")
                        .setBook(book)
                        .setRecommend(recommend)
                        .setSensorData(
                            ItemSensorData(
                                book.id.toString(),
                                index,
                                tModelCount + index,
                                indexInList,
                                recommend.posId.toString()
                            )
                        )
                        .setRealPos(index - maxCount)
                        .setSpanSizeOverride(spanSize4)
                        .setListener { boo, rec, action, sensorData ->
                            onItemClicked(
                                1,
                                Pair(boo.id.toString(), rec),
                                action,
                                sensorData
                            )
                        }
                        .setVisibleChangeListener { v, it ->
                            onItemVisibleChangeListener(v, it)
                        }
                        .setFullVisibleChangeListener { v, it ->
                            this@HomeController.onItemFullVisibleChangeListener(it.recommendId.toString(), v, it.recommendIndex?:0)
                        }
                        .addTo(this@HomeController)
                }
            }
            // The counter grows by books, not by models, so the title row does not shift the
            // positions of later items.
            tModelCount += recommend.books.size
        }
        return tModelCount
    }

    /**
     * Adds the header row of a block; a click reports type 0 with the block itself. The value
     * passed to setLayout is 6 dp converted to pixels for the block at index 0, and 24 dp for any
     * later block.
     */
    private fun getTitleModel(recommend: StoreRecommend, indexInList: Int) {
        TitleItemModel()
            .setStringId("titleItem ${recommend.type} ${recommend.name} ${recommend.posId}")
            .setRecommend(recommend)
            .setLayout(dpToPx(if (indexInList==0) 6 else 24))
            .setClickListener { rec ->
                onItemClicked(0, rec)
            }.setSpanSizeOverride(defaultSpanSize)
            .addTo(this)
    }

    /**
     * Epoxy calls this with the three values of the latest setData. It walks the blocks in order,
     * then appends either a footer alone (when there are no extra books) or a title, the extra
     * books and a footer. modelCount is a running count of the data items placed so far and feeds
     * the global position in every ItemSensorData. It grows by a block's item count (books,
     * banners, navigations, tags or channels), not by the number of Epoxy models added.
     */
    override fun buildModels(
        data: List<StoreRecommend>?,
        books: List<Book>,
        moreTitle: String
    ) {
        var modelCount = 0
        // return@forEachIndexed inside a branch skips only the current block, like continue. A
        // null list builds no blocks and leaves modelCount at 0.
        data?.forEachIndexed { i, recommend ->
        when (recommend.type) {
            // Type 109: one banner model holds all of the block's banners. A click reports type 7
            // with the banner, and visibility changes go to the banner listener.
            109 -> {
                if (recommend.banners.isNullOrEmpty()) return@forEachIndexed
                HomeBannerItemModel()
                    .withId("homeBannerItem ${recommend.posId} ${recommend.type} $pageName")
                    .banners(recommend.banners)
                    .listener { _, banner ->
                        onItemClicked(7, banner)
                    }
                    .visibleChangeListener {  banner, _, show ->
                        onBannerVisibleChangeListener("2", banner.id, banner.popPosition, show, banner.eventId, banner.groupId)
                    }
                    .withSpanSizeOverride(defaultSpanSize)
                    .addTo(this)
                // The counter grows by the number of banners even though only one model was added.
                modelCount += recommend.banners.size
            }
            // Type 128: one half-width model per banner, so two sit side by side. The banner index
            // in each id keeps ids distinct within the block, and a click reports type 6.
            128 -> {
                if (recommend.banners.isNullOrEmpty()) return@forEachIndexed
                recommend.banners.forEachIndexed { index, recommendBanner ->
                    TopicStreamerItemModel()
                        .withId("topicStreamerItem ${recommend.type} ${recommend.name} ${recommend.posId} $index $pageName")
                        .posId(recommend.posId.toString())
                        .setRealPos(index)
                        .listener { posId, banner ->
                            // The clicked banner is reported with the block's position id as its id
                            onItemClicked(6, banner.copy(id = posId))

                        }.recommendBanner(recommendBanner)
                        .withSpanSizeOverride(spanSize6)
                        .visibleChangeListener { show, item ->
                            this@HomeController.onBannerVisibleChangeListener("2", item.id, item.popPosition, show, item.eventId, item.groupId)
                        }
                        .addTo(this)
                }
                modelCount += recommend.banners.size
            }
            // Type 130: a title plus a single horizontally scrolling model for all books. A click
            // reports type 1 with the pair the model passes, without action or sensor data.
            130 -> {
                if (recommend.books.isNullOrEmpty()) return@forEachIndexed
                getTitleModel(recommend, i)
                HorizontalScrollerModel()
                    .withId("horizontalScroller ${recommend.type} ${recommend.name} ${recommend.posId} $pageName")
                    .setRecommend(recommend)
                    .setListener { boo, recommend ->
                        onItemClicked(1, Pair(boo, recommend))
                    }
                    .withSpanSizeOverride(defaultSpanSize)
                    .addTo(this)
                modelCount += recommend.books.size
            }
            // Type 124: a title plus one quarter-width small grid cell per book, each with sensor
            // data built from the current counter.
            124 -> {
                if (recommend.books.isNullOrEmpty()) return@forEachIndexed
                getTitleModel(recommend, i)
                recommend.books.forEachIndexed { index, book ->
                    BookGridSmallItemModel()
                        .setIdText("bookGridSmallItem ${book.id} ${recommend.posId} ${recommend.type} $pageName")
                        .setBook(book)
                        .setRecommend(recommend)
                        .setSensorData(
                            ItemSensorData(
                                book.id.toString(),
                                index,
                                modelCount + index,
                                i,
                                recommend.posId.toString()
                            )
                        )
                        .setRealPos(index)
                        .setSpanSizeOverride(spanSize3)
                        .setListener { boo, recommend, action, sensorData ->
                            onItemClicked(
                                1,
                                Pair(boo.id.toString(), recommend),
                                action,
                                sensorData
                            )
                        }
                        .setVisibleChangeListener { v, it ->
                            onItemVisibleChangeListener(v, it)
                        }
                        .setFullVisibleChangeListener { v, it ->
                            this@HomeController.onItemFullVisibleChangeListener(it.recommendId.toString(), v, it.recommendIndex?:0)
                        }
                        .addTo(this)
                }
                modelCount += recommend.books.size
            }
            // Type 137: one model for all navigations, with no title row. A click reports type 3
            // with the navigation's action.
            137 -> {
                if (recommend.navigations.isNullOrEmpty()) return@forEachIndexed
                TagsItemModel()
                    .withId()
                    .setNavigations(recommend.navigations)
                    .setClickListener { navigation ->
                            onItemClicked(3, navigation.action)
                    }
                    .setSpanSizeOverride(defaultSpanSize)
                    .addTo(this)
                modelCount += recommend.navigations.size
            }
            // Type 133: a title plus one model for all top tags. A click reports type 9 with what
            // the model hands back.
            133 -> {
                if (recommend.topTags.isNullOrEmpty()) return@forEachIndexed
                getTitleModel(recommend, i)
                TopTagsItemModel()
                    .setStringId("topTagsItem ${recommend.type} ${recommend.name} ${recommend.posId} $pageName")
                    .setRecommend(recommend)
                    .setClickListener { topTags ->
                        onItemClicked(9, topTags)

                    }
                    .setSpanSizeOverride(defaultSpanSize)
                    .addTo(this)
                modelCount += recommend.topTags.size
            }
            // Type 134: one channels model with no title. A click reports type 10 with a posId and
            // title pair, and the counter grows by the channel count.
            134 -> {
                if (recommend.channels.isNullOrEmpty()) return@forEachIndexed
                ChannelsItemModel()
                    .setStringId("channelsItem ${recommend.posId} ${recommend.type} $pageName")
                    .setRecommend(recommend)
                    .setListener { posId, title ->
                        onItemClicked(10, Pair(posId, title))
                    }
                    .setSpanSizeOverride(defaultSpanSize)
                    .addTo(this)
                modelCount += recommend.channels.size
            }
            // Type 136 is built only when the block has banners, and it advances the counter by
            // the banner count. Its model receives the whole block, and a click reports type 10 as
            // in type 134.
            136 -> {
                if (recommend.banners.isNullOrEmpty()) return@forEachIndexed
                ChannelsWithTitleItemModel()
                    .setStringId("channelsWithTitleItem ${recommend.posId} ${recommend.type} $pageName")
                    .setRecommend(recommend)
                    .setListener { posId, title ->
                        onItemClicked(10, Pair(posId, title))
                    }
                    .setSpanSizeOverride(defaultSpanSize)
                    .addTo(this)
                modelCount += recommend.banners.size
            }
            // Types 105 and 106: a title plus one half-width lite row per book, giving two per
            // row.
            105, 106 -> {
                if (recommend.books.isNullOrEmpty()) return@forEachIndexed
                getTitleModel(recommend, i)
                recommend.books.forEachIndexed { index, book ->
                    BookListLiteItemModel()
                        .withId("bookListLiteItem ${book.id} ${recommend.posId} ${recommend.type} $pageName")
                        .setBook(book)
                        .setRecommend(recommend)
                        .setSensorData(
                            ItemSensorData(
                                book.id.toString(),
                                index,
                                modelCount + index,
                                i,
                                recommend.posId.toString()
                            )
                        )
                        .setRealPos(index)
                        .withSpanSizeOverride(spanSize6)
                        .setListener { boo, recommend, action, sensorData ->
                            onItemClicked(
                                1,
                                Pair(boo.id.toString(), recommend),
                                action,
                                sensorData
                            )
                        }
                        .setVisibleChangeListener { v, it ->
                            onItemVisibleChangeListener(v, it)
                        }
                        .setFullVisibleChangeListener { v, it ->
                            this@HomeController.onItemFullVisibleChangeListener(it.recommendId.toString(), v, it.recommendIndex?:0)
                        }
                        .addTo(this)
                }
                modelCount += recommend.books.size
            }
            // Type 102: every book becomes a full-width list row with no grid cells, and each id
            // includes the block type.
            102 -> {
                if (recommend.books.isNullOrEmpty()) return@forEachIndexed
                getTitleModel(recommend, i)
                recommend.books.forEachIndexed { index, book ->
                    BookListItemModel()
                        .withId("bookListItem ${book.id} ${recommend.posId} ${recommend.type} $pageName")
                        .setBook(book)
                        .setRecommend(recommend)
                        .setSensorData(
                            ItemSensorData(
                                book.id.toString(),
                                index,
                                modelCount + index,
                                i,
                                recommend.posId.toString()
                            )
                        )
                        .setRealPos(index)
                        .withSpanSizeOverride(defaultSpanSize)
                        .setListener { boo, rec, action, sensorData ->
                            onItemClicked(
                                1,
                                Pair(boo.id.toString(), rec),
                                action,
                                sensorData
                            )
                        }
                        .setVisibleChangeListener { v, it ->
                            onItemVisibleChangeListener(v, it)
                        }
                        .setFullVisibleChangeListener { v, it ->
                            this@HomeController.onItemFullVisibleChangeListener(it.recommendId.toString(), v, it.recommendIndex?:0)
                        }
                        .addTo(this)
                }
                modelCount += recommend.books.size
            }
            // Type 103: the first book is a list row and the rest are grid cells, via getModels.
            103 -> {
                modelCount = getModels(recommend, 1, modelCount, i)

            }
            // Type 123: the first two books are list rows and the rest are grid cells.
            123 -> {
                modelCount = getModels(recommend, 2, modelCount,i)
            }
            // Types 101, 113 and 114 draw every book as a grid cell.
            101, 113, 114 -> {
                modelCount = getModels(recommend, 0, modelCount,i)
            }
            // Type 116: the first book is a full-width small list row and each later book is a
            // quarter-width small grid cell whose realPos starts at 0. With five books, the cells
            // get realPos 0 to 3 while their sensor data keeps indices 1 to 4.
            116 ->{
                if (recommend.books.isNullOrEmpty()) return@forEachIndexed
                getTitleModel(recommend, i)
                recommend.books.forEachIndexed { item, it ->
                    if(item < 1){
                        BookListSmallItemModel()
                            .stringId("bookListSmallItem ${it.id} ${recommend.posId} ${recommend.type} $pageName")
                            .book(it)
                            .recommend(recommend)
                            .sensorData(
                                ItemSensorData(
                                    it.id.toString(),
                                    item,
                                    modelCount + item,
                                    i,
                                    recommend.posId.toString()
                                )
                            )
                            .realPos(item)
                            .withSpanSizeOverride(defaultSpanSize)
                            .listener { boo, recommend, action, sensorData ->
                                onItemClicked(1, Pair(boo.id.toString(), recommend), action, sensorData)
                            }
                            .visibleChangeListener { v, it ->
                                onItemVisibleChangeListener(v, it)
                            }
                            .fullVisibleChangeListener { v, it ->
                                this@HomeController.onItemFullVisibleChangeListener(it.recommendId.toString(), v, it.recommendIndex?:0)
                            }
                            .addTo(this)
                    }else BookGridSmallItemModel()
                        .setIdText("bookGridSmallItem ${it.id} ${recommend.posId} ${recommend.type} $pageName")
                        .setBook(it)
                        .setRecommend(recommend)
                        .setSensorData(
                            ItemSensorData(
                                it.id.toString(),
                                item,
                                modelCount + item,
                                i,
                                recommend.posId.toString()
                            )
                        )
                        .setRealPos(item-1)
                        .setSpanSizeOverride(spanSize3)
                        .setListener { boo, recommend, action, sensorData ->
                            onItemClicked(
                                1,
                                Pair(boo.id.toString(), recommend),
                                action,
                                sensorData
                            )
                        }
                        .setVisibleChangeListener { v, it ->
                            onItemVisibleChangeListener(v, it)
                        }
                        .setFullVisibleChangeListener { v, it ->
                            this@HomeController.onItemFullVisibleChangeListener(it.recommendId.toString(), v, it.recommendIndex?:0)
                        }
                        .addTo(this)
                }
                modelCount += recommend.books.size

            }
            // Type 135: a title plus one ranking model for all books. A click reports type 1 with
            // the posId and title pair, and the counter grows by the book count.
            135 ->{
                if (recommend.books.isNullOrEmpty()) return@forEachIndexed
                getTitleModel(recommend, i)
                RankingRecommendItemModel()
                    .setStringId("rankingRecommendItem ${recommend.type} ${recommend.name} ${recommend.posId} $pageName")
                    .setSpanSizeOverride(defaultSpanSize)
                    .setRecommend(recommend)
                    .setListener { posId, title ->
                        onItemClicked(1, Pair(posId, title))
                    }
                    .addTo(this)
                modelCount += recommend.books.size
            }
            else -> {
                // Any other type, including unknown ones, falls back to all-grid getModels, which
                // draws nothing when the block has no books.
                modelCount = getModels(recommend, 0, modelCount, i)
            }
        }
    }
        // With no extra books, the footer follows the blocks directly. Example: after showLoadMore
        // and then showLoadMoreFailed, both flags are true and the failed row wins because it is
        // checked first.
        if (books.isEmpty()) {
            if (showLoadMoreEnded) {
                LoadMoreEndedItem_()
                    .withLoadMoreEndedId()
                    .withLoadMoreEndedSpanSize(defaultSpanSize)
                    .addTo(this)
            } else if (showLoadMoreFailed) {
                LoadMoreFailedItem_()
                    .withLoadMoreFailedId()
                    .withLoadMoreFailedSpanSize(defaultSpanSize)
                    .addTo(this)
            }else if (showLoadMore){
                LoadMoreItemModel()
                    .loadMoreId()
                    .withLoadMoreSpanSize(defaultSpanSize)
                    .addTo(this)

            }
        }
        // With extra books, a title row, the books and then the same footer chain are appended
        // after the blocks.
        if (books.isNotEmpty()) {

            // The title text is the moreTitle argument, which every caller of setData inside this
            // class fills from loadMoreTitle.
            TitleLikeItem_()
                .withMoreBooksId()
                .title(moreTitle)
                .withTitleLikeSpanSize(defaultSpanSize)
                .addTo(this)

            // Each extra book gets a full-width row. Its sensor data uses the book's own index
            // both as its index and as its block index, a fixed posId string, and a global
            // position that continues from the final block counter. A normal click reports type 8.
            // The guess click reports type 1 with the book id, "0" in place of a block, and the
            // action "guess". No full-visibility listener is set on these rows.
            books.forEachIndexed { index, book ->
                BookLikeItemModel()
                    .setStringId("bookLikeItem ${book.id} $pageName")
                    .setBook(book)
                    .setSensorData(
                        ItemSensorData(
                            book.id.toString(),
                            index,
                            modelCount + index,
                            index,
                            "10000"
                        )
                    )
                    .setClickListener { boo, item ->
                        onItemClicked(
                            8,
                            Pair(boo, item)
                        )
                    }
                    .setGuessClickListener { book, sensorData ->
                        onItemClicked(
                            1,
                            Pair(book.id.toString(), "0"),
                            "guess",
                            sensorData
                        )

                    }
                    .setVisibleChangeListener { v, it ->
                        onItemVisibleChangeListener(v, it)
                    }
                    .setSpanSizeOverride(defaultSpanSize)
                    .addTo(this)
            }
            // Same precedence as the footer above: ended first, then failed, then loading.
            if (showLoadMoreEnded) {
                LoadMoreEndedItem_()
                    .withLoadMoreEndedId()
                    .withLoadMoreEndedSpanSize(defaultSpanSize)
                    .addTo(this)
            } else if (showLoadMoreFailed) {
                LoadMoreFailedItem_()
                    .withLoadMoreFailedId()
                    .withLoadMoreFailedSpanSize(defaultSpanSize)
                    .addTo(this)
            }else if (showLoadMore){
                LoadMoreItemModel()
                    .loadMoreId()
                    .withLoadMoreSpanSize(defaultSpanSize)
                    .addTo(this)

            }
        }
    }
    /**
     * Model lambdas call these forwarders, which read the listener fields at event time. A
     * listener set after a build therefore still receives events from models built earlier.
     */
    private fun onBannerVisibleChangeListener(
        type: String,
        id: String,
        popPosition: String,
        show: Boolean,
        eventId: String,
        groupId: String
    ) {
        bannerItemVisibleChangeListener?.invoke(type, id, popPosition, show, eventId, groupId)
    }

    /**
     * content, action and sensorData default to null, so title, banner and tag clicks can pass
     * only a type code and a payload.
     */
    private fun onItemClicked(type: Int, content: Any? = null, action: String? = null, sensorData: ItemSensorData?=null) {
        epoxyOnItemClickListener?.onClick(type, content, action, sensorData)
    }

    private fun onItemVisibleChangeListener(show: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(show, sensorData)
    }

    private fun onItemFullVisibleChangeListener(recommendId: String, show: Boolean, layoutPos: Int) {
        bookItemFullVisibleChangeListener?.invoke(recommendId, show, layoutPos)
    }

    /**
     * Each setter replaces any previous listener, and passing null turns those events off. The
     * setters only store the callback and do not rebuild.
     */
    fun setOnBannerVisibleChangeListener(
        onBannerVisibleChangeListener: ((type: String, bannerId: String, popPosition: String, show: Boolean, eventId: String, groupId: String) -> Unit)?
    ) {
        this.bannerItemVisibleChangeListener = onBannerVisibleChangeListener
    }

    fun setOnBookItemVisibleChangeListener(onBookItemVisibleChangeListener: ((show: Boolean, sensorData: ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = onBookItemVisibleChangeListener
    }

    fun setOnBookItemFullVisibleChangeListener(onBookItemFullVisibleChangeListener: ((recommendId: String, show: Boolean, layoutPos: Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = onBookItemFullVisibleChangeListener
    }


    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    /**
     * Appends a page of extra books, clears every footer flag and rebuilds. A null list adds
     * nothing but still clears the flags, and a null title replaces any earlier title with an
     * empty string.
     */
    fun addMoreBooks(books: UpdateBookList){
        loadMoreTitle = books.title.orEmpty()
        moreBooks.addAll(books.list.orEmpty())
        resetLoadMoreState()
        setData(recommendList, moreBooks, loadMoreTitle)
    }

    /**
     * Drops the extra books and rebuilds. The footer flags and loadMoreTitle stay as they were.
     */
    fun refreshData(){
        moreBooks.clear()
        setData(recommendList, moreBooks, loadMoreTitle )
    }

    /**
     * The count covers every extra book added since the last refreshData.
     */
    fun getMoreBooksSize(): Int{
        return moreBooks.size
    }

    fun hasMoreBooks(): Boolean{
        return moreBooks.isNotEmpty()
    }
    /**
     * Only clears the flags and does not rebuild, so the change shows at the next setData.
     */
    fun resetLoadMoreState(){
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Replaces the stored blocks with the items of list and rebuilds with the current extra books.
     * Later changes to list itself do not reach recommendList.
     */
    fun setHomePage(list: List<StoreRecommend>){
        recommendList.clear()
        recommendList.addAll(list)
        setData(list, moreBooks, loadMoreTitle)
    }

    /**
     * Each show method sets one flag and rebuilds at once. Only resetLoadMoreState and
     * addMoreBooks clear the flags, so calling showLoadMoreEnded after showLoadMore leaves both
     * set and shows the ended row.
     */
    fun showLoadMore(){
        showLoadMore = true
        setData(recommendList, moreBooks, loadMoreTitle)
    }

    /**
     * Once set, this flag hides the failed and loading rows until the flags are reset.
     */
    fun showLoadMoreEnded(){
        showLoadMoreEnded = true
        setData(recommendList, moreBooks, loadMoreTitle)
    }
    /**
     * This flag outranks the loading row but not the ended row.
     */
    fun showLoadMoreFailed(){
        showLoadMoreFailed = true
        setData(recommendList, moreBooks, loadMoreTitle)
    }

}
