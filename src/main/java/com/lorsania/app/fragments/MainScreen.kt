/*
 * Hosts four child fragments in one container and switches among them by a tab index kept in the
 * activity-scoped HomeViewModel. The index can come from a deep-link path on attach, a saved menu
 * id on restore, a bottom-bar tap routed through selectTab, or names emitted by selectionEvents. A
 * collector on selectedTab maps each index to a tag, reuses or creates the fragment for it, and
 * syncs the bar's selection. Background workers are scheduled in onCreate, and the red dot on the
 * third bar item follows two Rx streams bound in bindTabState.
 */
package com.lorsania.app.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lorsania.app.R
import com.lorsania.app.fragments.library.LibraryScreen
import com.lorsania.app.fragments.rewards.RewardScreen
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.actiondialog.BaseBindingFragment
import app.binding.MainBinding
import app.callbacks2.DeepLinkObserver
import app.home.HomeFragment
import app.mine.MineFragment
import analytics.SensorsAnalytics
import app.utils.AppUtils
import locator.AppLocale
import viewmodel.HomeViewModel
import group.video.common.VideoApp
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

/**
 * 整个程序的主页
 */
class MainScreen : BaseBindingFragment<MainBinding>() {
    /**
     * Scoped to the activity, so the tab index and its streams survive this fragment's view being
     * recreated.
     */
    val homeVM by activityViewModels<HomeViewModel> { HomeViewModel.RecommendViewModelFactory() }
    /**
     * Kept in step with navigationIds: index 2 is both "rewards" and R.id.main_bottom_nav_rewards,
     * so the two arrays must keep the same order and length.
     */
    private val tags = arrayOf("bookshelf", "discover", "rewards", "user")
    @JvmField val navigationIds = arrayOf(R.id.main_bottom_nav_library, R.id.main_bottom_nav_featured, R.id.main_bottom_nav_rewards, R.id.main_bottom_nav_mine)
    @JvmField var pending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Waits for CREATED before reading the nav back stack; with no deep-link intent or path it
        // returns, and an unlisted path falls through the when without setting a tab, while
        // "/lottery" for example sets index 2.
        lifecycleScope.launchWhenCreated {
            val intent: Intent? = findNavController().currentBackStackEntry?.arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)
            when (intent?.data?.path ?: return@launchWhenCreated) {
                "/home" -> homeVM.selectedTab.value = 1
                "/mine" -> homeVM.selectedTab.value = 3
                "/library" -> homeVM.selectedTab.value = 0
                "/lottery" -> homeVM.selectedTab.value = 2
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.scheduleSystemSwitchWorker()
        // A user id of zero or below schedules the UUID login worker; any positive id schedules
        // the ADID report worker instead.
        if (AppLocale.getUserId() <= 0) AppUtils.scheduleUuidLoginWorker()
        else AppUtils.scheduleReportADIDWorker()
        AppUtils.startSplashActWorker()
        AppUtils.startRefreshWorker()

        val videoApp = requireActivity().application as VideoApp
        // distinctUntilChanged drops a repeat of the same URI so one deep link is not handled
        // twice; the observer follows the fragment's lifecycle, not the view's.
        videoApp.uriLiveData.distinctUntilChanged().observe(this, DeepLinkObserver(this, videoApp))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the menu item id, not the tab index. It is mapped back through navigationIds on
        // restore. Under another screen the view is gone, and there is no tab to save.
        if (!isBindingDestroyed) outState.putInt("navigation_selected_id", binding.homeNavigation.selectedItemId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before any tap can arrive, since selectTab drops labels while tabState is not
        // ready.
        homeVM.tabState.load()
        // A null tint list leaves the icons in their own drawable colours instead of the bar's
        // tint.
        binding.homeNavigation.itemIconTintList = null
        // 配置当前选中的页面
        viewLifecycleOwner.lifecycleScope.launch {
            // A null bundle skips this, and a missing key reads as 0, which the > 0 check also
            // skips; otherwise the id maps back to its index, e.g. R.id.main_bottom_nav_mine gives
            // 3.
            savedInstanceState?.getInt("navigation_selected_id")?.let { if (it > 0) homeVM.restoreTab(navigationIds.indexOf(it)) }
            homeVM.selectedTab.collect { index ->
                val tag = tags[index] // 标签
                // Passing true allows state loss, so a switch that arrives after state has been
                // saved does not throw.
                childFragmentManager.commit(true) {
                    // The tag lookup reuses a fragment the manager still holds, such as one
                    // restored after recreation; a new one is built only when none is found.
                    val fragment = childFragmentManager.findFragmentByTag(tag) ?: when (tag) {
                        "user" -> MineFragment()
                        "discover" -> HomeFragment()
                        "rewards" -> RewardScreen()
                        "bookshelf" -> LibraryScreen()
                        else -> throw IllegalArgumentException("there is no fragment for tag:$tag")
                    }
                    replace(R.id.main_home_container, fragment, tag)
                }
                // Entering the rewards tab binds the red-dot streams again, adding further
                // subscriptions.
                if (tags[index] == "rewards") bindTabState()
                // Writes only when the bar disagrees, so a tap that already moved the bar does not
                // set it again and re-run the bar's selection or reselection listener.
                if (binding.homeNavigation.selectedItemId != navigationIds[index]) binding.homeNavigation.selectedItemId = navigationIds[index]
            }
        }

        // 配置底栏
        binding.homeNavigation.setOnItemSelectedListener {
            // Passes the item title, not its id, to the tab state; returning true lets the bar
            // mark the item as selected.
            selectTab(it.title.toString())
            true
        }
        binding.homeNavigation.setOnItemReselectedListener {
            // Tapping the tab already shown only starts the refresh worker and does not switch
            // fragments.
            AppUtils.startRefreshWorker()
        }

        // 定义页面切换事件
        addDisposable {
            // Names from this stream go through the same selectTab path as taps, on the main
            // thread.
            homeVM.selectionEvents
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { tabName -> selectTab(tabName) }
                .subscribe()
        }

        // Bound here as well, so the red dot tracks both streams before the rewards tab is ever
        // opened.
        bindTabState()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainBinding {
        return MainBinding.bind(inflater.inflate(R.layout.main_frag, container, false))
    }

    fun selectTab(label: String) {
        // Before the tab state is ready a label is dropped, with no analytics channel set and no
        // refresh.
        if (homeVM.tabState.isReady()) {
            homeVM.tabState.select(label)
            SensorsAnalytics.setFromChannel(label)
            AppUtils.startRefreshWorker()
        }
    }

    fun bindTabState() {
        val homeNavigation = binding.homeNavigation
        // Hides the dot first; after that both subscriptions drive it, and whichever emits last
        // decides what shows.
        homeNavigation.setRedDotVisible(false)
        //监听Tab小红点切换
        addDisposable {
            homeVM.tabStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { showRedDot -> binding.homeNavigation.setRedDotVisible(showRedDot) }
                .subscribe()
        }
        addDisposable {
            homeVM.rewardTabSubject
                .distinctUntilChanged()
                .map { it != 0 } // 判断是否有奖励事件
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { hasReward -> binding.homeNavigation.setRedDotVisible(hasReward) }
                .subscribe()
        }
    }

    fun BottomNavigationView.setRedDotVisible(show: Boolean) {
        if (itemIconSize < 2) return
        val menuView = getChildAt(0) as BottomNavigationMenuView
        // Takes the third item, the rewards tab in navigationIds order, and treats its fourth
        // child as the dot; if there is none, a fresh dot view is inflated.
        var itemView = menuView.getChildAt(2) as BottomNavigationItemView
        var redDot = itemView.getChildAt(3)
        if (redDot == null) redDot = LayoutInflater.from(context).inflate(R.layout.item_red_dot_layout, menuView, false)
        if (show) {
            // The indexOfChild check keeps the same view from being added twice, which would fail
            // because a view can have only one parent.
            if (itemView.indexOfChild(redDot) == -1) itemView.addView(redDot)
        } else {
            itemView.removeView(redDot)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
