/*
 * Loads the home tag list and the genre list and publishes both through Rx subjects that
 * HomeFragment observes. Both loads start as soon as the model is constructed, and each later call
 * adds another subscription to one CompositeDisposable, which is disposed in onCleared.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.ComicApi
import api.service.TagApi
import app.account.ChannelRepository
import locator.AppLocale
import resource.Resource
import app.model.Book
import app.model.ReadLogItem
import app.model.StoreRecommend
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class HomeViewModel(val repository: TagApi, private val pageRepository: ComicApi, private val categoryId: Int) :
    ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * As a BehaviorSubject, it replays the latest loading, success or error state to each new
     * subscriber, such as a recreated view.
     */
    val booksSubject = BehaviorSubject.create<Resource<List<StoreRecommend>>>()

    val groupsSubject = PublishSubject.create<Resource<List<Book>>>()

    init {
        // Created but never used.
        PublishSubject.create<String>()
    }

    val itemsSubject = BehaviorSubject.create<List<ReadLogItem>>()

    var shouldRefresh = true

    /** Cleared when the continue-reading card is closed on the discover tab. */
    var showFloat = true

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the subject
     * declarations. Otherwise loadData and loadGroups would emit into fields that are still null.
     */
    init {
        loadData(false)
        loadGroups()
    }

    class HomeViewModelFactory(private val categoryId: Int) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class other than HomeViewModel is rejected.
            return if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                HomeViewModel(
                    ChannelRepository(AppLocale.store),
                    AppLocale.comicApi(),
                    categoryId = categoryId
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    fun loadData(forceRefresh: Boolean) {
        // Null entries are dropped, and repeated equal lists from the same fetch are suppressed.
        val loadData = repository.fetchTagList(null, forceRefresh, categoryId)
            .map { it.orEmpty().filterNotNull() }
            .distinctUntilChanged()

        disposables.add(
            loadData.doOnSubscribe { booksSubject.onNext(Resource.loading(null)) }
                .subscribe({ booksSubject.onNext(Resource.success(it)) }, { booksSubject.onNext(Resource.error(it)) })
        )
    }

    fun loadGroups() {
        // Errors are ignored, so itemsSubject keeps its previous list when a fetch fails.
        disposables.add(pageRepository.fetchGenres(0).subscribe({ itemsSubject.onNext(it.orEmpty().filterNotNull()) }, {}))

    }

    override fun onCleared() {
        disposables.dispose()
    }
}
