/*
 * Shows the rewards page as a six-column grid: a check-in carousel and button, mission rows,
 * banners and recommended videos, all built by an Epoxy controller from the latest view state. The
 * fragment subscribes on the main thread to the view model's state and effect streams. Each state
 * goes to render, which stops the refresh spinner, dismisses the loading dialog if one exists,
 * passes the state to the controller and switches the status view between loading, error and
 * content. User actions go back to the view model as intents on intentSubject: Refresh from swipe,
 * error retry and each resume of the view, and SelectDay from claimable missions.
 */
package com.lorsania.app.fragments.rewards

import analytics.EventLogger
import analytics.SensorsAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.actiondialog.BannerViewModel
import app.actiondialog.BaseBindingFragment
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.lorsania.app.R
import app.binding.MissionListBinding
import loading.LoadingDialog
import group.video.common.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import items.BannerModel
import items.CheckinButtonModel
import items.CheckinDayModel
import items.MissionModel
import items.RecommendBookModel
import app.rewards.ui.TitleItemModel
import kotlin.math.max
import kotlinx.coroutines.launch
import login.LoginScreenArgs
import nav.navController
import app.listeners.VideoPlayerScreenArgs
import app.router.UriRouter
import app.util.dp
import com.lorsania.app.fragments.rewards.RewardEvent2 as RewardIntent
import resource.ResourceStatus

class RewardScreen : BaseBindingFragment<MissionListBinding>() {
    /**
     * Scoped to the host activity, so the same RewardViewModel and its state outlive this
     * fragment's view; the factory is used only when none exists yet.
     */
    private val viewModelLazy = activityViewModels<RewardViewModel> { RewardViewModel.RewardViewModelFactory() }
    /**
     * Fragment-scoped and created on first use, which is the first build that includes banners.
     */
    private val rewardModelLazy = lazy {
        ViewModelProvider(this, BannerViewModel.Factory()).get(BannerViewModel::class.java)
    }
    /**
     * Lazy so render can check isInitialized and avoid creating a dialog just to dismiss it.
     */
    internal val loadingDialogLazy = lazy {
        LoadingDialog(requireContext()).apply {
            message = getString(R.string.loading_message)
        }
    }
    val viewModel: RewardViewModel get() = viewModelLazy.value

    var controller: Controller? = null
    var stateHelper: DefaultStateHelper? = null
    var selectedTab: Int = 0
    var scrollPosition: Int = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // Only the help item is consumed (true) and opens the rules page; any other menu item
        // returns false.
        binding.toolbar.run {
            inflateMenu(R.menu.reward_rules_help)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.reward_help -> {
                        startActivity(
                            WebActivity.newIntent(
                                context,
                                getString(R.string.reward_help_text),
                                WebActivity.pageFromRemote(R.string.eula_url)
                            )
                        )
                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }
        }


        // Covers the missionStatus view and follows the view lifecycle; the error view's retry
        // sends the same Refresh intent as a swipe.
        stateHelper =
            DefaultStateHelper(binding.missionStatus).apply {
                bindLifecycle(viewLifecycleOwner)
                setErrorContent(
                    desc = getString(R.string.error_hint_text_common),
                    reclick = { viewModel.intentSubject.onNext(RewardIntent.Refresh) }
                )
            }
        // The check-in callback shows the loading dialog and sends DialogShown, which signs today
        // in. The field lets render reach the controller and is cleared in onDestroyView.
        val controller = Controller(ShowDialogAction(this)).also { this.controller = it }
        binding.missionList.run {
            // The controller's spanSizeLookup makes each item take the span its model overrides
            // out of these 6.
            layoutManager = GridLayoutManager(requireContext(), 6).also {
                it.spanSizeLookup = controller.spanSizeLookup
            }
            addItemDecoration(RewardItemDecoration())
            adapter = controller.adapter
        }

        // Both streams switch to the main thread because render and eventHandler touch views and
        // show toasts.
        addAllDisposables(
            viewModel.state.observeOn(AndroidSchedulers.mainThread()).subscribe(this::render),
            viewModel.uiEventSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::eventHandler),
        )

        binding.missionRefresh.setOnRefreshListener { viewModel.intentSubject.onNext(RewardIntent.Refresh) }
        // The block runs each time the view reaches RESUMED, on first display and again on every
        // return, so the page reloads whenever it becomes visible.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.intentSubject.onNext(RewardIntent.Refresh)
            }
        }
    }

    /**
     * Drops the controller so a state that arrives after the view is gone does not reach the old
     * adapter through controller?.setPage.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controller = null
    }

    /**
     * The layout is inflated without attaching to parent; the parent only supplies layout params.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MissionListBinding = MissionListBinding.bind(inflater.inflate(R.layout.rewards_frag, parent, false))

    /**
     * Holds the last state given by setPage; checkin is the action run by the check-in button.
     */
    inner class Controller(val checkin: () -> Unit) : EpoxyController() {
        private var _screen: RewardViewState? = null

        // The grid has 6 columns: every row is full width except recommended books, three per row.
        override fun buildModels() {
            // Nothing is built until setPage has supplied a first state.
            val screen = _screen ?: return

            // The carousel and check-in button appear together and only when there is at least one
            // check-in day.
            if (screen.checkinList.isNotEmpty()) {
                add(
                    CarouselModel_()
                        .apply {
                            id("reward_checkin")
                            spanSizeOverride { _, _, _ -> 6 }
                            // Sizes each day cell so three and a half fit across, leaving a
                            // partial cell at the edge.
                            numViewsToShowOnScreen(3.5f)
                            initialPrefetchItemCount(5)
                            padding(
                                Carousel.Padding(
                                    20.dp, 8.dp, 20.dp, 8.dp, 8.dp
                                )
                            )
                            hasFixedSize(true)
                            // Runs on every bind, so each rebuild that rebinds the carousel
                            // scrolls it back to today.
                            onBind { model, carousel, position -> this@Controller.setupCarousel(screen, model, carousel, position) }
                            models(
                                screen.checkinList.map { dayProgress ->
                                    CheckinDayModel()
                                        .setIdentifier("checkin_day_${dayProgress.date}")
                                        .setSignedDay(dayProgress.signedDay)
                                        .setItem(dayProgress)
                                }
                            )
                        }
                )
                add(
                    CheckinButtonModel()
                        .setIdentifier("reward_checkin_button")
                        .setSpanSizeOverride { _, _, _ -> 6 }
                        .setSignIn(screen.todayCheck)
                        .onBind { _, view, _ ->
                            view.isEnabled = !screen.todayCheck
                            // Checks in; the next render dismisses the loading dialog.
                            view.setOnClickListener { checkin() }
                        }
                )
            }
            // Ids combine taskName and id, so two missions sharing an id but not a task name stay
            // separate models.
            for (mission in screen.missions) {
                add(
                    MissionModel()
                        .setIdentifier("reward_mission_${mission.taskName}_${mission.id}")
                        .setSpanSizeOverride { _, _, _ -> 6 }
                        .setMission(mission)
                        .setOnButtonClick { benefitItem ->
                            when (benefitItem.statusCode) {
                                "receive" -> viewModel.intentSubject.onNext(
                                    RewardIntent.SelectDay(benefitItem.id)
                                )
                                "hang_in_the_air" -> UriRouter.openUrl(
                                    requireContext(), navController, benefitItem.deepLink
                                )
                            }
                        }
                )
            }

            if (screen.banner.isNotEmpty()) {
                add(
                    BannerModel()
                        .setIdentifier("reward_banner_${screen.banner.size}")
                        .setSpanSizeOverride { _, _, _ -> 6 }
                        .setBanners(screen.banner)
                        .setOnBannerClick { pos, banner ->
                            if (UriRouter.openUrl(
                                    requireContext(), navController, banner.url
                                )
                            ) {
                                EventLogger.logBannerClickWithId("20", banner.bannerId)
                                EventLogger.logBannerClick("reward_banner")
                                SensorsAnalytics.trackBannerClick(banner.bannerId, banner.popPosition, banner.eventId, banner.groupId.toString())
                            } else {
                                navController.navigate(
                                    R.id.action_to_loginScreen,
                                    LoginScreenArgs(banner.url).toBundle()
                                )
                            }
                        }
                        .run {
                            // Runs while models are built, not when banners appear on screen, so
                            // every banner is scheduled again on each rebuild; the block returns
                            // the model so add receives it.
                            screen.banner.forEach {
                                rewardModelLazy.value.scheduleBanner(
                                    "2",
                                    it.bannerId,
                                    it.popPosition,
                                    true,
                                    it.eventId,
                                    it.groupId.toString()
                                )
                            }
                            this
                        }
                )
            }
            // The title and the books are added only when the recommendation group has data.
            if (screen.recommend.data.isNotEmpty()) {
                add(
                    TitleItemModel()
                        .setIdentifier("reward_recommend_title_${screen.recommend.name}_${screen.recommend.id}")
                        .setDefaultSpanSize()
                        .setTitle(screen.recommend.name) as TitleItemModel
                )
                screen.recommend.data.forEachIndexed { index, recommendBook ->
                    add(
                        RecommendBookModel()
                            .setIdentifier("reward_recommend_book_${recommendBook.id}")
                            .setSpanSizeOverride { _, _, _ -> 2 }
                            .setBook(recommendBook)
                            .setIndex(index)
                            .setOnClickListener {
                                // The video player receives the book's numeric id as a string.
                                navController.navigate(
                                    R.id.action_to_videoPlayerScreen,
                                    VideoPlayerScreenArgs(videoId = recommendBook.id.toString()).toBundle()
                                )
                            }
                    )
                }
            }
        }

        // buildModels reads _screen, so whichever state is stored last is what the list builds.
        fun setPage(screen: RewardViewState) {
            _screen = screen
            requestModelBuild()
        }

        // Scrolls the check-in carousel to today's entry once it is laid out.
        private fun setupCarousel(
            screen: RewardViewState,
            model: CarouselModel_,
            view: Carousel,
            position: Int
        ) {
            // Lets day views draw past the carousel's bounds.
            view.clipChildren = false
            view.post {
                // Posting waits for layout so the scroll applies; max clamps a negative
                // todayIndex, so -1 scrolls to the first day and 4 to the fifth.
                view.scrollToPosition(max(0, screen.todayIndex))
            }
        }
    }

    private fun eventHandler(event: RewardEffect) {
        when (event) {
            is RewardEffect.ErrorMessage -> {
                // Only ErrorMessage is handled here; every other effect is ignored.
                Toast.makeText(requireContext(), event.desc, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }

    private fun render(screens: RewardViewState) {
        // The spinner stops on every state, Loading included, since the status view shows progress
        // instead.
        binding.missionRefresh.isRefreshing = false
        // Any state dismisses the dialog, which ends the loading shown for a check-in once its
        // result arrives.
        if (loadingDialogLazy.isInitialized()) {
            loadingDialogLazy.value.dismiss()
        }

        controller?.setPage(screens)
        when (screens.state) {
            ResourceStatus.Loading -> stateHelper?.showLoading()
            is ResourceStatus.Failure -> stateHelper?.run {
                // An empty failure message falls back to the common error hint.
                setErrorDesc(screens.state.message.ifEmpty { getString(R.string.error_hint_text_common) })
                showError()
            }
            ResourceStatus.Success -> stateHelper?.showContent()
            else -> Unit
        }
    }

    private fun showLoadingDialog() {
        loadingDialogLazy.value.show()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
