/*
 * Builds the mine tab from MineBinding and wires it to the view models. onViewCreated subscribes
 * handler objects to the view models' event streams on the main thread, attaches a handler to each
 * entry view, and collects the subscriptions in disposables. onResume requests the VIP state again
 * and refetches the badge info. Each handler receives this fragment and an int chosen at its call
 * site.
 */
package app.mine

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.actiondialog.BannerViewModel
import app.actiondialog.BaseBindingFragment
import app.binding.MineBinding
import app.model.ActOperation
import loading.LoadingDialog
import com.lorsania.app.R
import elritix.io.component.widget.BannerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.account.UserRepositoryImpl

/**
 * The "mine" tab: the user header, VIP card, banner, motion menus and the entries to profile,
 * messages, wallet, settings, help center, rating and sharing.
 */
class MineFragment : BaseBindingFragment<MineBinding>() {

    /**
     * Created on first access and scoped to this fragment, with MineViewModel.Factory building it.
     */
    val mineVm: MineViewModel by viewModels { MineViewModel.Factory() }

    /** The banner exposure tracker that [BannerView] reports the shown banners to. */
    @JvmField
    val viewModelLazy: Lazy<BannerViewModel> = viewModels { BannerViewModel.Factory() }

    /** Last-login-method icons, indexed by User.lastLoginType (2 LINE, 3 Google, 4 Facebook, 6 email). */
    @JvmField
    val placeholderIcons = intArrayOf(
        R.drawable.ic_user_default, R.drawable.ic_user_default, R.drawable.ic_login_history_line,
        R.drawable.ic_login_history_google, R.drawable.ic_login_history_facebook, R.drawable.ic_user_default,
        R.drawable.ic_login_history_email
    )

    /**
     * Built on first use, so requireContext throws if the fragment is detached at that moment.
     */
    val loadingDialog: Dialog by lazy { LoadingDialog(requireContext()) }

    /** The VIP state that restyles the VIP card (VipStatusObserver). */
    private val vipVm: RatingViewModel by viewModels { RatingViewModel.RatingViewModelFactory() }

    /**
     * Inflated with attachToRoot false, because the fragment framework adds the view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineBinding =
        MineBinding.bind(inflater.inflate(R.layout.mine_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every stream below is observed on this scheduler, so the subscribers run on the UI
        // thread, where views may be touched.
        val main = AndroidSchedulers.mainThread()
        binding.recommendBanner.setOnItemClickListener(MineClickHandler(this, 0))
        // All six subscriptions go into disposables, so they are disposed together with the
        // fragment's other subscriptions.
        disposables.addAll(
            mineVm.userEvent.observeOn(main).subscribe(MineClickHandler(this, 2)),
            mineVm.userListEvent.observeOn(main).subscribe(UserObserver(this, 1)),
            mineVm.motionMenuEvent.observeOn(main).subscribe(MineClickHandler(this, 0)),
            mineVm.vipEvent.observeOn(main).subscribe(BannerObserver(this, 2)),
            mineVm.taskEvent.observeOn(main).subscribe(ShareResultObserver(this, 2)),
            vipVm.observeState().observeOn(main).subscribe(VipStatusObserver(this, 2)),
        )
        onClick(binding.signIn, HelpCenterObserver(this, 0))
        onClick(binding.walletClick, HelpCenterObserver(this, 1))
        onClick(binding.messageLayout, BannerObserver(this, 0))
        onClick(binding.setting, VipStatusObserver(this, 1))
        onClick(binding.vipJoinBtn, VipStatusObserver(this, 0))
        onClick(binding.rechargeClick, ShareResultObserver(this, 1))
        onClick(binding.rating, UserObserver(this, 0))
        onClick(binding.helpCenter, MineClickHandler(this, 1))
        // The share entry takes a block instead of a Consumer: the block is passed to
        // startWithLogin with null and "mine", and when it runs it emits Unit on
        // mineVm.refreshSubject.
        binding.share.setOnClickListener { startWithLogin(null, "mine") { mineVm.refreshSubject.onNext(Unit) } }
    }

    /** Back on the tab, the VIP state and the badges (unread messages, feedback replies) are fetched again. */
    override fun onResume() {
        // super runs first, so the base fragment's resume work happens before these fetches.
        super.onResume()
        // The new VIP state arrives through the observeState subscription made in onViewCreated.
        // The badge fetch that follows runs on the io scheduler and delivers on main, and its
        // error consumer does nothing. It needs the repository to be a UserRepositoryImpl, and the
        // !! throws if fetchNovelInfo returns null.
        vipVm.retry()
        (mineVm.userRepository as UserRepositoryImpl).fetchNovelInfo()!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(HelpCenterObserver(this, 2)) { }
            .let { disposables.add(it) }
    }

    /** Each entry's consumer takes the click as Unit, as a click stream would give it. */
    private fun onClick(view: View, consumer: Consumer<Any>) = view.setOnClickListener { consumer.accept(Unit) }

    /** A banner slide for one operation. */
    class BannerItem(private val operation: ActOperation) : BannerView.BannerItem<ActOperation> {
        /**
         * The image URL and the item both come from the single operation passed in.
         */
        override fun getImageUrl(): String = operation.image
        override fun getItem(): ActOperation = operation
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
