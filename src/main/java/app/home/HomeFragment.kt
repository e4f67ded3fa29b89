/*
 * Builds the home screen as an Epoxy grid inside a pull-to-refresh layout, fed by three view
 * models: HomeViewModel and RecommendViewModel are shared with the activity, and BannerViewModel
 * belongs to this fragment. onViewCreated creates the state helper and the controller, wires the
 * listeners, and subscribes to the view-model streams on the main thread, passing each result to a
 * small callback object that holds this fragment. The visibility tracker is attached in onResume
 * and detached in onPause. onDestroyView removes the references that the helper and controller
 * keep to this fragment.
 */
package app.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import locator.AppLocale
import app.actiondialog.BannerViewModel
import app.binding.HomePageBinding
import app.callbacks.MultiCallback
import app.callbacks2.ClickDispatcher
import app.clicks.ScreenClickListener
import app.store2.CallbackDispatcher
import app.handlers.RecommendResultCallback
import app.model.ReadLogItem
import app.payment2.BaseFragment
import app.recommend.RecommendViewModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lorsania.app.R
import group.video.common.ui.home.HomeController
import group.video.common.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeFragment : BaseFragment<HomePageBinding>(3) {

    /**
     * True during the first 24 hours after install (24 * 3600_000 = 86,400,000 ms). For example,
     * an app installed at T still counts as new at T + 23h. If the package lookup fails, the
     * install time falls back to now, so the app is treated as newly installed.
     */
    private val isNewInstall by lazy {
        val context = requireContext()
        val installTime = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
        val threshold = installTime + 24 * 3600_000
        System.currentTimeMillis() < threshold
    }

    /**
     * These lateinit fields are only assigned in onViewCreated, so reading them earlier
     * (onDestroyView included) throws.
     */
    lateinit var stateHelper: DefaultStateHelper
    lateinit var homeController: HomeController
    lateinit var modelBuildListener: DelayedPostCallback
    lateinit var loadMoreListener: HomeLoadMoreListener

    /**
     * Scoped to the activity. The factory's category (1 for a new install, 0 otherwise) only takes
     * effect when the model is first created for that activity, and later fragments reuse that
     * instance.
     */
    val homeViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            HomeViewModel.HomeViewModelFactory(if (isNewInstall) 1 else 0)
        )[HomeViewModel::class.java]
    }

    val rankingViewModel by lazy {
        ViewModelProvider(this, BannerViewModel.Factory())[BannerViewModel::class.java]
    }

    /**
     * Attached to the list only between onResume and onPause.
     */
    val epoxyController by lazy { EpoxyVisibilityTracker() }

    private val recommendViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            RecommendViewModel.RecommendViewModelFactory()
        )[RecommendViewModel::class.java]
    }

    val visibilityCheck by lazy { VisibilityCheckTask(this) }

    /**
     * Exposed as a plain field so other classes can read and write it directly.
     */
    @JvmField
    var selectedBook: ReadLogItem? = null
    private var lastEventTime: Long = 0

    /**
     * Each listener cleared here was built with this fragment, so clearing them stops the
     * controller from holding it after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stateHelper.statusLayout = null
        homeController.setOnBookItemVisibleChangeListener(null)
        homeController.setOnBannerVisibleChangeListener(null)
        homeController.setOnBookItemFullVisibleChangeListener(null)
        homeController.setOnEpoxyItemClickedListener(null)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        // The fragment framework attaches the returned view itself, so it is not added to the
        // container here.
        return HomePageBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onUpToValueChanged(value: Int) {
        binding.homeRewardsPurchasePercent.isVisible = true
        // The placeholder is filled with String.format, so it must contain a matching integer
        // specifier.
        binding.homeRewardsPurchasePercent.text =
            requireContext().getString(R.string.up_to_placeholder).format(value)
    }

    override fun onDownloadValueChanged() {
    }

    override fun onPause() {
        super.onPause()
        epoxyController.detach(binding.homePageList)
    }

    override fun onResume() {
        super.onResume()
        if (homeViewModel.shouldRefresh)
            homeViewModel.loadGroups()
        epoxyController.attach(binding.homePageList)
        // Waits until the list has been laid out, then resets the tracker so that items on screen
        // after a return are reported as visible again.
        binding.root.doOnPreDraw {
            epoxyController.clearVisibilityStates()
            epoxyController.requestVisibilityCheck()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateHelper = DefaultStateHelper(binding.homePageState).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state, getString(R.string.there_is_nothing)
            )
            setErrorContent(
                getString(R.string.something_went_wrong)
            ) { homeViewModel.loadGroups() }
        }
        binding.homePageRefresh.setScollUpChild(
            binding.homePageList
        )

        // An item counts as partially visible once 75% of its area is on screen.
        epoxyController.partialImpressionThresholdPercentage = 75
        homeController = HomeController("home").apply {
            setOnEpoxyItemClickedListener(HomeItemClickListener(this@HomeFragment))
            setOnBookItemVisibleChangeListener(SensorDataCallback(this@HomeFragment))
            setOnBookItemFullVisibleChangeListener(RecommendExposureAction(this@HomeFragment))
            setOnBannerVisibleChangeListener(BannerEventAction(this@HomeFragment))
        }
        // VisibilityCheckTask removes this listener again once it has run a check.
        modelBuildListener = DelayedPostCallback(this)
        homeController.addModelBuildListener(modelBuildListener)


        binding.homePageList.apply {
            // With no item animator, rebuilt models are swapped in without change animations.
            itemAnimator = null
            setDelayMsWhenRemovingAdapterOnDetach(1)
            // The row has 12 spans, and the controller's lookup decides each item's width; an item
            // that returns 4 takes a third of the row.
            val grid = GridLayoutManager(requireContext(), 12)
            grid.spanSizeLookup = homeController.getSpanSizeLookup()
            layoutManager = grid
            adapter = homeController.getAdapter()
            addItemDecoration(
                HomeItemDecoration()
            )
            // layoutManager was assigned just above, so the listener receives the 12-span grid.
            loadMoreListener = HomeLoadMoreListener(
                this@HomeFragment,
                layoutManager ?: GridLayoutManager(
                    requireContext(),
                    6
                )
            )
            addOnScrollListener(loadMoreListener)
            // A pull reloads everything: the genre groups, a forced tag list, the recommendation
            // feed from a reset API state, and the banners.
            binding.homePageRefresh.setOnRefreshListener {
                homeViewModel.loadGroups()
                homeViewModel.loadData(true)
                recommendViewModel.resetApi()
                recommendViewModel.loadData(isRefresh = true, shouldRefreshAll = true)
                rankingViewModel.refresh()
            }
        }

        binding.homeRewardsPurchase.setOnClickListener {
            InfoHelper.setFineLabel(source = "home")
            // Only logged-in users send the click event, but the top-up dialog opens either way.
            if (AppLocale.isLoggedIn()) {
                val wrapper = Wrapper(Event.CLICK_REWARDS)
                wrapper.putExtra("source", "home")
                Event.send(wrapper)
            }
            TopUpDialogFragment.Builder(
                "home"
            ).show(childFragmentManager, TopUpDialogFragment.url)
        }

        // The continue-reading card: a tap opens the last-read book, the close button hides it.
        binding.homeFloat.container.setOnClickListener(ClickDispatcher(this, 9))
        binding.homeFloat.floatClose.setOnClickListener(ScreenClickListener(this, 12))

        binding.homeFloat.popAdButton.setOnClickListener({
            launchPopAd(
                index = 0,
                fm = parentFragmentManager,
                source = DkReportHelper.PagePath.PAGE_HOME
            )
        })
        binding.homeFloat.screenAdButton.setOnClickListener(
            {
                InfoHelper.setFineLabel(DkReportHelper.Sources.POP)
                // Posting defers the launch until the current click has finished dispatching.
                Handler(Looper.getMainLooper()).post {
                    launchScreenAd(
                        DkReportHelper.PagePath.PAGE_HOME,
                        null,
                        false,
                        parentFragmentManager
                    )
                }
            })

        // Every stream is observed on the main thread because its callbacks touch views. All of
        // the subscriptions go into the fragment's disposables.
        disposables.add(
            homeViewModel.itemsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .map(ScrollToTopListener(this@HomeFragment))
                .subscribe(MultiCallback(this, 24))
        )

        val booksDisposable = homeViewModel.booksSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(UiEventHandler(this@HomeFragment, 0))
            .subscribe()

        val groupsDisposable = homeViewModel.groupsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CallbackDispatcher(this@HomeFragment, 4))
            .subscribe()

        val recommendDisposable = recommendViewModel.observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RecommendResultCallback(this@HomeFragment, 29)
            )

        // A value of 1 becomes true and any other value becomes false before it reaches the
        // scroll-to-top handler.
        val scrollDisposable = recommendViewModel.scrollToTopSubject.hide().map { i -> i == 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                ScrollToTopListener(this@HomeFragment)
            )
            .subscribe()

        disposables.addAll(booksDisposable, recommendDisposable, groupsDisposable, scrollDisposable)
    }

    companion object {
        const val NONE_INDEX = 0
    }
}
