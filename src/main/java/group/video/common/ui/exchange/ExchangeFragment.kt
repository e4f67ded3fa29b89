/*
 * Shows a page of VIP plans in a grid and handles their purchase results, restores and refreshes.
 * Data reaches the grid through the view model's load, header and balance streams, which update
 * the controller, the state layout and the pull-to-refresh spinner on the main thread. Three
 * in-process broadcasts drive refreshes, and the needRefresh and needShowPrime flags hold work
 * that must wait until onResume. Receivers are registered in onViewCreated and removed in
 * onDestroyView. Restored purchases arrive through onFirstItems and go to the recharge delegate as
 * pending orders.
 */
package group.video.common.ui.exchange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lorsania.app.R
import group.deny.platform_api.payment.IPaymentClient
import group.video.common.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.actiondialog.BaseBindingFragment
import viewmodel.RechargeDelegate
import config.ErrorMessageFormatter
import app.binding.ExchangeMissionBinding
import ui.dialog.NormalDialog
import app.store2.ExchangeItemClickListener
import exchange.ExchangeMenuClickListener
import app.store2.ExchangeViewModel
import app.store2.ItemSpacingDecoration
import app.store2.PrimeSuccessDialogFragment
import app.payment2.CompleteOrder
import app.listener.MineItemsListener
import platform.payment.createPaymentPlatforms
import locator.AppLocale
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.mine.RatingViewModel
import resource.Resource
import resource.ResourceStatus
import statusbar.StatusBarUtils

class ExchangeFragment :
    BaseBindingFragment<ExchangeMissionBinding>(),
    MineItemsListener {

    /**
     * Scoped to this fragment and built by its own factory, so the receivers, the streams and the
     * retry actions all act on the same instance.
     */
    val viewModel: ExchangeViewModel by viewModels { ExchangeViewModel.ExchangeViewModelFactory() }

    lateinit var controller: ExchangeController

    lateinit var stateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExchangeMissionBinding {
        return ExchangeMissionBinding.inflate(inflater, container, false)
    }

    /**
     * h5签到之后 刷新页面
     */

    private var needRefresh = false

    /**
     * Only sets a flag, so a reload that arrives while the page is in the background runs once, on
     * the next onResume.
     */
    private val h5RefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            needRefresh = true
            viewModel
            // Clears the stored VIP rewards time in preferences. This receiver and the pay-result
            // receiver both do it.
            AppLocale.preferenceRepository().resetVipRewardsTime()
        }
    }

    /**
     * 支付成功之后 刷新
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.reload()
            AppLocale.preferenceRepository().resetVipRewardsTime()
            // While resumed, the dialog is shown and the restore retried at once. Otherwise only
            // the dialog is deferred to onResume, and no restore retry follows.
            if (isResumed) {
                showPrimeDialog()
                restoreViewModel.retry()
            } else {
                needShowPrime = true
            }
        }
    }

    /**
     * Created on first use, which is the first retry from the pay-result receiver.
     */
    private val restoreViewModel by lazy {
        ViewModelProvider(this, RatingViewModel.RatingViewModelFactory()).get(RatingViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity().window, true)
        // Clearing the flag makes several broadcasts received in the background collapse into one
        // reload.
        if (needRefresh) {
            viewModel.reload()
            needRefresh = false
        }
        if (needShowPrime) {
            // Cleared before showing, so a later resume does not open a second success dialog.
            needShowPrime = false
            showPrimeDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = ExchangeController().apply {
            setOnEpoxyItemClickedListener(ExchangeItemClickListener(this@ExchangeFragment))
        }
        // The controller's spanSizeLookup decides how many of the 12 columns each item takes. For
        // example, items of span 6 sit two to a row and items of span 4 sit three to a row.
        val manager = GridLayoutManager(requireContext(), 12)
        manager.spanSizeLookup = controller.spanSizeLookup
        binding.exchangeList.layoutManager = manager
        binding.exchangeList.adapter = controller.adapter
        binding.exchangeList.addItemDecoration(ItemSpacingDecoration())
        // Bound to the view lifecycle, not the fragment lifecycle, so it follows the view that is
        // recreated on each onViewCreated.
        stateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorWithRetry(getString(R.string.something_went_wrong)) { viewModel.reload() }
        }
        binding.toolbar.inflateMenu(R.menu.google_play_billing_menu)
        binding.toolbar.setOnMenuItemClickListener(ExchangeMenuClickListener(this))
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.missionRefresh.setOnRefreshListener {
            viewModel.reload()
        }

        // These receivers are local, so only broadcasts sent in this process with the same action
        // strings reach them.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(h5RefreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(restoreBillsReceiver, IntentFilter("elritix.intent.action.ACTION_RESTORE_BILLS"))

        // The first access builds the recharge delegate, and with it the payment platforms, which
        // register themselves as observers of the fragment's lifecycle.
        billingViewModel.start()
        // A failed load shows the error with the retry action set up above.
        disposables.add(
            viewModel.errorState
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Any error ends a pull-to-refresh so the spinner does not stay on.
                    binding.missionRefresh.isRefreshing = false
                    stateHelper.showError()
                }
                .subscribe()
        )
        disposables.add(
            viewModel.loadState
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The spinner keeps running only while the status is Loading and stops for
                    // every other status.
                    if (it.status !is ResourceStatus.Loading) binding.missionRefresh.isRefreshing = false
                    when (val status = it.status) {
                        is ResourceStatus.Loading -> {
                            stateHelper.showLoading()
                        }
                        is ResourceStatus.Success -> {
                            stateHelper.showContent()
                            // The VIP plans and privileges the page is built from.
                            it.data?.let { vipInfo -> controller.setVipList(vipInfo) }
                        }
                        is ResourceStatus.Failure -> {
                            // The failure's message is set before showing, so the error view shows
                            // this failure's text.
                            stateHelper.setErrorDesc(status.message)
                            stateHelper.showError()
                        }
                        else -> {}
                    }
                }
                .subscribe()
        )
        // Header info, such as the privilege data, goes straight to the controller.
        // showPrimeDialog later reads the latest value of the same stream.
        disposables.add(
            viewModel.headerState
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { controller.setPrivilegeInfo(it) }
                .subscribe()
        )
        // Each balance value is passed to a new ExchangeMenuClickListener bound to this fragment,
        // which acts as the stream's consumer.
        disposables.add(
            viewModel.balanceState
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ExchangeMenuClickListener(this))
                .subscribe()
        )
    }

    private fun showPrimeDialog() {
        // 显示Prime订阅成功弹窗
        val dialog = PrimeSuccessDialogFragment()

        // Dismissing the success dialog may first open an account prompt, and then always closes
        // the success dialog itself.
        dialog.dismissAction = {
            if (viewModel.headerState.value?.lastLoginType != 2) {
                NormalDialog.newInstance(getString(R.string.tips), getString(R.string.check_account_tips), getString(R.string.menu_skip), getString(R.string.check_account_to_bind)).apply {
                    // Navigation to account settings runs when the prompt is dismissed.
                    onDismissAction = { this@ExchangeFragment.findNavController().navigate(R.id.action_exchangeFragment_to_accountSettingFragment, null, null) }
                }.show(childFragmentManager, null)
            }
            dialog.dismiss()
        }

        dialog.show(childFragmentManager, "PrimeSuccessDialog")
    }

    override fun onHeader(item: PurchaseResult) {
    }

    override fun onBadge(status: ConsumeResult) {
    }

    override fun onFirstItems(list: List<PurchaseInfo>) {
        // The "no content" dialog appears only for an empty list while a restore was requested.
        // Clearing shouldRequest afterwards keeps later empty results silent.
        if (list.isEmpty() && shouldRequest) {
            restoreDialog(getString(R.string.dialog_text_restore_title), getString(R.string.dialog_text_error_no_content), getString(R.string.cancel), getString(R.string.confirm))
        }
        shouldRequest = false
        // Each restored purchase becomes a CompleteOrder tagged with this app's package name and
        // is pushed to the delegate's pending orders. An empty list pushes nothing.
        for (purchaseInfo in list) {
            billingViewModel.pendingOrders.onNext(
                CompleteOrder(
                    requireContext().packageName,
                    purchaseInfo.skuId,
                    purchaseInfo.purchaseToken,
                    purchaseInfo.orderId,
                    purchaseInfo.channel
                )
            )
        }
    }

    private fun restoreDialog(title: String, desc: String, negative: String?, positive: String?) {
        val dialog = NormalDialog()
        // NormalDialog reads its title, description and button texts from these argument keys. A
        // null button text is stored as null.
        dialog.arguments = Bundle().apply {
            putString("dia_title", title)
            putString("dia_desc", desc)
            putString("dia_negative", negative)
            putString("dia_positive", positive)
        }
        dialog.show(childFragmentManager, "restore_bill_result_dialog")
    }

    override fun onSecondItems(list: List<PurchaseInfo>) {
    }

    override fun onRefresh() {
    }

    private val billingViewModel by lazy {
        // Built from platforms, so its first access also triggers the creation of the payment
        // clients.
        ViewModelProvider(this, RechargeDelegate.Factory(platforms)).get(RechargeDelegate::class.java)
    }

    private var needShowPrime = false

    /**
     * Restarts the billing delegate so that purchases are queried again.
     */
    private val restoreBillsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            billingViewModel.start()
        }
    }

    /**
     * Each client observes the fragment lifecycle rather than the view lifecycle, so it lives
     * across view recreation and is created only once.
     */
    val platforms: Map<String, IPaymentClient> by lazy {
        val result = createPaymentPlatforms(requireContext(), this, productIds)
        result.forEach { lifecycle.addObserver(it.value) }
        result
    }

    private val productIds by lazy {
        // Only the first entry is used, and first() throws NoSuchElementException if the list is
        // empty.
        listOf(ErrorMessageFormatter.platforms.first())
    }

    /**
     * Set from outside this class to mark that the next onFirstItems result answers a
     * user-requested restore.
     */
    var shouldRequest: Boolean = false

    override fun onDestroyView() {
        // Removes all three receivers before the view is torn down, so no broadcast touches the
        // binding after the view is gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(h5RefreshReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(restoreBillsReceiver)
        super.onDestroyView()
    }

    companion object {

        const val ZERO_CODE = 0
    }
}
