/*
 * Shows a bottom-anchored purchase dialog that lists products, creates an order for the chosen
 * item on the current payment channel and handles the purchase outcome. Launch arguments written
 * by newInstance are read lazily into fields, and those values, with one payment client per
 * supported platform, build the PaymentViewModel. onViewCreated sets up the list and state view
 * and subscribes to view-model streams on the main thread, handing each stream to a handler object
 * that receives this fragment. startPurchase leads to createOrder, onHeader reacts to the
 * platform's purchase result, and reportPurchaseResult sends analytics for either a regular or a
 * restored purchase.
 */
package group.video.common.ui.payment.dialog

import analytics.SensorsAnalytics
import app.actiondialog.BaseBindingDialogFragment
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.billing.SkuItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks2.CallbackDispatcher
import com.lorsania.app.R
import com.lorsania.app.fragments.history.ClickHandler
import config.ErrorMessageFormatter
import app.binding.ProductPurchaseBinding
import ui.dialog.NormalDialog
import app.directpayment.ItemSpacingDecoration
import app.directpayment.MultiActionListener
import app.directpayment.PaymentObserver
import app.directpayment.PaymentResultConsumer
import app.directpayment.PaymentViewModel
import app.directpayment.PlatformSubscription
import app.directpayment.ProductClickListener
import app.directpayment.ProductListSubscription
import group.deny.platform_api.payment.IPaymentClient
import group.video.common.widgets.DefaultStateHelper
import app.home.ObserverDispatcher
import java.util.concurrent.atomic.AtomicInteger
import loading.LoadingDialog
import app.mine.RatingViewModel
import app.model.PaymentChannel
import app.model.PurchaseProduct
import platform.payment.createPaymentPlatforms
import com.google.android.gms.common.GoogleApiAvailability
import app.listener.MineItemsListener
import io.reactivex.android.schedulers.AndroidSchedulers
import utils.ListUtils.showToast
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Passed as the listener argument to createPaymentPlatforms, so the clients built there can call
 * back into onHeader and the other overrides below.
 */
class PaymentDialogFragment : BaseBindingDialogFragment<ProductPurchaseBinding>(), MineItemsListener {

    val items = ArrayList<PaymentChannel>()

    /**
     * Scoped to this fragment through its factory; onResume calls retry on it after a refresh
     * broadcast, and its state stream is handed to MultiActionListener.
     */
    val vipViewModel by lazy {
        ViewModelProvider(
            this,
            RatingViewModel.RatingViewModelFactory()
        ).get(RatingViewModel::class.java)
    }
    /**
     * Searched by sku id in reportPurchaseResult to fill the analytics for a restored purchase.
     */
    val productList: MutableList<PurchaseProduct> by lazy { ArrayList<PurchaseProduct>() } // 商品列表

    /**
     * Starts from the configured platform list and removes googleplay only when the list does not
     * have exactly one entry and Play services report anything other than success (0). For
     * example, [googleplay, huawei] on a device without Play services becomes [huawei], while a
     * one-entry list is left unchanged.
     */
    val paymentPlatforms by lazy {
        //支持的支付方式列表
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        val list = ErrorMessageFormatter.platforms.toMutableList()
        //多个渠道且谷歌服务不可用时移除谷歌支付
        if (list.size != 1 && availability != 0) {
            list.remove("googleplay")
        }
        list
    }

    /**
     * Set by refreshReceiver and read in onResume, so a refresh that arrives while another screen
     * is on top is handled when this dialog resumes.
     */
    var needsRefresh = false

    // 当前购买的商品
    var pendingProduct: PurchaseProduct? = null

    // 当前支付渠道
    lateinit var currPlatform: String
    /**
     * Supplies payment type and country code to createOrder; while it is null, both are sent as
     * empty strings.
     */
    var productInfo: PaymentChannel? = null //产品信息

    /**
     * Has no default, and newInstance always stores null under this key.
     */
    val source: String? by lazy {
        val value = arguments?.getString("source")
        value
    }
    val sourcePage by lazy {
        val value = arguments?.getString("source_page")
        value ?: ""
    }
    val skuId by lazy {
        //商品的id
        val value = arguments?.getString("sku_id")
        value ?: ""
    }
    val paymentChannel by lazy {
        //支付渠道
        val value = arguments?.getString("payment_channel")
        value ?: ""
    }
    val paymentType by lazy {
        //支付类型
        val value = arguments?.getString("payment_type")
        value ?: ""
    }
    /**
     * Bundle.getInt already returns 1 for a missing or null entry, so the elvis fallback only
     * applies when arguments itself is null.
     */
    val orderType by lazy {
        //创建订单的类型
        val value = arguments?.getInt("order_type", 1)
        value ?: 1
    }
    val price by lazy {
        //价格
        val value = arguments?.getString("price")
        value ?: ""
    }
    val currencyCode by lazy {
        //货币代码
        val value = arguments?.getString("currency_code")
        value ?: "US"
    }
    val joinVip by lazy {
        val value = arguments?.getBoolean("join_vip")
        value ?: false
    }
    val eventId by lazy {
        //事件 id
        val value = arguments?.getString("event_id")
        value
    }
    val eventType by lazy {
        //事件类型
        val value = arguments?.getString("event_type")
        value
    }
    /**
     * getInt without a default gives 0 for a missing or null entry, so this is null only when
     * arguments is null; it is passed to createOrder unchanged.
     */
    val retainId by lazy {
        //挽留 id
        val value = arguments?.getInt("retain_id")
        value
    }

    /**
     * Each client is added as a lifecycle observer, so it follows this fragment's lifecycle
     * events. The first access must happen while the fragment is attached, because requireContext
     * throws otherwise.
     */
    val paymentClients: Map<String, IPaymentClient> by lazy {
        val client = createPaymentPlatforms(
            requireContext(),
            this,
            paymentPlatforms
        )
        //客户端绑定到当前生命周期
        client.values.forEach {
            lifecycle.addObserver(it)
        }
        client
    }

    /**
     * The factory captures the launch values and clients on first access. When ViewModelProvider
     * already holds an instance for this fragment, that instance is returned and the factory's
     * values are not used.
     */
    val purchaseViewModel: PaymentViewModel by lazy {
        val factory = PaymentViewModel.PaymentViewModelFactory(
            paymentClients,
            source,
            paymentPlatforms,
            skuId,
            paymentChannel,
            paymentType,
            orderType,
            price,
            currencyCode
        )
        ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView; it only raises needsRefresh,
     * and the reload itself happens in onResume.
     */
    val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            needsRefresh = true
        }
    }

    var stateHelper: DefaultStateHelper? = null
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var controller: PaymentDialogController

    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Incremented in onHeader each time a successful purchase is passed to consume.
     */
    var counter = AtomicInteger(0)
    /**
     * Keyed by sku id and filled by createOrder; a later item for the same id replaces the earlier
     * one.
     */
    val pendingEntries = LinkedHashMap<String, SkuItem>()
    /**
     * reportPurchaseResult looks up and removes entries here; a sku that is absent makes that
     * method return without tracking anything.
     */
    val pendingPurchases = ArrayList<PurchaseInfo>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductPurchaseBinding =
        ProductPurchaseBinding.inflate(inflater, container, false)

    /**
     * On every resume, starts the huawei client (or google_huawei when huawei has none) and
     * stretches the window to full screen width at the bottom. When a refresh broadcast has
     * arrived, it reloads products and VIP state and then closes the dialog.
     */
    override fun onResume() {
        super.onResume()
        val payment = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        payment?.startConnection()
        val wm = requireContext().resources.displayMetrics.widthPixels // 获取屏幕宽度.
        dialog?.window?.setLayout(wm, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        if (needsRefresh) {
            purchaseViewModel.loadProducts()
            vipViewModel.retry()
            //关闭窗口
            dismiss()
            // Cleared after the reload, so each broadcast triggers the reload and dismiss only
            // once.
            needsRefresh = false
        }
    }

    // The view is set up in onViewCreated, after the base class has called this.
    override fun initView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, so a recreated view reports the dialog again.
        SensorsAnalytics.trackQuickPurchaseShow(sourcePage, source, eventId, eventType)

        controller = PaymentDialogController().apply {
            setOnEpoxyItemClickedListener(ProductClickListener(this@PaymentDialogFragment))
        }

        // Disables item change animations on the product list.
        binding.productList.itemAnimator = null
        binding.productList.layoutManager = LinearLayoutManager(requireContext())
        binding.productList.adapter = controller.adapter
        binding.productList.addItemDecoration(ItemSpacingDecoration())
        // Bound to the view lifecycle; the error state's click is routed to ClickHandler with this
        // fragment.
        stateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(this@PaymentDialogFragment.viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorContent(getString(R.string.something_went_wrong), ClickHandler(this@PaymentDialogFragment, 12))
        }
        // The local receiver listens for this single action only.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        // Takes the first supported platform as the starting channel, so an empty paymentPlatforms
        // list throws here.
        currPlatform = paymentPlatforms[0]

        //subscribe
        disposables.add(PlatformSubscription(this).invoke())
        disposables.add(ProductListSubscription(this).invoke())
        disposables.add(
            purchaseViewModel.productsSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PaymentObserver(this, 0))
                .subscribe()
        )
        disposables.add(
            purchaseViewModel.ordersSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PaymentResultConsumer(this, 0))
                .subscribe()
        )
        disposables.add(
            purchaseViewModel.completeOrderResultSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ObserverDispatcher(this, 11))
                .subscribe()
        )
        disposables.add(
            purchaseViewModel.localOrdersSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(this, 27))
                .subscribe()
        )
        disposables.add(
            vipViewModel.observeState().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(MultiActionListener(this, 0))
                .subscribe()
        )
    }

    // 购买进行中时关闭弹窗
    fun hideLoadingPurchase() {
        // startPurchase makes the loading container visible, so this closes the whole dialog once
        // a purchase has been started from it and does nothing otherwise.
        if (binding.loadingContainer.visibility == View.VISIBLE) {
            dismiss()
        }
    }

    /**
     * Returns early when detached, because the string lookups and childFragmentManager need an
     * attached fragment. A null message falls back to a generic error text. Cancelling, dismissing
     * or confirming the error dialog all close this dialog as well, and the failure is reported
     * before hideLoadingPurchase runs.
     */
    fun showPurchaseError(skuId: String, errorCode: String?, errorMsg: String?) {
        if (!isAdded) return
        loadingDialog.dismiss()
        val msg = errorMsg ?: getString(R.string.dialog_text_error_other)
        val title = getString(R.string.dialog_title_error_purchase)
        val negative = getString(R.string.cancel)
        val positive = getString(R.string.confirm)
        NormalDialog().apply {
            arguments = Bundle().apply {
                putString("dia_title", title)
                putString("dia_desc", msg)
                putString("dia_negative", negative)
                putString("dia_positive", positive)
            }
            onCancelAction = {
                this@PaymentDialogFragment.dismiss()
            }
            onDismissAction = {
                this@PaymentDialogFragment.dismiss()
            }
            onConfirmAction = {
                this@PaymentDialogFragment.dismiss()
            }
        }.show(childFragmentManager, "purchases_error_dialog")
        reportPurchaseResult(skuId, false, errorCode)
        hideLoadingPurchase()
    }

    /**
     * createOrder receives the skuId launch argument, not an id taken from option; option is only
     * stored as the pending entry.
     */
    fun startPurchase(option: SkuItem?) {
        binding.statusLayout.visibility = View.GONE
        binding.loadingContainer.visibility = View.VISIBLE

        // 创建订单
        createOrder(skuId, option, currPlatform)
    }

    /**
     * A null skuId only shows a toast and creates nothing. Otherwise the loading dialog is shown,
     * stays up until something dismisses it (showPurchaseError does), and a non-null item is
     * stored under skuId before the order request is sent.
     */
    fun createOrder(skuId: String?, item: SkuItem?, channel: String) {
        if (null != skuId) {
            loadingDialog.message = getString(R.string.dialog_text_creating_order)
            loadingDialog.show()
            item?.let { pendingEntries[skuId] = it }
            purchaseViewModel.createOrder(
                skuId, channel,
                productInfo?.paymentType ?: "",
                productInfo?.countryCode ?: "",
                retainId
            )
        } else {
            showToast(requireContext(), getString(R.string.text_create_order_failed))
        }
    }

    /**
     * A non-null pendingProduct marks a regular purchase: completion is tracked and the mark is
     * cleared. Otherwise the sku counts as a restored purchase only when it is found in
     * pendingPurchases, where it is removed; the details then come from productList, and nothing
     * is tracked if the sku is missing from either list.
     */
    fun reportPurchaseResult(skuId: String, success: Boolean, errorCode: String?) {
        if (pendingProduct != null) { //常规购买，只重置标记
            SensorsAnalytics.trackCompletePurchase(success, errorCode)
            pendingProduct = null
        } else { // 补发消耗的商品
            val product = pendingPurchases.firstOrNull { it.skuId == skuId }
                ?.also {
                    pendingPurchases.remove(it)
                } ?: return
            productList.firstOrNull { it.id == skuId }?.run {
                // Any platform name containing huawei, such as google_huawei, is reported as
                // huawei; all others are reported as googleplay.
                val channel = if (currPlatform.contains("huawei")) "huawei" else "googleplay"
                // priceValue is divided by 100, for example 499 becomes 4.99; coin or premium
                // counts that are not numeric are reported as 0.
                SensorsAnalytics.trackRestoredPurchase(
                    value = coinNum.toIntOrNull() ?: 0,
                    purchaseValue = priceValue.toFloat() / 100,
                    vouchersValue = premiumNum.toIntOrNull() ?: 0,
                    productId = id,
                    isSucess = success,
                    usedPayMethod = channel,
                    purchaseType = orderType.toString(),
                    sourcePage = sourcePage,
                    errorMsg = errorCode,
                )
            }
        }
    }

    /**
     * Turns the platform's purchase status into an action; any status not listed, failures
     * included, goes to showPurchaseError.
     */
    override fun onHeader(result: PurchaseResult) {
        when (result.status) {
            PurchaseStatus.SUCCESS -> {
                result.purchaseInfo?.let {
                    // Nothing is consumed when the result carries no purchase info. Each purchase
                    // handed on for verification is counted until its result arrives.
                    counter.incrementAndGet()
                    purchaseViewModel.consume(listOf(it))
                }
            }

            // Pending purchases get no action, and the loading state stays as it is.
            PurchaseStatus.PENDING -> Unit

            // The owned product is not consumed here; the view model is asked to check payments
            // instead.
            PurchaseStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
                purchaseViewModel.checkPayments()
            }

            // Skipped when detached, because the toast and hideLoadingPurchase need a context and
            // binding. A non-empty sku is queried using the current client's platform name, with
            // googleplay as the fallback when currPlatform has no client.
            PurchaseStatus.USER_CANCEL -> {
                val canceledSku = result.skuId
                if (isAdded) {
                    Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                    if (canceledSku.isNotEmpty()) {
                        // 查询订单
                        val channel = paymentClients[currPlatform]?.platformName
                            ?: "googleplay"
                        purchaseViewModel.queryOrder(canceledSku, channel)
                    }
                    pendingProduct = null
                    hideLoadingPurchase()
                }
            }

            else -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }
        }
    }

    /**
     * Stops the huawei or google_huawei client connection; onResume starts it again when the
     * fragment resumes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val payment = paymentClients["huawei"]
            ?: paymentClients["google_huawei"]
        payment?.stopConnection()
    }

    /**
     * Pairs with the registration in onViewCreated, so each view creation registers the receiver
     * once and each destruction removes it.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    override fun onBadge(record: ConsumeResult) {
        if (!isAdded) return
    }

    override fun onFirstItems(items: List<PurchaseInfo>) {
    }

    override fun onSecondItems(productItems: List<PurchaseInfo>) {
    }

    override fun onRefresh() {
    }

    fun onRetry() {
    }

    companion object {
        /**
         * Every key is always written, nulls included: null strings read back as null and the lazy
         * fields apply their defaults, while a null order_type or retain_id makes getInt return 1
         * or 0. join_vip is always false and source is always null.
         */
        fun newInstance(
            skuId: String? = null,
            paymentChannel: String? = null,
            paymentType: String? = null,
            orderType: Int? = null,
            price: String? = null,
            currencyCode: String? = null,
            sourcePage: String? = null,
            eventId: String? = null,
            eventType: String? = null,
            retainId: Int? = null
        ) = PaymentDialogFragment().apply {
            arguments = bundleOf(
                "source" to null,
                "sku_id" to skuId,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "order_type" to orderType,
                "price" to price,
                "currency_code" to currencyCode,
                "source_page" to sourcePage,
                "event_id" to eventId,
                "event_type" to eventType,
                "join_vip" to false,
                "retain_id" to retainId
            )
        }
    }
}
