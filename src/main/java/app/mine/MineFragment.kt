package app.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.actiondialog.BannerViewModel
import app.actiondialog.BaseBindingFragment
import app.binding.MineBinding
import app.model.ActOperation
import app.payment2.LoadingDialog
import com.jakewharton.rxbinding3.view.clicks
import com.lorsania.app.R
import elritix.io.component.widget.BannerView
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The "mine" tab: the user header, VIP card, banner, motion menus and the entries to profile,
 * messages, wallet, settings, help center, rating and sharing.
 */
class MineFragment : BaseBindingFragment<MineBinding>() {

    val mineVm: MineViewModel by viewModels { MineViewModel.Factory() }

    /** The banner exposure tracker that [BannerView] reports the shown banners to. */
    val viewModelLazy: Lazy<BannerViewModel> = viewModels { BannerViewModel.Factory() }

    /** Last-login-method icons, indexed by User.lastLoginType (2 LINE, 3 Google, 4 Facebook, 6 email). */
    val placeholderIcons = intArrayOf(
        R.drawable.ic_user_default, R.drawable.ic_user_default, R.drawable.ic_login_history_line,
        R.drawable.ic_login_history_google, R.drawable.ic_login_history_facebook, R.drawable.ic_user_default,
        R.drawable.ic_login_history_email
    )

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineBinding =
        MineBinding.bind(inflater.inflate(R.layout.mine_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val main = AndroidSchedulers.mainThread()
        binding.recommendBanner.setOnItemClickListener(MineClickHandler(this, 0))
        disposables.addAll(
            mineVm.userEvent.observeOn(main).subscribe(MineClickHandler(this, 2)),
            mineVm.userListEvent.observeOn(main).subscribe(UserObserver(this, 1)),
            mineVm.motionMenuEvent.observeOn(main).subscribe(MineClickHandler(this, 0)),
            mineVm.vipEvent.observeOn(main).subscribe(BannerObserver(this, 2)),
            mineVm.taskEvent.observeOn(main).subscribe(ShareResultObserver(this, 2)),
            binding.signIn.clicks().subscribe(HelpCenterObserver(this, 0)),
            binding.walletClick.clicks().subscribe(HelpCenterObserver(this, 1)),
            binding.messageLayout.clicks().subscribe(BannerObserver(this, 0)),
            binding.setting.clicks().subscribe(VipStatusObserver(this, 1)),
            binding.vipJoinBtn.clicks().subscribe(VipStatusObserver(this, 0)),
            binding.rechargeClick.clicks().subscribe(ShareResultObserver(this, 1)),
            binding.rating.clicks().subscribe(UserObserver(this, 0)),
            binding.helpCenter.clicks().subscribe(MineClickHandler(this, 1)),
        )
    }

    /** A banner slide for one operation. */
    class BannerItem(private val operation: ActOperation) : BannerView.BannerItem<ActOperation> {
        override fun getImageUrl(): String = operation.image
        override fun getItem(): ActOperation = operation
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
