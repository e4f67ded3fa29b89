package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks.MultiCallback
import app.click.EventHandler
import app.content2.CallbackDispatcher
import items.VideoEntryItem
import items.VideoItem
import locator.AppLocale
import app.model.Book
import app.model.Chapter
import app.model.ReadLog
import app.account.ContentRepository
import app.account.HistoryRepository
import resource.ResourceStatus
import utils.ListUtils

/**
 * State for one video; creating it starts every load, and all subscriptions are tied to
 * disposables.
 */
internal class VideoPlayerViewModel(
    val videoId: Int
) : ViewModel() {
    var isLoading = false
    var isLoaded = false
    var currentIndex = 0
    var currentBook: Book? = null
    /**
     * Every load below adds its subscription to this container, and onCleared empties it.
     */
    val disposables = ii.b_2()
    val historyRepository = AppLocale.historyRepository() as HistoryRepository
    val contentRepository = AppLocale.contentRepository() as ContentRepository
    val reloadSignal = dj.b_2<Boolean>()
    val chapters = dj.a_2<List<Chapter>>()
    val book = dj.a_2<Book>()
    val readLog = dj.a_2<ReadLog>()
    val videoItem = dj.a_2<VideoItem>()
    val resourceStatus = dj.a_2<ResourceStatus>()
    val playStatus = dj.a_2<Pair<Boolean, Int>>()
    val chapterUpdate = dj.b_2<Pair<Int, Boolean>>()
    val entryItem = dj.b_2<VideoEntryItem>()

    /**
     * The status is set to Loading before any load starts.
     */
    init {
        resourceStatus.f(ResourceStatus.Loading)
        loadEpisodes()
        loadVideoList()
        loadDetail()
        loadWatchState()

        // Fired last, after loadWatchState has subscribed to reloadSignal.
        reloadSignal.f(true)
    }

    internal companion object {
        fun play(
            viewModel: VideoPlayerViewModel, videoId: Int, episodeId: Int,
            downloadable: Boolean = false, cacheVideo: Boolean = false,
            fromList: Boolean = false
        ) {
            // Argument names shift here: videoId becomes chapterIndex and episodeId becomes
            // bookId, while downloadable, cacheVideo and fromList map to autoPlay, interrupt and
            // notify.
            viewModel.disposables.b(viewModel.buildPlaySource(
                chapterIndex = videoId, bookId = episodeId, autoPlay = downloadable,
                interrupt = cacheVideo, notify = fromList).q())
        }
    }

    internal class VideoPlayerViewModelFactory(
        val videoId: Int
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other ViewModel class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(VideoPlayerViewModel::class.java)) {
                return VideoPlayerViewModel(videoId) as T
            }

            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    fun buildPlaySource(
        chapterIndex: Int, bookId: Int,
        autoPlay: Boolean, interrupt: Boolean,
        notify: Boolean
    ): fi.q_2<VideoItem> {
        // chapterIndex picks a chapter within this model's videoId; bookId only reaches
        // ChapterItemMapper.
        val playSource = historyRepository.observeBookList(videoId, chapterIndex, notify, true)
        val observable = playSource.m(ChapterItemMapper(this, bookId, autoPlay, interrupt))

        val consumer = ViewModelConsumer(this, 1)
        return ui.d_2(observable, consumer)
    }

    fun getChapterItem(index: Int) {
        val flow = contentRepository.fetchSuggestions(videoId.toString())
        val dispatcher = ActionDispatcher(this, index, 0)

        disposables.b(ui.d_2(flow, dispatcher).q())
    }

    fun loadWatchState() {
        val disposable = reloadSignal.l(ViewModelErrorHandler(this)).g(EventHandler(this, 5)).r()

        disposables.b(disposable)
    }

    fun loadDetail() {
        val disposables = this.disposables
        // Sends a one-element list holding this video's id as a string.
        val source = contentRepository.fetchBooksByIds(ListUtils.singleItem(videoId.toString()))

        val consumer = ViewModelConsumer(this, 0)

        disposables.b(ui.d_2(source, consumer).q())
    }

    fun loadVideoList() {
        val source = historyRepository.fetchChapterStatus(videoId, true)

        val callback = MultiCallback(this, 5)

        disposables.b(ui.d_2(source, callback).q())
    }

    fun loadEpisodes() {
        val source = historyRepository.getBookInfo(videoId)

        val dispatcher = CallbackDispatcher(this, 7)
        val observable = ui.f_2(source, dispatcher)

        val errorHandler = ViewModelErrorHandler(this)
        val disposable = ui.c_2(observable, errorHandler).q()

        disposables.b(disposable)
    }

    override fun onCleared() {
        disposables.f()
    }
}
