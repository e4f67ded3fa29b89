/*
 * Shows a bottom-anchored purchase dialog for one SKU given in the arguments. It creates a server
 * order, then hands it to the channel's store client or opens the order's PayPal page through the
 * router. Arguments are read lazily into properties that also configure the PaymentViewModel
 * factory, and onViewCreated subscribes to the view model's subjects on the main thread to drive
 * the UI. Store results come back through onHeader, which passes successes on for consumption,
 * reports cancels and errors, and closes the analytics record that startOrder opened via
 * finishPayment. A local broadcast sets shouldRefresh, so the next onResume reloads products and
 * dismisses the dialog.
 */
package app.directpayment

import app.actiondialog.BaseBindingDialogFragment
import analytics.SensorsAnalytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.billing.SkuItem
import app.binding.PurchaseStatusBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.click.MultiClickListener
import com.lorsania.app.R
import config.ErrorMessageFormatter
import connection.ConnectionObserver
import ui.dialog.NormalDialog
import group.deny.platform_api.payment.IPaymentClient
import group.video.common.widgets.DefaultStateHelper
import app.home.ObserverDispatcher
import app.router.UriRouter
import androidx.navigation.fragment.NavHostFragment
import resource.ResourceStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import app.listener.MineItemsListener
import app.model.PurchaseProduct
import app.payment2.ResultDispatcher
import platform.payment.createPaymentPlatforms
import com.google.android.gms.common.GoogleApiAvailability
import app.store2.CallbackDispatcher
import utils.ListUtils
import java.util.concurrent.atomic.AtomicInteger

class DirectPaymentFragment : BaseBindingDialogFragment<PurchaseStatusBinding>(), MineItemsListener {

    var shouldRefresh = false

    val products by lazy { mutableListOf<PurchaseProduct>() }

    /**
     * Computed once, on first access, and it needs a context, so it must not be read before the
     * fragment is attached. isGooglePlayServicesAvailable returns 0 when the services are usable.
     * For example, ["googleplay", "paypal"] without services becomes ["paypal"], while
     * ["googleplay"] alone is kept.
     */
    private val availableChannels: List<String> by lazy {
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        ErrorMessageFormatter.platforms.toMutableList().also { channels ->
            // Without Google Play services the Google Play channel is dropped, unless it is the only channel
            if (channels.size != 1 && availability != 0) {
                channels.remove("googleplay")
            }
        }
    }

    /**
     * Each client is added as an observer of the fragment lifecycle. Building this map is
     * triggered lazily, by the view model factory or by onResume, whichever reads it first.
     */
    val paymentClients: Map<String, IPaymentClient> by lazy {
        createPaymentPlatforms(requireContext(), this, availableChannels).also { clients ->
            clients.forEach { itEntry ->
                lifecycle.addObserver(itEntry.value)
            }
        }
    }

    val source: String? by lazy { arguments?.getString("source") }

    val sourcePage: String by lazy { arguments?.getString("source_page") ?: "" }

    val skuId: String by lazy { arguments?.getString("sku_id") ?: "" }

    val paymentChannel: String by lazy { arguments?.getString("payment_channel") ?: "" }

    val paymentType: String by lazy { arguments?.getString("payment_type") ?: "" }

    /**
     * Falls back to 1 both when the key is missing and when there are no arguments at all.
     */
    val orderType: Int by lazy { arguments?.getInt("order_type", 1) ?: 1 }

    private val price: String by lazy { arguments?.getString("price") ?: "" }

    private val currencyCode: String by lazy { arguments?.getString("currency_code") ?: "US" }

    private val eventId: String? by lazy { arguments?.getString("event_id") }

    private val eventType: String? by lazy { arguments?.getString("event_type") }

    private val countryCode: String by lazy { arguments?.getString("country_code") ?: "" }

    /**
     * The factory reads paymentClients and availableChannels, so creating the view model also
     * creates the payment clients. skuId is passed as fromDeeplink and paymentChannel as
     * paymentApi.
     */
    val viewModel: PaymentViewModel by viewModels {
        PaymentViewModel.PaymentViewModelFactory(
            paymentClients = paymentClients,
            orderExtra = source,
            platforms = availableChannels,
            fromDeeplink = skuId,
            paymentApi = paymentChannel,
            paymentType = paymentType,
            orderType = orderType,
            price = price,
            currencyCode = currencyCode
        )
    }

    var stateHelper: DefaultStateHelper? = null

    /**
     * Only sets a flag. The reload itself waits for onResume, so it runs once the fragment is back
     * in the foreground.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            shouldRefresh = true
        }
    }

    /**
     * Product set by startOrder. While it is non-null, finishPayment records a completed purchase
     * and clears it.
     */
    var pendingOrder: PurchaseProduct? = null

    /**
     * Incremented in onHeader for each successful purchase passed to consume. pendingRequests maps
     * the argument SKU id to the SkuItem given to startOrder.
     */
    val requestCounter = AtomicInteger(0)
    val pendingRequests = mutableMapOf<String, SkuItem>()

    /**
     * Searched by SKU id in finishPayment only when no order is pending; a matching entry is
     * removed once it has been reported.
     */
    private val pendingResults = mutableListOf<PurchaseInfo>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PurchaseStatusBinding =
        PurchaseStatusBinding.inflate(inflater, parent, false)

    // The view is set up in onViewCreated, after the base class has called this.
    override fun initView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackQuickPurchaseShow(sourcePage, source, eventId, eventType)
        stateHelper = DefaultStateHelper(binding.statusLayout).also {
            it.bindLifecycle(viewLifecycleOwner)
            it.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            it.setErrorContent(getString(R.string.something_went_wrong), MultiClickListener(this, 15))
        }
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

        // Each state stream is observed on the main thread before its UI handler runs. Disposal
        // follows the fragment's disposables.
        disposables.add(
            viewModel.productsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ResultDispatcher(this, 2))
                .subscribe()
        )

        disposables.add(
            viewModel.ordersSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    // A created order goes to the store client of the channel with the server's
                    // order id; other channels pay on the order's PayPal page.
                    val order = resource.data
                    if (resource.status == ResourceStatus.Success && order != null) {
                        if (paymentChannel == "googleplay" || paymentChannel == "huawei") {
                            paymentClients[paymentChannel]?.launchPurchase(this, order.skuId, order.id)
                        } else {
                            UriRouter.openUrl(requireContext(), NavHostFragment.findNavController(this), order.paypalUrl, "other", "0")
                        }
                    } else if (resource.status is ResourceStatus.Failure) {
                        // On failure the loading view is hidden and the status layout shown again,
                        // so the user is not left on a spinner; the toast text is built from the
                        // failure's code and message.
                        binding.loadingContainer.visibility = View.GONE
                        binding.statusLayout.visibility = View.VISIBLE
                        val failure = resource.status as ResourceStatus.Failure
                        ListUtils.showToast(requireContext(), errors.ErrorMessageFormatter.format(requireContext(), failure.code, failure.message))
                    }
                }
                .subscribe()
        )

        disposables.add(
            viewModel.completeOrderResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(this, 16))
                .subscribe()
        )

        disposables.add(
            viewModel.localOrdersSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ObserverDispatcher(this, 10))
                .subscribe()
        )

        // Subscribed only when a client exists for the chosen channel. The subscription goes into
        // the view model's disposables, so it follows the view model's lifetime rather than the
        // view's.
        viewModel.paymentClients[paymentChannel]?.let { client ->
            viewModel.disposables.add(
                client.observeConnectionState()
                    .doOnNext(ConnectionObserver(client, viewModel, 8))
                    .subscribe().let { Disposables.fromAction(it::dispose) }
            )
        }
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView so the context is still available.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A "huawei" client is preferred over "google_huawei". onActivityResult stops the same
        // client, so the two calls form a pair.
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.startConnection()
        // The window is re-laid out on every resume: full screen width, height wrapped, and pinned
        // to the bottom edge.
        dialog?.window?.setLayout(requireContext().resources.displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Set by the broadcast receiver. The flag is cleared after the reload and dismiss, so one
        // broadcast causes one refresh.
        if (shouldRefresh) {
            viewModel.loadProducts()
            dismiss()
            shouldRefresh = false
        }
    }

    /**
     * Handles a store purchase result. Only cancels and errors lead to finishPayment; successes go
     * to the view model's consume step.
     */
    override fun onHeader(result: PurchaseResult) {
        when (result.status) {
            PurchaseStatus.SUCCESS -> {
                // A success without purchase info is ignored and is not counted.
                val info = result.purchaseInfo ?: return
                // Each purchase handed on for verification is counted until its result arrives.
                requestCounter.incrementAndGet()
                viewModel.consume(listOf(info))
            }
            // Nothing is done until a later result for the same purchase arrives.
            PurchaseStatus.PENDING -> Unit
            PurchaseStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
                // The user already owns the product, so the view model re-checks existing payments
                // instead of starting a new one.
                viewModel.checkPayments()
            }
            PurchaseStatus.USER_CANCEL -> {
                dismiss()
                val skuId = result.skuId
                // The dialog is dismissed first. The isAdded check then guards the toast, string
                // and query calls that need an attached fragment.
                if (!isAdded) return
                Toast.makeText(requireContext(), getString(R.string.cancel), Toast.LENGTH_SHORT).show()
                if (skuId.isNotEmpty()) {
                    val client = paymentClients[paymentChannel]
                    // Without a client for the channel, the order is queried on "googleplay".
                    val platformName = client?.platformName ?: "googleplay"
                    viewModel.queryOrder(skuId, platformName)
                }
                finishPayment(skuId, false)
            }
            // Unknown errors and all other statuses show the same error dialog.
            PurchaseStatus.UNKNOWN_ERROR -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }
            else -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }
        }
    }

    /**
     * These listener callbacks do nothing in this dialog; only onHeader reacts to purchase
     * results.
     */
    override fun onFirstItems(list: List<PurchaseInfo>) = Unit

    override fun onSecondItems(list: List<PurchaseInfo>) = Unit
    override fun onBadge(consumeResult: ConsumeResult) = Unit

    override fun onRefresh() = Unit

    fun onDisconnected() = Unit

    /**
     * Switches to the loading view and asks the view model for an order on the argument SKU. The
     * result arrives through ordersSubject, observed in onViewCreated. The SkuItem is stored under
     * the argument skuId, not under its own id. The product is then kept as pendingOrder and its
     * start is reported.
     */
    fun startOrder(skuItem: SkuItem?, product: PurchaseProduct?) {
        val channel = paymentChannel
        binding.let {
            it.statusLayout.visibility = View.GONE
            it.loadingContainer.visibility = View.VISIBLE
        }
        val skuId = skuId
        val paymentType = paymentType
        if (skuId == null) {
            ListUtils.showToast(requireContext(), getString(R.string.text_create_order_failed))
        } else {
            skuItem?.let { pendingRequests[skuId] = it }
            viewModel.createOrder(skuId, channel, paymentType, countryCode, null)
        }
        pendingOrder = product
        reportPendingOrder()
    }

    /**
     * Two paths. With a pending order, a completed purchase is tracked and the order is cleared.
     * Without one, a pendingResults entry with the same SKU id is removed and, if products holds
     * that SKU, a restored purchase is tracked. Prices are in cents: a priceValue of 499 is
     * reported as 4.99. Non-numeric coin or premium counts are reported as 0.
     */
    fun finishPayment(skuId: String, success: Boolean, remark: String? = null) {
        pendingOrder ?: let {
            val pendingResult = pendingResults.firstOrNull { it.skuId == skuId }
            if (pendingResult != null) {
                pendingResults.remove(pendingResult)
                val product = products.firstOrNull { it.id == skuId }
                if (product != null) {
                    val paymentChannel = paymentChannel
                    val googleAlias = "googleplay"
                    val huaweiAlias = "huawei"
                    SensorsAnalytics.trackRestoredPurchase(
                        product.coinNum.toIntOrNull() ?: 0,
                        product.priceValue/100.0f,
                        product.premiumNum.toIntOrNull() ?: 0,
                        product.id,
                        success,
                        if (paymentChannel.contains(huaweiAlias)) huaweiAlias else googleAlias,
                        orderType.toString(),
                        sourcePage,
                        remark
                    )
                }
            }
            return
        }
        SensorsAnalytics.trackCompletePurchase(success, remark)
        pendingOrder = null
    }

    /**
     * Does nothing when no order is pending. Otherwise the pending product's start is reported
     * with the same cents-to-units and numeric fallbacks as finishPayment.
     */
    fun reportPendingOrder() {
        pendingOrder?.let {
            SensorsAnalytics.trackStartPurchase(
                it.coinNum.toIntOrNull() ?: 0,
                it.priceValue/100.0f,
                it.premiumNum.toIntOrNull() ?: 0,
                it.id,
                orderType.toString(),
                sourcePage,
                paymentChannel,
                eventId, eventType, source
            )
        }
    }

    /**
     * Shows an error dialog, then closes the payment record with success false and the error code
     * as the remark. It returns early when the fragment is detached, so nothing is recorded in
     * that case.
     */
    fun showPurchaseError(
        skuId: String,
        errorCode: String?,
        errorMsg: String?
    ) {
        if (!isAdded) return
        // A null errorMsg falls back to a generic error text.
        val message = errorMsg
            ?: getString(R.string.dialog_text_error_other)
        val title = getString(R.string.dialog_title_error_purchase)
        val cancelBtnText = getString(R.string.cancel)
        val sureBtnText = getString(R.string.confirm)
        val errorDialog = NormalDialog()
        // NormalDialog reads its title, description and button labels from these argument keys.
        errorDialog.arguments = Bundle().apply {
            putString("dia_title", title)
            putString("dia_desc", message)
            putString("dia_negative", cancelBtnText)
            putString("dia_positive", sureBtnText)
        }
        errorDialog.show(childFragmentManager, "purchases_error_dialog")
        finishPayment(skuId, false, errorCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stops the client that onResume started, using the same "huawei" then "google_huawei"
        // lookup.
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.stopConnection()
    }

    companion object
}
