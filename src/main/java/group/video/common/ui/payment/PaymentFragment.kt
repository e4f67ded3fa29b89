/*
 * Shows purchasable products in a two-column list and carries purchases from the billing clients
 * through verification and analytics. onViewCreated builds the PaymentController, list, state
 * helper and toolbar, then subscribes to the view model's product, order, purchase, owned-product
 * and unlock streams on the main thread. Billing callbacks arrive through MineItemsListener:
 * onFirstItems gathers unconsumed purchases across platforms before queuing them on skusRelay,
 * onHeader handles a direct purchase result, and onBadge logs consumed ones. The product field
 * tells reportPurchase whether a result belongs to a direct purchase or a restored one.
 */
package group.video.common.ui.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import com.lorsania.app.R

import group.deny.platform_api.payment.IPaymentClient
import group.video.common.widgets.DefaultStateHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicInteger

import app.clicks.ScreenClickListener
import analytics.EventLogger
import analytics.SensorsAnalytics
import app.actiondialog.BannerViewModel
import app.actiondialog.BaseBindingFragment
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.billing.SkuItem
import app.listener.MineItemsListener
import app.callbacks2.ClickDispatcher
import config.ErrorMessageFormatter
import app.store2.CallbackDispatcher
import app.binding.ProductListBinding
import ui.dialog.NormalDialog
import loading.LoadingDialog
import app.model.ActOperation
import app.model.PurchaseProduct
import app.model.PaymentChannel
import app.click.EventHandler
import app.payment2.BannerShowHandler
import app.payment2.ItemSpacingDecoration
import app.payment2.ChannelListObserver
import app.payment2.PaymentClickListener
import app.payment2.PaymentMenuListener
import app.payment2.PaymentMethodsObserver
import app.payment2.PaymentViewModel
import app.payment2.PaymentDataObserver
import app.payment2.ResultDispatcher
import platform.payment.createPaymentPlatforms
import statusbar.StatusBarUtils

class PaymentFragment : BaseBindingFragment<ProductListBinding>(), MineItemsListener {

	companion object {
		private const val ARG_AUTO_BACK = "auto_back"
		private const val ARG_SOURCE = "source"
		private const val ARG_SOURCE_PAGE = "source_page"
	}

	private val platforms by lazy {
		val isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
		// Removal is skipped when the list has exactly one entry, so that entry stays even without
		// Play Services.
		val platforms = ErrorMessageFormatter.platforms.toMutableList()
		// Google Play 服务不可用时移除 googleplay 渠道
		if (platforms.size != 1 && isAvailable != ConnectionResult.SUCCESS) {
			platforms.remove("googleplay")
		}
		platforms
	}

	/**
	 * Looked up by skuId in onBadge to get the micros price and currency logged for a consumed
	 * purchase.
	 */
	val payloadById = mutableMapOf<String, SkuItem>()
	val skuIds = arrayListOf<String>()
	lateinit var controller: PaymentController

	/**
	 * Shows the error dialog and reports the purchase as failed; nothing happens once the fragment
	 * is detached.
	 */
	private fun showPurchaseError(paymentSkuId: String?, errorCode: String?, errorMessage: String?) {
		// 检测界面是否有效
		if (!isAdded) return;
		// Refers to the lazy LoadingDialog field, because the local val below only shadows that
		// name from its declaration on.
		dialog.dismiss()
		val dialog = NormalDialog.newInstance(
			getString(R.string.dialog_title_error_purchase),
			errorMessage ?: getString(R.string.dialog_text_error_other),
			getString(R.string.cancel),
			getString(R.string.confirm),
		)
		dialog.show(childFragmentManager, "purchases_error_dialog")
		reportPurchase(paymentSkuId, false, errorCode)
	}

	/**
	 * 上报购买完成事件
	 */
	fun reportPurchase(paymentSkuId: String?, success: Boolean, errorCode: String?) {
		// 神策打点逻辑判断:直接支付是product非空来调用,补单是product为null
		if (product == null) {
			// 补单逻辑
			val find = purchaseData.find { it.skuId == paymentSkuId } ?: return
			// Removing the match means each queued restored purchase is reported once, and later
			// results for an unqueued skuId return early.
			purchaseData.remove(find)
			val orderInfo = products.find { it.id == paymentSkuId }
			if (orderInfo != null) {
				// Any platform name containing "huawei" reports as "huawei"; every other platform
				// reports as "googleplay".
				val type = if (currPlatform.contains("huawei")) "huawei" else "googleplay";
				// Non-numeric counts fall back to 0 rather than failing the report.
				val coinNumber = orderInfo.coinNum.toIntOrNull() ?: 0
				// priceValue is divided by 100, so 499 is reported as 4.99.
				val money = orderInfo.priceValue / 100F
				val premiumCardNumver = orderInfo.premiumNum.toIntOrNull() ?: 0
				SensorsAnalytics.trackRestoredPurchase(coinNumber, money, premiumCardNumver, orderInfo.id, success, type, "1", sourcePage, errorCode)
			}
		} else {
			// 支付
			SensorsAnalytics.trackCompletePurchase(success, errorCode)
			// Cleared so the next result takes the restore branch until a new purchase sets
			// product again.
			product = null
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// 打点: 浏览支付页面
		SensorsAnalytics.track("view_purchase", mapOf("source_page" to sourcePage))
		// 初始化控制器
		controller = PaymentController()
		// 设置item点击事件
		controller.setOnEpoxyItemClickedListener(PaymentClickListener(this))
		// 设置banner可见性变化监听
		controller.setOnBannerItemVisibleChangeListener(BannerShowHandler(this))
		// An item counts as visible once at least 75 percent of it is on screen.
		visibilityTracker.partialImpressionThresholdPercentage = 75
		visibilityTracker.attach(binding.productList)
		// 禁用默认动画
		binding.productList.itemAnimator = null
		// Span sizes come from the controller, so a model can take one or both of the two columns.
		binding.productList.layoutManager = GridLayoutManager(requireContext(), 2).apply {
			spanSizeLookup = controller.spanSizeLookup
		}
		binding.productList.adapter = controller.adapter
		binding.productList.addItemDecoration(ItemSpacingDecoration())

		stateHelper = DefaultStateHelper(binding.productPageState)
		stateHelper.bindLifecycle(viewLifecycleOwner)
		stateHelper.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
		stateHelper.setErrorContent(getString(R.string.page_retry), ScreenClickListener(this, 15))

		// 监听刷新H5页面事件
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

		binding.toolbar.run {
			inflateMenu(R.menu.google_play_billing_menu)
			setOnMenuItemClickListener(PaymentMenuListener(this@PaymentFragment))
			setNavigationOnClickListener(ClickDispatcher(this@PaymentFragment, 14))
		}
		// platforms must hold at least one entry here; the first one becomes the default channel.
		currPlatform = platforms[0]
		addDisposable(PaymentMethodsObserver(this))
		addDisposable(ChannelListObserver(this))
		// Each stream is delivered on the main thread before its handler touches views, and every
		// subscription is kept in disposables.
		disposables.add(viewModel.productsState.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(PaymentDataObserver(this, 0)).subscribe())
		disposables.add(viewModel.orderState.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(EventHandler(this, 28)).subscribe())
		disposables.add(viewModel.purchaseState.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(ResultDispatcher(this, 0)).subscribe())
		disposables.add(viewModel.ownedProducts.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(PaymentMenuListener(this)).subscribe())
		disposables.add(viewModel.unlockState.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackDispatcher(this, 13)))
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductListBinding = ProductListBinding.inflate(inflater, container, false)

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Picks the "huawei" client, else "google_huawei"; onResume starts the same client again
		// with the same lookup.
		val configureClient = clients["huawei"] ?: clients["google_huawei"]
		configureClient?.stopConnection()
	}

	/**
	 * Number of onFirstItems calls received in the current round.
	 */
	private var receivedCount = 0

	/**
	 * Collects one list per platform and acts only on the last: with platforms ["googleplay",
	 * "huawei"] the first call just caches, and the second (count 2) queues both lists together.
	 */
	override fun onFirstItems(list: List<PurchaseInfo>) {
		if (++receivedCount == platforms.size) {
			cacheData.addAll(list)
			purchaseData.addAll(cacheData)
			if (cacheData.isNotEmpty()) {
				val temp = ArrayList<PurchaseInfo>()
				// Copied so that clearing cacheData below does not empty the list handed to
				// skusRelay.
				temp.addAll(cacheData.toList())
				// Each purchase handed on for verification is counted until its result arrives.
				requestCount.addAndGet(temp.size)
				viewModel.skusRelay.onNext(temp)
			} else {
				// 如果是用户触发的复原
				if (isRestoredPurchase) {
					val resultDialog = NormalDialog.newInstance(
						getString(R.string.dialog_text_restore_title),
						getString(R.string.dialog_text_error_no_content),
						getString(R.string.cancel),
						getString(R.string.confirm),
					)
					resultDialog.show(childFragmentManager, "restore_bill_result_dialog")
				}
			}
			// Resetting the flag, cache and counter lets the next query start a fresh round.
			isRestoredPurchase = false
			cacheData.clear()
			receivedCount = 0
		} else {
			cacheData.addAll(list)
		}
	}

	override fun onSecondItems(list: List<PurchaseInfo>) {}

	/**
	 * Handles the result of a direct purchase; only SUCCESS with purchase info reaches
	 * verification, adding one to requestCount.
	 */
	override fun onHeader(result: PurchaseResult) {
		when (result.status) {
			PurchaseStatus.SUCCESS -> {
				result.purchaseInfo?.let {
					requestCount.incrementAndGet()
					viewModel.skusRelay.onNext(listOf(it))
				}
			}
			// Pending purchases get no handling here and product stays set.
			PurchaseStatus.PENDING -> {}
			PurchaseStatus.PRODUCT_OWNED -> {
				Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
				// Re-queries the clients so the owned purchase can be picked up through
				// onFirstItems.
				viewModel.queryPaymentClients()
			}
			PurchaseStatus.USER_CANCEL -> {
				val paymentSkuId = result.skuId
				// Checked before the toast because requireContext throws once the fragment is
				// detached.
				if (!isAdded) return
				Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
				if (paymentSkuId.isNotEmpty()) {
					// Uses the current client's platform name, falling back to "googleplay" when
					// no client exists for currPlatform.
					val clientType = clients[currPlatform]?.platformName ?: "googleplay"
					val refundTask = viewModel.getRefundTask(paymentSkuId, clientType)
					// Fire-and-forget on the io scheduler; success and error are both ignored.
					refundTask.subscribeOn(Schedulers.io()).subscribe({}, {})
				}
				// Cleared without reporting, so a cancel sends no completion event.
				product = null
			}
			PurchaseStatus.UNKNOWN_ERROR -> showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
			else -> showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
		}
	}

	override fun onRefresh() {}

	/**
	 * Set by refreshReceiver and consumed once in onResume.
	 */
	private var needsRefresh = false

	override fun onBadge(result: ConsumeResult) {
		if (!isAdded) return
		if (PurchaseStatus.SUCCESS == result.status) {
			// Only skus present in payloadById are logged; others are skipped without error.
			val first = payloadById[result.skuId]
			first?.let { product ->
				val micros = product.microsPrice
				val currency = product.currency
				EventLogger.logPurchase(micros, currency)
			}
		}
	}

	override fun onDestroyView() {
		// Runs before super while the context is still attached, matching the registration in
		// onViewCreated.
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		StatusBarUtils.setLightStatusBar(activity?.window, true)
		val legacyClients = clients["huawei"] ?: clients["google_huawei"]
		legacyClients?.startConnection()
		// The account refresh runs at most once per broadcast, since the flag is cleared right
		// after.
		if (needsRefresh) {
			viewModel.accountService.fetchLatest()?.subscribe({}, {})
			needsRefresh = false
		}
	}

	/**
	 * 判断是否是恢复购买来源
	 */
	var isRestoredPurchase = false;

	/**
	 * 是否自动返回
	 */
	val autoBack by lazy { arguments?.getBoolean(ARG_AUTO_BACK) ?: false }

	/**
	 * 从哪里点击支付界面的来源
	 */
	private val source by lazy { arguments?.getString(ARG_SOURCE) ?: "0" }

	/**
	 * 页面来源
	 */
	val sourcePage by lazy { arguments?.getString(ARG_SOURCE_PAGE) ?: "" }

	// 当前支付平台类型(google/huawei)
	lateinit var currPlatform: String

	private var bannerItem: ActOperation? = null

	lateinit var stateHelper: DefaultStateHelper

	// 商品数据数组
	val products by lazy { mutableListOf<PurchaseProduct>() }

	// 支付渠道列表
	val items = mutableListOf<PaymentChannel>()

	// 当前选中的支付渠道
	var currentChannel: PaymentChannel? = null

	// 未消耗的商品集合 用于补单
	private val cacheData = ArrayList<PurchaseInfo>()

	/**
	 * Shared by the attach call in onViewCreated; created on first use.
	 */
	private val visibilityTracker by lazy { EpoxyVisibilityTracker() }

	// 各支付平台的客户端, 绑定到当前生命周期
	val clients: MutableMap<String, IPaymentClient> by lazy {
		val clients = createPaymentPlatforms(requireContext(), this, platforms).toMutableMap()
		// Each client observes the fragment's own lifecycle, not the view lifecycle, so it follows
		// the fragment across view re-creation.
		for (client in clients.values) {
			lifecycle.addObserver(client)
		}
		clients
	}

	/**
	 * First access builds clients as well, so every payment client gets registered with the
	 * lifecycle at that point.
	 */
	val viewModel by lazy {
		ViewModelProvider(this, PaymentViewModel.PaymentViewModelFactory(clients, source, platforms)).get(PaymentViewModel::class.java)
	}

	val pageViewModel by lazy {
		ViewModelProvider(this, BannerViewModel.Factory()).get(BannerViewModel::class.java)
	}

	/**
	 * Atomic counter of purchases sent to skusRelay, raised by batch size in onFirstItems and by
	 * one in onHeader.
	 */
	val requestCount = AtomicInteger(0)

	// 已经支付的购买信息
	private val purchaseData = ArrayList<PurchaseInfo>()

	// 当前拉起支付的商品信息
	var product: PurchaseProduct? = null

	// 页面恢复时的刷新
	private val refreshReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent?) {
			// Only marks the page; the refresh itself waits until onResume.
			needsRefresh = true
		}
	}

	/**
	 * 显示等待Dialog
	 */
	val dialog by lazy { LoadingDialog(requireContext()) }

}
