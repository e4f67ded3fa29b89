/*
 * Holds the video player screen's data for one book, keyed by screenId, and exposes it through Rx
 * subjects that the screen observes. Construction marks the state as loading and starts loading
 * episodes, chapter status, book details and watch state. Each load subscribes with empty handlers
 * and passes results to callback objects that receive this view model. Play requests go through
 * buildPlaySource, and like and read-log calls go to the remote API on the io scheduler. Every
 * subscription is added to disposables, which onCleared disposes.
 */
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
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import bookshelf.DispatchEvent
import com.elritix.data.network.model.ReadLogModel

class VideoPlayerViewModel(
    @JvmField val screenId: Int
) : ViewModel() {
    @JvmField var isLoading = false
    var isLoaded = false
    @JvmField var currentIndex = 0
    @JvmField var playSource: Book? = null
    /** Set once a chapter is shown in full; the back press then offers add-to-library. */
    @JvmField var isFullScreen = false
    /**
     * After onCleared disposes it, any disposable added later is disposed at once, so late loads
     * never run.
     */
    @JvmField val disposables = CompositeDisposable()
    @JvmField val playRepository = HistoryRepository(AppLocale.store)
    val contentRepository = AppLocale.comicApi() as ContentRepository
    /**
     * As a PublishSubject, it delivers only to subscribers present at onNext, so loadWatchState
     * must subscribe before init emits.
     */
    val reloadSignal = PublishSubject.create<Boolean>()
    /**
     * The BehaviorSubjects replay their latest value to each new subscriber, so the screen still
     * gets data when it subscribes after a load has finished.
     */
    @JvmField val items = BehaviorSubject.create<List<Chapter>>()
    @JvmField val sourceSubject = BehaviorSubject.create<Book>()
    val detailSubject = BehaviorSubject.create<ReadLog>()
    @JvmField val itemSubject = BehaviorSubject.create<VideoItem>()
    @JvmField val stateSubject = BehaviorSubject.create<ResourceStatus>()
    @JvmField val progressSubject = BehaviorSubject.create<Pair<Boolean, Int>>()
    /**
     * pageSubject and selectedSubject are PublishSubjects, so events sent while nobody is
     * subscribed are lost.
     */
    @JvmField val pageSubject = PublishSubject.create<Pair<Int, Boolean>>()
    @JvmField val selectedSubject = PublishSubject.create<VideoEntryItem>()

    init {
        // Loading is emitted before any load starts, so observers see it before any result.
        stateSubject.onNext(ResourceStatus.Loading)
        loadEpisodes()
        loadVideoList()
        loadDetail()
        loadWatchState()

        // The first watch-state load is triggered here, after loadWatchState has subscribed.
        reloadSignal.onNext(true)
    }

    companion object {
        /**
         * The parameters map to buildPlaySource as videoId to chapterIndex, episodeId to bookId,
         * downloadable to autoPlay, cacheVideo to interrupt and fromList to notify.
         */
        fun play(
            viewModel: VideoPlayerViewModel, videoId: Int, episodeId: Int,
            downloadable: Boolean = false, cacheVideo: Boolean = false,
            fromList: Boolean = false
        ) {
            // Both result and error handlers are empty, so failures are dropped and only the
            // chain's own side effects take place.
            viewModel.disposables.add(viewModel.buildPlaySource(
                chapterIndex = videoId, bookId = episodeId, autoPlay = downloadable,
                interrupt = cacheVideo, notify = fromList).subscribe({}, {}))
        }
    }

    class VideoPlayerViewModelFactory(
        val videoId: Int
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast to T is correct only because VideoPlayerViewModel was checked as
         * assignable to modelClass. Any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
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
    ): Single<VideoItem> {
        // chapterIndex picks a chapter within this model's screenId; bookId only reaches
        // ChapterItemMapper.
        val playSource = playRepository.observeBookList(screenId, chapterIndex, notify, true)
        // bookId, autoPlay and interrupt go only to ChapterItemMapper, while notify goes only to
        // observeBookList.
        val observable = playSource.map(ChapterItemMapper(this, bookId, autoPlay, interrupt))

        val consumer = ViewModelConsumer(this, 1)
        // The Single is returned unsubscribed. ViewModelConsumer runs on each successful result
        // once a caller such as play subscribes.
        return observable.doOnSuccess(consumer)
    }

    fun getChapterItem(index: Int) {
        // Suggestions are fetched by screenId as a string, and ActionDispatcher receives the
        // requested index.
        val flow = contentRepository.fetchSuggestions(screenId.toString())
        val dispatcher = ActionDispatcher(this, index, 0)

        disposables.add(flow.doOnSuccess(dispatcher).subscribe({}, {}))
    }

    fun loadWatchState() {
        // Each reload value is mapped to a Single that flatMapSingle merges, so overlapping
        // reloads can run at once. An error from any inner Single ends this subscription, and
        // later reload signals are no longer observed.
        val disposable = reloadSignal.flatMapSingle(ViewModelErrorHandler(this)).doOnNext(EventHandler(this, 5)).subscribe({}, {})

        disposables.add(disposable)
    }

    fun loadDetail() {
        val disposables = this.disposables
        // Details are requested for a one-element list holding only this screen's id.
        val source = contentRepository.fetchBooksByIds(listOf(screenId.toString()))

        val consumer = ViewModelConsumer(this, 0)

        disposables.add(source.doOnSuccess(consumer).subscribe({}, {}))
    }

    fun loadVideoList() {
        val source = playRepository.fetchChapterStatus(screenId, true)

        val callback = MultiCallback(this, 5)

        disposables.add(source.doOnSuccess(callback).subscribe({}, {}))
    }

    fun loadEpisodes() {
        val source = playRepository.getBookInfo(screenId)

        val dispatcher = CallbackDispatcher(this, 7)
        @Suppress("UNCHECKED_CAST")
        val observable = source.flatMap { dispatcher.apply(it) as Single<VideoItem> }

        val errorHandler = ViewModelErrorHandler(this)
        // The error handler sees the error before the empty error consumer passed to subscribe.
        val disposable = observable.doOnError(errorHandler).subscribe({}, {})

        disposables.add(disposable)
    }

    /**
     * Likes the chapter, or cancels its like when [isLiked]; on success the pair (chapterId,
     * isLiked) goes to pageSubject.
     */
    fun cancelOrAdd(chapterId: Int, isLiked: Boolean) {
        val api = playRepository.container.remote.api
        val call = if (isLiked) api.cancelLike(screenId.toString(), chapterId.toString())
        else api.like(screenId.toString(), chapterId.toString())
        // The request runs on the io scheduler. The success handler is DispatchEvent, and errors
        // are ignored.
        disposables.add(call.subscribeOn(Schedulers.io())
            .doOnSuccess(DispatchEvent(this, chapterId, isLiked, 0)).subscribe({}, {}))
    }

    /** Saves the chapter now shown as this book's reading position on the server. */
    fun increaseReadLog(chapterId: Int, title: String) {
        // readTime is in whole seconds, so 12,345,678 ms becomes 12,345.
        val log = ReadLogModel(bookId = screenId, chapterId = chapterId, chapterTitle = title,
            readTime = (System.currentTimeMillis() / 1000).toInt())
        disposables.add(playRepository.container.remote.api.saveReadLog(log)
            .subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    override fun onCleared() {
        // Disposing here cancels every pending load and request started by this model.
        disposables.dispose()
    }
}
