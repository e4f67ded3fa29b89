/*
 * Connects the app's payment contract to Google Play Billing, with an Android lifecycle driving
 * the connection. onCreate asks billingClient to connect, callbacks f and h push true or false
 * into a replaying state stream, and h schedules another attempt with a growing delay.
 * launchPurchase needs a SkuDetails already held in skuDetailsMap; it checks and packs the
 * purchase parameters, waits for a buy intent and starts ProxyBillingActivity with it. Purchase
 * results come back through i and consume results through c, and both become PurchaseResult or
 * ConsumeResult reports for listener. onDestroy drops listener, tears down billingClient's fields
 * directly and disposes the query subscriptions.
 */
package group.deny.platform_google.payment

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.billing.SkuItem
import dispatch.PurchasesCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.listener.MineItemsListener
import skudetails.SkuDetailsSource
import group.deny.platform_api.payment.IPaymentClient
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import q4.b0_2
import q4.b_2
import q4.c_2
import q4.d_2
import q4.e_2
import q4.f_2
import q4.g_2
import q4.i_2
import q4.l_2
import q4.m_2
import q4.n_2
import q4.p_2
import q4.q_2
import q4.u_2
import q4.v_2

/**
 * The context is used only to build billingClient. The instance must be registered as an observer
 * on a lifecycle, because the connection is opened from onCreate and not from startConnection.
 */
class GooglePlayPayment(
    context: Context,
) : IPaymentClient(), i_2, c_2, g_2 {
    override var platformName: String = "googleplay"

    /**
     * Every report goes through a safe call, so while this is null the results are dropped without
     * error. onDestroy sets it back to null.
     */
    var listener: MineItemsListener? = null

    /**
     * Upper bound for the reconnect delay: 15 × 60 × 1000 = 900,000 ms, which is 15 minutes.
     */
    private val maxRetryDelayMs = 15 * 60 * 1000L
    /**
     * Delay before the next reconnect attempt. Each call to h uses the current value and then
     * doubles it, so the delays run 1 s, 2 s, 4 s … 512 s, and after that the value stays capped
     * at 900,000 ms.
     */
    private var retryDelayMs = 1000L
    /**
     * Reconnect attempts are posted to the main looper, whichever thread calls h.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * launchPurchase only reads this map. A sku with no entry ends the purchase with a "gp_no_SKU"
     * error report. The linked map keeps the order in which entries were inserted.
     */
    internal val skuDetailsMap = linkedMapOf<String, SkuDetails>()

    // Replays the last state, so a screen that subscribes after the connection still sees it.
    private val connectionState = BehaviorSubject.create<Boolean>()
    /**
     * Holds the subscription made by each querySkuDetails call until onDestroy. After dispose,
     * RxJava's CompositeDisposable disposes anything added to it at once, so a query made later is
     * cancelled right away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built eagerly with the context and this instance. Every launch, consume and purchase query
     * goes through it, and onDestroy resets its fields one by one.
     */
    internal val billingClient = b_2(true, context, this)

    /**
     * The sku of each consume in flight, by purchase token; c() reports each result against its
     * own sku.
     */
    private val pendingSkuIds = mutableMapOf<String, String>()

    /**
     * Results arrive on the returned stream asynchronously. The subscription is kept in
     * disposables and disposed in onDestroy().
     */
    override fun querySkuDetails(
        skuList: List<String>,
        platformType: Int,
    ): Observable<List<SkuItem>> {
        // A PublishSubject replays nothing, so the caller only sees lists emitted after it
        // subscribes to the returned stream.
        val publishSubject = PublishSubject.create<List<SkuItem>>()

        val source = SkuDetailsSource(skuList, this, platformType)
        val observable = Observable.create(source)
        // The source is subscribed here and not by the caller, so the query runs once per call,
        // however many times the result is subscribed. Only onNext is forwarded. An error from the
        // source never reaches publishSubject, and with no error handler RxJava passes it to
        // RxJavaPlugins.
        val disposable = observable.doOnNext { publishSubject.onNext(it) }.subscribe()
        disposables.add(disposable)
        // hide() keeps callers from casting the stream back to the subject and pushing items into
        // it.
        return publishSubject.hide()
    }

    override fun launchPurchase(
        fragment: Fragment,
        skuId: String,
        orderId: String,
    ) {

        // This is the report sent when skuDetailsMap has no entry for skuId. Its status is
        // UNKNOWN_ERROR and its code is "gp_no_SKU".
        val response = PurchaseResult(
            status = PurchaseStatus.UNKNOWN_ERROR,
            skuId = skuId,
            errorCode = "gp_no_SKU"
        )

        if (skuDetailsMap[skuId]==null) {
            listener?.onHeader(response)
            return
        }

        // Fetched again after the null check. The labelled run block below lets any failing step
        // jump out with return@launch and skip the rest of the launch.
        val skuDetail = skuDetailsMap.get(skuId)

        // Builds the flow parameters and starts the billing flow; billing errors reach onPurchasesUpdated.
        run launch@{
            if (skuDetail != null) {
                val skuDetailsList = ArrayList<SkuDetails?>()
                skuDetailsList.add(skuDetail)
                val hasDetails = !skuDetailsList.isEmpty()
                if (!hasDetails) {
                    throw IllegalArgumentException("Details of the products must be provided.")
                }
                if (!hasDetails) {
                    throw NullPointerException()
                }
                // A null entry fails with IllegalArgumentException before any billing call is
                // made.
                if (skuDetailsList.contains(null)) {
                    throw IllegalArgumentException("SKU cannot be null.")
                }
                // When several skus are given, all must share the b() type and the c() value,
                // unless either side of a comparison is "play_pass_subs". For example, "inapp"
                // with "subs" throws, but "inapp" with "play_pass_subs" passes.
                if (skuDetailsList.size > 1) {
                    val headDetails = skuDetailsList[0] as SkuDetails
                    val headType = headDetails.b()
                    val typeCount = skuDetailsList.size
                    for (index in 0 until typeCount) {
                        val details = skuDetailsList[index] as SkuDetails
                        if (headType != "play_pass_subs" && details.b() != "play_pass_subs"
                            && headType != details.b()
                        ) {
                            throw IllegalArgumentException("SKUs should have the same type.")
                        }
                    }
                    val headPackage = headDetails.c()
                    val packageCount = skuDetailsList.size
                    for (index in 0 until packageCount) {
                        val details = skuDetailsList[index] as SkuDetails
                        if (headType != "play_pass_subs" && details.b() != "play_pass_subs"
                            && headPackage != details.c()
                        ) {
                            throw IllegalArgumentException("All SKUs must have the same package name.")
                        }
                    }
                }
                val flowParams = d_2()
                // Set to true only when the first entry's c() string is not empty.
                flowParams.a = hasDetails && !(skuDetailsList[0] as SkuDetails).c().isEmpty()
                // orderId is a non-null String ("" by default), so flowParams.b is never null. As
                // a result, the extra-params check further down fails whenever billingClient.j is
                // false.
                flowParams.b = orderId
                flowParams.c = null
                val hasOldSku = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
                val hasExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasOldSku != 0 && hasExternalTransactionId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                // The update parameters are a null value and 0. The 0 in d.b is one of the inputs
                // to the extra-params check.
                val updateParams = d_2.b_2()
                updateParams.a = null
                updateParams.b = 0
                flowParams.d = updateParams
                flowParams.f = ArrayList(skuDetailsList)
                flowParams.g = false
                flowParams.e = zzu.zzl()
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // That happens before any billing call, so the exception reaches the caller and
                // not onPurchasesUpdated.
                val activity = fragment.requireActivity()
                // When billingClient.i() is false, v_2.i is handed to billingClient.l and nothing
                // is launched.
                if (!billingClient.i()) {
                    billingClient.l(v_2.i)
                } else {
                    val allDetails = ArrayList<SkuDetails>()
                    allDetails.addAll(flowParams.f)
                    val productParams = flowParams.e
                    val firstDetails = zzz.zza(allDetails, null) as SkuDetails?
                    val firstProductParams = zzz.zza(productParams, null) as d_2.a_2?
                    if (firstDetails == null) {
                        Objects.requireNonNull(firstProductParams)
                        throw NullPointerException()
                    }
                    val sku = firstDetails.a()
                    val skuType = firstDetails.b()
                    // Only the first matching check runs. It logs its message and passes its own
                    // v_2 value to billingClient.l. For example, a "subs" sku while
                    // billingClient.h is false gets v_2.k. A buy intent is requested only if no
                    // check matches.
                    if (skuType == "subs" && !billingClient.h) {
                        zzb.zzo("BillingClient", "Current client doesn't support subscriptions.")
                        billingClient.l(v_2.k)
                    } else if ((if (flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g) 0 else 1) != 0 && !billingClient.j) {
                        zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.")
                        billingClient.l(v_2.f)
                    } else if (allDetails.size > 1 && !billingClient.o) {
                        zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.")
                        billingClient.l(v_2.l)
                    } else if (!productParams.isEmpty() && !billingClient.p) {
                        zzb.zzo("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                        billingClient.l(v_2.n)
                    } else {
                        val future: Future<*>
                        // When billingClient.j is true, the l_2 task gets an extra bundle built
                        // from flowParams and the sku JSON. Otherwise the m_2 task gets only the
                        // sku and its type.
                        if (billingClient.j) {
                            val bundle = zzb.zzf(flowParams, billingClient.k, billingClient.q, billingClient.r, billingClient.b)
                            if (!allDetails.isEmpty()) {
                                val detailsTokens = ArrayList<String>()
                                val offerIdTokens = ArrayList<String>()
                                val offerIds = ArrayList<String>()
                                val offerTypes = ArrayList<Int>()
                                val serializedDocIds = ArrayList<String>()
                                var hasOfferIdToken = false
                                var hasOfferId = false
                                var hasOfferType = 0
                                var hasSerializedDocId = false
                                // Every detail adds one entry to the offer-token, offer-id,
                                // offer-type and docid lists, even an empty one, so those lists
                                // stay aligned by index with allDetails. A list is put in the
                                // bundle only if at least one entry is set. For example, offer ids
                                // "" and "x" give SKU_OFFER_ID_LIST = ["", "x"].
                                for (details in allDetails) {
                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                        detailsTokens.add(details.b.optString("skuDetailsToken"))
                                    }
                                    var offerIdToken = details.b.optString("offerIdToken")
                                    // If the camel-case key is empty, the snake-case
                                    // "offer_id_token" key is read instead.
                                    if (offerIdToken.isEmpty()) {
                                        offerIdToken = details.b.optString("offer_id_token")
                                    }
                                    val offerId = details.b.optString("offer_id")
                                    val offerType = details.b.optInt("offer_type")
                                    val serializedDocId = details.b.optString("serializedDocid")
                                    offerIdTokens.add(offerIdToken)
                                    hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                                    offerIds.add(offerId)
                                    hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                                    offerTypes.add(offerType)
                                    hasOfferType = hasOfferType or (if (offerType != 0) 1 else 0)
                                    hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                                    serializedDocIds.add(serializedDocId)
                                }
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                                }
                                if (hasOfferIdToken) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                }
                                if (hasOfferId) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                                }
                                if (hasOfferType != 0) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                                }
                                if (hasSerializedDocId) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                }
                                // The first sku is passed to the task on its own, so only entries
                                // from index 1 onward go into additionalSkus and
                                // additionalSkuTypes, with each type at the same index as its sku.
                                if (allDetails.size > 1) {
                                    val additionalSkus = ArrayList<String>(allDetails.size - 1)
                                    val additionalSkuTypes = ArrayList<String>(allDetails.size - 1)
                                    for (index in 1 until allDetails.size) {
                                        additionalSkus.add(allDetails[index].a())
                                        additionalSkuTypes.add(allDetails[index].b())
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                            } else {
                                val additionalSkus = ArrayList<String>(productParams.size - 1)
                                val additionalSkuTypes = ArrayList<String>(productParams.size - 1)
                                val detailsTokens = ArrayList<String>()
                                val offerIdTokens = ArrayList<String>()
                                if (productParams.size > 0) {
                                    Objects.requireNonNull(productParams[0] as d_2.a_2)
                                    throw NullPointerException()
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                if (!detailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                }
                            }
                            // An offer-token list needs billingClient.m to be true. Otherwise the
                            // launch ends with v_2.m and no request is sent.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                billingClient.l(v_2.m)
                                return@launch
                            }
                            val hasPackageName: Int
                            // hasPackageName becomes 1 only when the first sku's c() is not empty.
                            // It is one of the inputs to apiVersion.
                            if (!TextUtils.isEmpty(firstDetails.c())) {
                                bundle.putString("skuPackageName", firstDetails.c())
                                hasPackageName = 1
                            } else {
                                if (firstProductParams != null) {
                                    throw NullPointerException()
                                }
                                hasPackageName = 0
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null)
                            }
                            // If the host activity was started with a "PROXY_PACKAGE" extra, that
                            // package and its versionName go into the bundle. If the package is
                            // not installed, the literal "package not found" is put instead.
                            val activityIntent = activity.intent
                            if (activityIntent == null) {
                                zzb.zzo("BillingClient", "Activity's intent is null.")
                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                                bundle.putString("proxyPackage", proxyPackage)
                                try {
                                    bundle.putString(
                                        "proxyPackageVersion",
                                        billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    bundle.putString("proxyPackageVersion", "package not found")
                                }
                            }
                            // The first true condition wins. For example, with p false, n true and
                            // a non-empty c(), the result is 15. With n true but an empty c() and
                            // k true, it is 9. With none of them, it is 6.
                            val apiVersion = if (billingClient.p && !productParams.isEmpty()) 17 else if (billingClient.n && hasPackageName != 0) 15 else if (billingClient.k) 9 else 6
                            future = billingClient.o(l_2(billingClient, apiVersion, sku, skuType, flowParams, bundle), 5000L, null, billingClient.c)
                        } else {
                            future = billingClient.o(m_2(billingClient, sku, skuType), 5000L, null, billingClient.c)
                        }
                        try {
                            // Future.get blocks the calling thread for up to 5000 ms while the buy
                            // intent is fetched.
                            val resultBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                            val responseCode = zzb.zzb(resultBundle, "BillingClient")
                            val debugMessage = zzb.zzk(resultBundle, "BillingClient")
                            // Any non-zero code becomes an e_2 holding that code and its debug
                            // message, handed to billingClient.l, and no activity is started.
                            if (responseCode != 0) {
                                zzb.zzo("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                val billingResult = e_2()
                                billingResult.a = responseCode
                                billingResult.b = debugMessage
                                billingClient.l(billingResult)
                                return@launch
                            }
                            // The PendingIntent stored under "BUY_INTENT" is passed on to
                            // ProxyBillingActivity, started from the fragment's activity. A null
                            // bundle makes the !! throw, and the catch below turns that into
                            // v_2.i.
                            val intent = Intent(activity, ProxyBillingActivity::class.java)
                            intent.putExtra("BUY_INTENT", resultBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            // A timeout or cancellation hands v_2.j to billingClient.l. Any other
                            // exception, including a NullPointerException from the bundle, hands
                            // over v_2.i.
                            if (e is TimeoutException || e is CancellationException) {
                                zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                billingClient.l(v_2.j)
                            } else {
                                zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                                billingClient.l(v_2.i)
                            }
                        }
                    }
                }
            }
        }

        if (skuDetailsMap[skuId] == null) {
            listener?.onHeader(response)
        }
    }

    override fun consume(purchaseToken: String, skuId: String) {
        // The sku is recorded before the call so that c can name it. If the same token is consumed
        // twice, the second sku replaces the first, and a later result for that token finds
        // nothing to report.
        pendingSkuIds[purchaseToken] = skuId

        val params = f_2()
        params.a = purchaseToken

        // Both failure paths report through c at once, and c removes the pending entry. When
        // billingClient.o returns null, the result passed on is billingClient.m().
        if (!billingClient.i()) {
            c(v_2.i, params.a)
        } else if (billingClient.o(b0_2(billingClient, params, this), 30000L, p_2(this, params, 1), billingClient.k()) == null) {
            c(billingClient.m(), params.a)
        }
    }

    /**
     * Does nothing. The connection is opened from onCreate and reopened from h.
     */
    override fun startConnection() {
    }

    override fun stopConnection() {
    }

    override fun queryPurchases() {
        // PurchasesCallback receives the result for the "inapp" type. Each failure path below
        // hands it a v_2 value or billingClient.m() together with zzu.zzl().
        val listener = PurchasesCallback("inapp", this, 11)
        if (!billingClient.i()) {
            listener.b(v_2.i, zzu.zzl())
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzo("BillingClient", "Please provide a valid product type.")
            listener.b(v_2.e, zzu.zzl())
        } else if (billingClient.o(q_2(billingClient, listener), 30000L, n_2(listener, 0), billingClient.k()) == null) {
            listener.b(billingClient.m(), zzu.zzl())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs only after this instance is added as an observer on a lifecycle. Without that,
        // nothing connects and connectionState never emits.
        billingClient.j(this)
    }

    override fun f(billingResult: e_2) {
        // Emits true on every call. observeConnectionState drops the repeats.
        connectionState.onNext(true)
    }

    override fun h() {
        connectionState.onNext(false)
        // The retry uses the current delay, and the doubling below only affects the attempt after
        // it. For example, three drops in a row wait 1000, 2000 and 4000 ms.
        mainHandler.postDelayed({ billingClient.j(this) }, retryDelayMs)
        retryDelayMs = minOf(retryDelayMs * 2, maxRetryDelayMs)
    }

    override fun i(
        result: e_2,
        purchases: MutableList<Purchase>?,
    ) {
        // Each code maps to one kind of report. Apart from code 0, the sku is taken from the first
        // entry of the first purchase's c(), or is "" when purchases is null or empty.
        val responseCode = result.a

        Objects.toString(purchases)

        when (responseCode) {
            // OK
            0 -> {
                // With code 0, each purchase gets its own SUCCESS report. The order id comes from
                // purchase.a()?.a, or from the JSON "orderId" when that is null. isAcknowledge is
                // always false here.
                if (purchases != null) {
                    for (purchase in purchases) {
                        val purchaseInfo = PurchaseInfo(
                            skuId = purchase.c()[0],
                            purchaseToken = purchase.b(),
                            orderId = purchase.a()?.a as String?
                                ?: purchase.c.optString("orderId"),
                            isAcknowledge = false
                        )
                        val response = PurchaseResult(
                            status = PurchaseStatus.SUCCESS,
                            skuId = purchase.c()[0],
                            purchaseInfo = purchaseInfo
                        )

                        listener?.onHeader(response)
                    }
                } else {
                    // Code 0 with a null list triggers a refresh instead of any result.
                    listener?.onRefresh()
                }
            }

            // USER_CANCELED
            1 -> {
                if (purchases?.isNotEmpty() == true) {
                    val response = PurchaseResult(
                        status = PurchaseStatus.USER_CANCEL,
                        skuId = purchases[0].c()[0]
                    )
                    listener?.onHeader(response)
                } else {
                    val response = PurchaseResult(
                        status = PurchaseStatus.USER_CANCEL,
                        skuId = ""
                    )
                    listener?.onHeader(response)
                }
            }

            // ITEM_ALREADY_OWNED
            7 -> {
                if (purchases?.isNotEmpty() == true) {
                    val response = PurchaseResult(
                        status = PurchaseStatus.PRODUCT_OWNED,
                        skuId = purchases[0].c()[0]
                    )
                    listener?.onHeader(response)
                } else {
                    val response = PurchaseResult(
                        status = PurchaseStatus.PRODUCT_OWNED,
                        skuId = ""
                    )
                    listener?.onHeader(response)
                    "onPurchasesUpdated: something error -->" + result.b
                }

            }

            // SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE
            -1, 2, 3 -> {

                // These codes, -2, and any code not listed all give UNKNOWN_ERROR with errorCode
                // "gp_" plus the code. For example, code 3 gives "gp_3" and code -1 gives "gp_-1".
                if (purchases?.isNotEmpty() == true) {
                    val response = listener?.onHeader(
                        PurchaseResult(
                            status = PurchaseStatus.UNKNOWN_ERROR,
                            skuId = purchases[0].c()[0],
                            errorCode = "gp_${result.a}"
                        )
                    )
                } else {
                    val response = listener?.onHeader(
                        PurchaseResult(
                            status = PurchaseStatus.UNKNOWN_ERROR,
                            skuId = "",
                            errorCode = "gp_${result.a}"
                        )
                    )
                }

            }

            // FEATURE_NOT_SUPPORTED
            -2 -> {
                if (purchases?.isNotEmpty() == true) {
                    val response = listener?.onHeader(
                        PurchaseResult(
                            status = PurchaseStatus.UNKNOWN_ERROR,
                            skuId = purchases[0].c()[0],
                            errorCode = "gp_${result.a}"
                        )
                    )
                } else {
                    val response = listener?.onHeader(
                        PurchaseResult(
                            status = PurchaseStatus.UNKNOWN_ERROR,
                            skuId = "",
                            errorCode = "gp_${result.a}"
                        )
                    )
                }

            }

            else -> {
                if (purchases?.isNotEmpty() == true) {
                    val response = listener?.onHeader(
                        PurchaseResult(
                            status = PurchaseStatus.UNKNOWN_ERROR,
                            skuId = purchases[0].c()[0],
                            errorCode = "gp_${result.a}"
                        )
                    )
                } else {
                    val response = listener?.onHeader(
                        PurchaseResult(
                            status = PurchaseStatus.UNKNOWN_ERROR,
                            skuId = "",
                            errorCode = "gp_${result.a}"
                        )
                    )
                }
            }

        }


    }

    /**
     * Only code 0 counts as success. Nothing is reported for a token with no consume in flight.
     */
    override fun c(result: e_2, purchaseToken: String) {
        // The entry is removed before the result is checked, so it is cleared on success and on
        // failure alike. A token with no entry leaves pendingSkuId null, and nothing is sent to
        // listener.
        val pendingSkuId = pendingSkuIds.remove(purchaseToken)
        if (result.a == 0) {
            val response = pendingSkuId?.let {
                listener?.onBadge(
                    ConsumeResult(
                        PurchaseStatus.SUCCESS,
                        it
                    )
                )
            }
        } else {
            val response = pendingSkuId?.let {
                listener?.onBadge(
                    ConsumeResult(
                        PurchaseStatus.UNKNOWN_ERROR,
                        it
                    )
                )
            }
        }
    }

    /**
     * listener is cleared first, so no report reaches it during or after the teardown.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        listener = null

        // Ends the billing connection.
        try {
            billingClient.d.i()
            if (billingClient.g != null) {
                val connection: u_2 = billingClient.g
                // The two fields are set while holding the lock on connection.a, so code that
                // synchronizes on the same object sees them change together.
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            // The service is unbound only when both g and f are set. g is cleared after the
            // unbind, and f is cleared either way.
            if (billingClient.g != null && billingClient.f != null) {
                zzb.zzn("BillingClient", "Unbinding from service.")
                billingClient.e.unbindService(billingClient.g)
                billingClient.g = null
            }
            billingClient.f = null
            val executor = billingClient.s
            if (executor != null) {
                executor.shutdownNow()
                billingClient.s = null
            }
        } catch (e: Exception) {
            zzb.zzp("BillingClient", "There was an exception while ending connection!", e)
        } finally {
            // Runs even if a step above threw, so billingClient.a is always 3 after onDestroy. The
            // subscriptions are disposed only after that.
            billingClient.a = 3
        }
        disposables.dispose()
    }

    override fun observeConnectionState(): Observable<Boolean> {
        // The BehaviorSubject gives each new subscriber the latest value first.
        // distinctUntilChanged is applied per subscriber, so emissions of true, true, false are
        // seen as true, false.
        return connectionState.hide().distinctUntilChanged()
    }
}
