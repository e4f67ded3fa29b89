/*
 * Shows a book's video chapters as vertically paged full-screen pages: chapters ready to play get
 * an ExoPlayer, and locked chapters get a shared payment layout that runs the purchase flow. The
 * view models publish pages, chapters, products, channels and orders as Rx streams; onViewCreated
 * subscribes to them on the main thread, and consumers and callbacks that are handed this fragment
 * act on the results. Paging calls showChapter, which swaps the active player, preloads one
 * neighbour into pendingPlayer and asks for the previous or next page at the list edges. Store
 * results come back through onHeader, which uses currPlatform and the listening flag. Back presses
 * go through backCallback, which can offer a retention deal or an add-to-library prompt before
 * leaving. lastChapterId and pendingRecharge link the broadcast receivers and onResume to the
 * replay of the last chapter.
 */
package com.lorsania.app.fragments.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import mappers.ModelMappers
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.actiondialog.ActionDialogFragment
import app.actiondialog.ConfigHolder
import app.actiondialog.BaseBindingFragment
import com.lorsania.app.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.common.GoogleApiAvailability
import config.PaymentPlatforms
import app.utils.AppUtils
import app.binding.PlayerPageBinding
import ui.dialog.NormalDialog
import app.model.PaymentChannel
import group.video.common.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import loading.LoadingDialog
import items.ChapterItem
import items.VideoEntryItem as ChapterReady
import items.VideoItem
import app.listener.MineItemsListener as PurchaseListener
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import platform.payment.createPaymentPlatforms
import app.directpayment.RetainDialog
import app.settings.CommonTwoButtonDialog as ConfirmDialog
import app.mine.RatingViewModel
import retain.RetainViewModel
import track.AdEventLogger
import track.SensorsTracker
import utils.ListUtils
import errors.ErrorMessageFormatter
import resource.ResourceStatus
import app.listeners.ReleaseScopeAction
import app.listeners.VideoPlayerStateListener as PlayerStateListener
import app.listeners.VideoPlayerViewModel as PlayerViewModel
import app.listeners.PaymentConfirmListener
import com.lorsania.app.fragments.history.ClickHandler
import app.listeners.VideoListAdapter as VideoAdapter
import app.listeners.VideoPageChangeListener
import app.listeners.VideoPlayerRetryAction
import app.listeners.CommentUpdateConsumer
import app.listeners.PlayerStateConsumer
import app.listeners.PlaylistConsumer
import app.listeners.PurchaseResultConsumer
import app.listeners.VoteResultConsumer
import app.payment.PaymentViewModel
import app.payment.ShareViewModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements the purchase listener so that the payment clients built with this fragment report
 * store results to onHeader and onBadge.
 */
class VideoPlayerScreen : BaseBindingFragment<PlayerPageBinding>(), PurchaseListener {
    /**
     * The factory parses mBookId with toInt, so the video_id argument must be numeric; the same
     * holds for shareViewModel.
     */
    val playerViewModel by lazy {
        ViewModelProvider(this, PlayerViewModel.VideoPlayerViewModelFactory(mBookId.toInt()))
            .get(PlayerViewModel::class.java)
    }
    val shareViewModel by lazy {
        ViewModelProvider(this, ShareViewModel.Factory(mBookId.toInt()))
            .get(ShareViewModel::class.java)
    }

    /**
     * Each adapter callback gets an object holding this fragment, so its page actions run against
     * this screen's state.
     */
    val videoAdapter by lazy {
        VideoAdapter().apply {
            onVideoAction = SubscriptionToggler(this@VideoPlayerScreen)
            onPlayerReady = WishlistEventLogger(this@VideoPlayerScreen)
            onErrorRetry = VideoIndexOpener(this@VideoPlayerScreen)
        }
    }
    val listLazy by lazy { ArrayList<VideoItem>() }
    val pageIds = ArrayList<String>()

    /** Orders still being completed; the loading dialog closes when this reaches zero. */
    @JvmField var counter = AtomicInteger()
    val pendingMap = mutableMapOf<String, Any>()
    var currentChapter: Pair<Int, Boolean> = 0 to false

    var pendingPlayer: ExoPlayer? = null
    var player: ExoPlayer? = null

    /**
     * Read once from the arguments on first use; a missing video_id gives "0".
     */
    val mBookId: String by lazy {
        arguments?.getString("video_id") ?: "0"
    }
    @JvmField var stateHelper: DefaultStateHelper? = null

    val progressDialog by lazy {
        LoadingDialog(requireContext())
    }

    val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    val ratingViewModel by lazy {
        ViewModelProvider(this, RatingViewModel.RatingViewModelFactory())
            .get(RatingViewModel::class.java)
    }
    /**
     * isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when the services work.
     * For example, ["googleplay", "huawei"] without the services becomes ["huawei"]. A
     * single-entry list is never filtered, so it always keeps one platform.
     */
    val platformNames by lazy {
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        PaymentPlatforms.names.toMutableList()
            .also {
                // without Google Play services the Google Play platform is dropped
                if (it.size != 1 && availability != 0) {
                    it.remove("googleplay")
                }
            }
    }

    /**
     * Keyed by platform name. Each client becomes an observer of this fragment's lifecycle. Being
     * lazy, the map is built on first use, which may be the first onResume.
     */
    val paymentClients by lazy {
        createPaymentPlatforms(requireContext(), this, platformNames).also { clients ->
            for (client in clients.values) {
                lifecycle.addObserver(client)
            }
        }
    }

    /**
     * Gets the same client map and platform list, so orders and store calls use the same
     * platforms.
     */
    val paymentViewModel by lazy {
        ViewModelProvider(this, PaymentViewModel
            .PaymentViewModelFactory(paymentClients, platformNames, mBookId))
            .get(PaymentViewModel::class.java)
    }

    /**
     * Set in onViewCreated to the first platform. onHeader and the order stream read it, so a
     * store result arriving before that throws UninitializedPropertyAccessException.
     */
    lateinit var currPlatform: String
    /**
     * Id of the chapter shown last, kept as a string. "0" means none. showChapter compares it as a
     * number, and the pay-result receiver and onResume replay it and then reset it to "0".
     */
    @JvmField var lastChapterId: String = "0"

    /**
     * Only sets a flag. The refresh itself waits for onResume, so it runs once the page is visible
     * again.
     */
    val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            pendingRecharge = true
        }
    }
    var pendingRecharge = false

    /**
     * Kept so that onPause and onResume can hide and show the offer, and so a finished recharge
     * can dismiss it.
     */
    var retainDialog: RetainDialog? = null
    val retainViewModel: RetainViewModel by lazy {
        ViewModelProvider(this, RetainViewModel.Factory())
            .get(RetainViewModel::class.java)
    }
    /**
     * showChapter clears this for every chapter and sets it only on a locked chapter whose balance
     * is below its price. The back press offers a retention deal only while it is true.
     */
    var retainEnabled = false

    /**
     * One instance serves every page. showChapter moves it into the unlock group of whichever
     * locked chapter is showing.
     */
    val paymentLayout by lazy {
        PaymentLayout(requireContext()).apply {
            bindLifecycle(this@VideoPlayerScreen)
            onEpoxyItemClick = PlayerEventHandler(this@VideoPlayerScreen)
            onClickLockMember = ExchangeNavigator(this@VideoPlayerScreen)
            onClickLockEpisodes = ResetChapterSelection(this@VideoPlayerScreen)
        }
    }

    /**
     * onHeader ignores store results until the order stream has launched a purchase and set this.
     */
    var listening = false
    @JvmField var currentChannel: PaymentChannel? = null
    @JvmField var currentChannelId = ""
    /** Set while an order is being created; leaving for the exchange page clears it. */
    @JvmField var isPaying = false
    @JvmField val channels = ArrayList<PaymentChannel>()
    /** Ids of the products offered so far. */
    val selectedIds by lazy { ArrayList<String>() }
    /** The SKU chosen for each product id an order was created for. */
    val orderSkus = mutableMapOf<String, Any?>()

    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The action dialog gets the first chance. handled is true when a configured page
            // dialog for its key was shown, or else when showExitDialog reports that it handled
            // the press.
            val dialogFragment = actionDialogDelegate
            val handled = if (dialogFragment is ActionDialogFragment) {
                val key = dialogFragment.page
                val config = ConfigHolder.content
                val action = config?.pages?.get(key)
                (key.isNotEmpty() && config != null && action != null &&
                    dialogFragment.tryShowDialog(key, action, "exit_from_vip")) ||
                    dialogFragment.showExitDialog(false, false)
            } else {
                false
            }
            if (handled) {
                return
            }
            // A retention offer is shown only while resumed, on a locked chapter the user cannot
            // afford, and with retain data present. If clearData yields null nothing happens, and
            // a missing charge info makes the bare return consume the press without leaving.
            if (isResumed && retainEnabled && retainViewModel.hasData()) {
                retainViewModel.clearData()?.let { info ->
                    val offer = info.retainChargeInfo ?: return
                    val dialog = RetainDialog().apply {
                        // Prices arrive in minor units and are divided by 100: a priceValue of 499
                        // becomes 4.99 before formatPrice adds the currency.
                        arguments = bundleOf(
                            "coins" to offer.coinNum.toString(),
                            "vouchers" to offer.premiumNum.toString(),
                            "offPercent" to offer.badgeText,
                            "price" to ModelMappers.formatPrice(
                                offer.priceValue / 100f, offer.currencyCode),
                            "originPrice" to ModelMappers.formatPrice(
                                offer.originalPrice / 100f, offer.currencyCode),
                            "bgColor" to offer.badgeColor,
                            "title" to info.title,
                            "desc" to info.content,
                        )
                    }
                    retainDialog = dialog
                    dialog.setCallback(
                        PaymentConfirmListener(this@VideoPlayerScreen, offer))
                    dialog.show(
                        childFragmentManager, "retainDialog")
                    AppUtils.logEvent("recall_dialog_show")
                }
            } else if (isResumed
                && playerViewModel.isFullScreen
                && !playerViewModel.isLoading) {
                // In full screen with loading finished, the press asks about adding to the library
                // instead of leaving. The right button gets this fragment and the left one gets
                // the dialog.
                val dialog = ConfirmDialog.Factory.newInstance(
                    getString(R.string.video_add_to_lib_dialog_title),
                    getString(R.string.video_add_to_lib_dialog_desc),
                    getString(R.string.video_add_to_lib_dialog_cancel),
                    getString(R.string.video_add_to_lib_dialog_confirm)
                )

                dialog.onLeftClick = ReleaseScopeAction(dialog)
                dialog.onRightClick = VideoPlayerRetryAction(this@VideoPlayerScreen)
                dialog.show(childFragmentManager, "AddToLibraryDialog")
            } else {
                // With no dialog to show, the press simply leaves the screen.
                findNavController().popBackStack()
            }
        }
    }

    val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A payment result replays the last chapter with the same arguments as a finished
            // recharge in onResume, then clears lastChapterId.
            PlayerViewModel.play(playerViewModel, lastChapterId.toInt(), 0, true, false)
            lastChapterId = "0"
        }
    }

    /**
     * Routes a store result by status. A cancel may probe for a continued discount, an owned
     * product re-queries purchases, a success hands the purchase on for consuming, ordinal 1 is
     * ignored, and every other status opens the error dialog.
     */
    override fun onHeader(result: PurchaseResult) {
        if (!listening) return
        // the purchase state is matched by its name; SUCCESS and NOT_LOGIN by their ordinals 0 and 1
        if (result.status == PurchaseStatus.USER_CANCEL) {
            // user canceled the request
            val skuId = result.skuId
            // requireContext throws when the fragment is detached, so the toast and the discount
            // probe run only while attached. An empty skuId skips the probe.
            if (isAdded) {
                Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                if (skuId.isNotEmpty()) {
                    paymentViewModel
                        .probeContinueDiscount(
                            skuId,
                            currPlatform
                        )
                }
            }
        } else if (result.status == PurchaseStatus.PRODUCT_OWNED) {
            // show message about owning the product
            Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
            // Asks the current platform's client to query purchases again, so that the owned item
            // can be processed.
            paymentClients[currPlatform]?.queryPurchases()
        } else if (result.status.ordinal == 0) {
            // make the consume request
            val purchaseInfo = result.purchaseInfo
            if (purchaseInfo != null) {
                // The single purchase is wrapped in a one-element list for the view model's
                // subject, which expects a list of purchases.
                val tradeInfo = listOf(purchaseInfo)
                paymentViewModel.coinItemsSubject.onNext(tradeInfo)
            }
        } else if (result.status.ordinal != 1) { // error cases
            val skuId = result.skuId
            val code = result.errorCode
            val message = result.errorMsg
            showPurchaseError(skuId, code, message)
        }
    }

    /**
     * Returns silently when the fragment is detached. Otherwise it closes the order loading dialog
     * and shows an error dialog whose texts are passed as arguments. A null message falls back to
     * the generic error text.
     */
    fun showPurchaseError(skuId: String, code: String?, message: String?) {
        if (!isAdded) {
            return // fragment not attached
        }
        loadingDialog.dismiss()

        // ui error prompt
        val messageText = message ?: getString(R.string.dialog_text_error_other)
        val cancelMessage = getString(R.string.cancel)
        val positiveMessage = getString(R.string.confirm)

        val bundle = Bundle()
        bundle.putString("dia_title", getString(R.string.dialog_title_error_purchase))
        bundle.putString("dia_desc", messageText)
        bundle.putString("dia_negative", cancelMessage)
        bundle.putString("dia_positive", positiveMessage)

        val dialog = NormalDialog()
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "purchases_error_dialog")
    }

    override fun onBadge(result: ConsumeResult) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the huawei client, or else the google_huawei one, receives activity results; other
        // platforms get nothing here.
        val gmsClient = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        gmsClient?.handleActivityResult()
    }

    /**
     * Binds the page at position to item. A ready chapter starts playback, and a locked one shows
     * the payment layout. Both kinds may fetch a neighbouring page, and a ready chapter may also
     * preload the next chapter in the paging direction.
     */
    fun showChapter(item: VideoItem, position: Int) {
        // The when is used as a value without an else, so the compiler requires these two item
        // types to cover every case.
        val section = when (item) {
            is ChapterReady -> item.chapter
            is ChapterItem -> item.chapter
        }

        // True when the new id is above the last one shown, meaning the user is paging forward.
        // With lastChapterId "0", any positive id counts as forward; going from id 12 to id 11
        // gives false.
        val isFirstChapter = section.id > lastChapterId.toInt()

        lastChapterId = section.id.toString() // last chapter id

        binding.toolbar.title = section.name
        // The page is found by its chapter code tag. The !! calls throw if that page's views are
        // not bound yet.
        val frameLayout = binding.videoViewPage.findViewWithTag<View>(section.chapterCode)!!
        val playerView = frameLayout.findViewById<StyledPlayerView>(R.id.exo_player)!!
        val bgImage = frameLayout.findViewById<ImageView>(R.id.bg_image)!!
        val bgCover = frameLayout.findViewById<ImageView>(R.id.bg_cover)!!

        // Every chapter starts with the player and background hidden and the cover shown; the
        // state listener added below receives all three views.
        playerView.setShutterBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.transparent)
        )
        playerView.visibility = View.GONE
        bgImage.visibility = View.GONE
        bgCover.visibility = View.VISIBLE
        retainEnabled = false

        // Locked chapter: no player may keep running behind the payment layout.
        if (item is ChapterItem) {
            // 购买
            releasePlayer()
            val unlockGroup = frameLayout.findViewById<FrameLayout>(R.id.unlock_group)!!
            // A view can have only one parent, and addView throws if paymentLayout still sits in
            // another page's group. Clearing that old container detaches it first.
            paymentLayout.run {
                (parent as FrameLayout?)?.run {
                    removeAllViews()
                }
            }
            run {
                paymentLayout.updateLockState(item.balance, item.hint)
                // The vip flag sent here is true only for a vip chapter whose previous chapter is
                // missing or not vip.
                SensorsTracker.trackViewChapterLocked(mBookId, section.id.toString(), section.chapterCode,
                    if (section.vip == 1) ((section.prevChapter?.vip ?: 0) == 0) else false,
                    item.hint?.realPrice ?: 0,
                    (item.hint?.originalPrice != item.hint?.realPrice))
                // Example: 30 coins plus 10 premium against a real price of 50 gives true, which
                // enables the retention offer on back.
                item.balance?.let { balance ->
                    item.hint?.let { price ->
                        retainEnabled = balance.coin + balance.premium < price.realPrice
                    }
                }
            }
            unlockGroup.addView(paymentLayout)
            AppUtils.logEventWithParams("waiting_purchase", mapOf("book_id" to mBookId))
            binding.videoLoading.visibility = View.GONE

            // Only the top page asks for the previous page. The locked page stops here, with no
            // playback or read logging.
            if (position == 0) {
                section.prevChapter?.let {
                    // 正数是 上一页
                    PlayerViewModel.play(playerViewModel, it.id, 1)
                }
            }
            return
        } else {
            currentChapter = section.id to false
        }

        // An empty string stands in when the chapter has no default URL.
        val uri = section.videoInfo?.videoUrl?.default ?: ""

        AdEventLogger.logContentView()

        binding.videoLoading.visibility = View.VISIBLE

        // The old player is released before being replaced, so two players never play at once.
        releasePlayer()

        // 判断一下，如果已经解析过
        if (pendingPlayer?.getMediaItemAt(0)?.playbackProperties?.uri.toString() == uri) {
            player = pendingPlayer
            pendingPlayer = null
        } else {
            player = SimpleExoPlayer.Builder(requireContext()).build()
            player?.setMediaItem(MediaItem.fromUri(uri))
            player?.prepare()
        }
        player?.run {
            // A new state listener is attached each time, tied to this page's player view,
            // background and cover.
            addListener(PlayerStateListener(this@VideoPlayerScreen, playerView, bgImage, bgCover))
        }

        playerView.apply {
            controllerAutoShow = false
            showController()
            // With auto-show off, an explicit show and a timeout of Int.MAX_VALUE, the controller
            // stays visible.
            controllerShowTimeoutMs = Int.MAX_VALUE
            player = this@VideoPlayerScreen.player
        }
        player?.playWhenReady = true
        // At position 0 the previous page is requested. Otherwise the previous ready chapter is
        // preloaded, but only when paging backward.
        section.prevChapter?.let { prev ->
            if (position == 0) {
                // 正数是 上一页
                PlayerViewModel.play(playerViewModel, prev.id, 1)
            } else if (!isFirstChapter) {
                if (videoAdapter.getVideo(position - 1) is ChapterReady) {
                    // 准备上一话
                    ((videoAdapter.getVideo(position - 1) as ChapterReady)
                        .chapter.videoInfo?.videoUrl?.default)?.let {
                        preparePlayer(it)
                    }
                }
            }
        }
        // On the last item the next page is requested. Otherwise the next ready chapter is
        // preloaded when paging forward: moving from position 3 to 4 preloads position 5. The two
        // preload branches need opposite directions, so at most one of them preloads.
        section.nextChapter?.let { next ->
            if (position == (videoAdapter.itemCount - 1)) {
                // 负数是下一页
                PlayerViewModel.play(playerViewModel, next.id, -1)
            } else if (isFirstChapter) {
                if (videoAdapter.getVideo(position + 1) is ChapterReady) {
                    // 准备下一话
                    ((videoAdapter.getVideo(position + 1) as ChapterReady)
                        .chapter.videoInfo?.videoUrl?.default)?.let {
                        preparePlayer(it)
                    }
                }
            }
        }

        // 请求埋点
        playerViewModel.increaseReadLog(section.id, section.name)
        // The three flags are true, respectively, when the next chapter is the first vip one, when
        // this one starts the vip run, and when this one is free.
        SensorsTracker.trackReadChapter(mBookId, section.id.toString(), section.chapterCode,
            section.nextChapter?.vip == 1 && section.vip == 0,
            section.vip == 1 && ((section.prevChapter?.vip ?: 0) == 0),
            section.vip == 0)
    }

    /**
     * Only one preloaded player exists at a time, and a new preload replaces it.
     */
    fun preparePlayer(it: String) {
        // The previous preloaded player is released before its reference is replaced. playWhenReady
        // false lets it buffer without starting playback.
        pendingPlayer?.release()
        pendingPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        pendingPlayer?.setMediaItem(MediaItem.fromUri(it))
        pendingPlayer?.prepare()
        pendingPlayer?.playWhenReady = false
    }

    fun releasePlayer() {
        player?.run {
            // Released first, so clearing the items reaches no listener of the gone view.
            release()
            clearMediaItems()
        }
        // Cleared so that onPause and onResume skip a released player.
        player = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Undoes the receiver registration from onViewCreated and releases both the active and the
     * preloaded player with the view.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(payResultReceiver)

        super.onDestroyView()
        releasePlayer()
        pendingPlayer?.run {
            clearMediaItems()
            release()
            pendingPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        // The retention dialog stays attached but hidden while paused, and onResume shows it
        // again.
        retainDialog?.setHidden(true)
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
        // The same huawei or google_huawei client that gets activity results is resumed here.
        val gmsClient = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        gmsClient?.resume()
        // A recharge reported while away is handled now. The offer is dismissed, products and
        // rating are refetched with errors ignored, the last chapter is replayed and the flag is
        // cleared.
        if (pendingRecharge) {
            ListUtils.showToast(
                requireContext(),
                getString(R.string.video_rechange_success)
            )
            retainDialog?.let {
                it.dismiss()
                retainDialog = null
            }
            paymentViewModel.productRepository.fetchLatest()?.subscribe({}, {})
            ratingViewModel.retry()
            PlayerViewModel.play(playerViewModel, lastChapterId.toInt(), 0, true, false)
            lastChapterId = "0"
            pendingRecharge = false
        }
        // After a recharge the dialog reference is null, so this unhides only an offer that is
        // still pending.
        retainDialog?.setHidden(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error state's retry goes to a click handler holding this fragment.
        stateHelper = DefaultStateHelper(binding.playerPageState)
            .apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setErrorContent(getString(R.string.page_retry), ClickHandler(this@VideoPlayerScreen, 3))
            }
        binding.videoViewPage.apply {
            adapter = videoAdapter
            // Keeps one page on each side created along with the current one.
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(
                VideoPageChangeListener(this@VideoPlayerScreen)
            )
        }
        // Every stream is observed on the main thread because its consumers change views. Each
        // consumer gets this fragment and a number.
        disposables.addAll(
            shareViewModel.shareEnabled.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayerStateConsumer(this, 1)),
            shareViewModel.shareResultState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(VoteResultConsumer(this, 1)),
            playerViewModel.sourceSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayerStateConsumer(this, 2)),
            playerViewModel.items.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // New chapter items are appended to the adapter's list.
                videoAdapter.episodes.addAll(it)
            }.subscribe(),
            playerViewModel.itemSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommentUpdateConsumer(this, 1)),
            playerViewModel.progressSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlaylistConsumer(this, 2)),
            playerViewModel.pageSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(VoteResultConsumer(this, 2)),
            playerViewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PurchaseResultConsumer(this, 1)),
            playerViewModel.selectedSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            }.subscribe())
        // Set before the payment subscriptions, because the order stream and onHeader read it.
        // platformNames is never emptied by its own filter.
        currPlatform = platformNames[0]

        disposables.addAll(
            paymentViewModel.skusSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlaylistConsumer(this, 0)),
            paymentViewModel.resultState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayerStateConsumer(this, 0)),
            paymentViewModel.channelsState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(VoteResultConsumer(this, 0)),
            paymentViewModel.orderState.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PurchaseResultConsumer(this, 0)),
            paymentViewModel.ordersSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommentUpdateConsumer(this, 0)),
            // A created order goes to the store with the server's order id, as the quick-pay sheet
            // sends it (its result then reaches onHeader); skip(1) keeps a view made again from
            // sending the last order once more.
            paymentViewModel.userState.hide().skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Any state other than Loading closes the loading dialog. A failure shows a
                // formatted toast, and an order with data turns on listening before its purchase
                // is launched.
                if (it.status != ResourceStatus.Loading) loadingDialog.dismiss()
                (it.status as? ResourceStatus.Failure)?.let { f -> ListUtils.showToast(requireContext(), ErrorMessageFormatter.format(requireContext(), f.code, f.message)) }
                it.data?.let { order -> listening = true; paymentClients[currPlatform]?.launchPurchase(this, order.skuId, order.id) }
            },
            ratingViewModel.observeState().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlaylistConsumer(this, 1)))

        // Starts the rating load, and fetching retain info fills the data the back press checks.
        ratingViewModel.retry()

        retainViewModel.fetchRetainInfo()

        // The toolbar's up arrow follows the same route as the system back press.
        binding.toolbar.setNavigationOnClickListener {
            backCallback.handleOnBackPressed()
        }
        // Both receivers use the local broadcast manager and are removed in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver,
                IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(payResultReceiver,
                IntentFilter("elritix.intent.action.PAY_RESULT"))
        AppUtils.logEventWithParams("open_player", mapOf("book_id" to mBookId))
    }

    /**
     * Inflates without attaching to the container, which only supplies layout parameters.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlayerPageBinding {
        return PlayerPageBinding
            .bind(inflater.inflate(R.layout.fragment_video_player_screen, container, false))
    }

    override fun onFirstItems(items: List<PurchaseInfo>) {
    }

    override fun onSecondItems(items: List<PurchaseInfo>) {
    }

    override fun onRefresh() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
