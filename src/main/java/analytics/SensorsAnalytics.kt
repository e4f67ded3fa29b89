/*
 * Wraps one analytics SDK instance kept in a static field. `init` starts and configures it, picks
 * the distinct id, registers fixed and per-event super properties, links the user id and writes
 * profile fields. Each track method then builds a `JSONObject` and sends it through the nullable
 * `sensorsApi`, so any call made before `init` does nothing. Purchase tracking keeps state:
 * `trackStartPurchase` stores its properties, and `trackCompletePurchase` reuses them, adds the
 * outcome and clears them, so the two must run in that order. The ad-tracking profile flag is
 * written asynchronously, after `init` has returned.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import app.callbacks.NotificationChecker
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.lorsania.app.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import locator.AppLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

object SensorsAnalytics {

    /**
     * Set in `init` from the SDK's shared instance and null until then; every use goes through
     * `?.`, so nothing is sent or thrown before `init`.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField var sensorsApi: SensorsDataAPI? = null

    val hashMap = LinkedHashMap<String, Any>()

    /**
     * Pending start-purchase properties, kept between `trackStartPurchase` and
     * `trackCompletePurchase`; a second start before completion replaces them, so the first
     * purchase's properties are lost.
     */
    var purchaseEventProperties: JSONObject? = null


    /**
     * The properties sent with every event: app name, VIP and login state, language, market and
     * channel. Any failure gives null rather than a partly filled object.
     */
    @JvmStatic
    fun dynamicSuperProperties(context: Context): JSONObject? = try {
        // `is_login` is true only for a positive user id, so an id of 0 counts as logged out.
        JSONObject()
            .put("\$app_name", context.getString(R.string.sensor_app_name))
            .put("is_vip", AppLocale.store.vipChecked)
            .put("is_login", AppLocale.getUserId() > 0)
            .put("app_language", AppLocale.getLanguage())
            .put("market", "google")
            .put("channel_fc", "1")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * The SDK must be started before `sharedInstance()` is read; everything after that uses
     * `sensorsApi`, so this order of steps matters.
     */
    fun init(distinctId: String, context: Context) {
        //初始化神策
        // 初始化配置对象
        val config = SAConfigOptions("https://datasink.example/sa?project=production")
        config.setAutoTrackEventType(11)
            .enableLog(false)
            .enableVisualizedAutoTrack(false)
            .enableJavaScriptBridge(false)
        SensorsDataAPI.startWithConfigOptions(context, config)
        sensorsApi= SensorsDataAPI.sharedInstance()

        if(distinctId.isBlank()) {
            // 没有传入 ID 时使用匿名 ID 并保存
            val anonymousDistinctId = "${"dkwj".lowercase()}_${sensorsApi?.anonymousId?:""}"
            sensorsApi?.identify(anonymousDistinctId)
            AppLocale.preferenceRepository().saveToken(anonymousDistinctId)
        } else {
            sensorsApi?.identify(distinctId)
        }

        //- 设置自动跟踪页面
        sensorsApi?.trackFragmentAppViewScreen()

        //- 设置公共属性
        try {
            val superProperties = JSONObject()
            superProperties.put("platform_type", "Android")
            sensorsApi?.registerSuperProperties(superProperties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        //- 设置动态公共属性
        sensorsApi?.registerDynamicSuperProperties(SensorsDataDynamicSuperProperties { dynamicSuperProperties(context) })
        //- 关联神策ID和uid
        val uidInt = AppLocale.userId()
        // Only a positive uid is linked, using the same prefix as the anonymous id; for example,
        // uid 42 logs in as "dkwj_42".
        if(uidInt > 0) {
            sensorsApi?.login("${"dkwj".lowercase()}_$uidInt")
        }

        // Install tracking is wrapped so that any exception is only printed and the rest of `init`
        // still runs.
        try {
            sensorsApi?.trackAppInstall()
        } catch (e : Exception) {
            e.printStackTrace()
        }

        try {
            val jsonObject = JSONObject()
            // 当前页面是否支持推送 true/false 等
            jsonObject.put("is_push_enable", NotificationChecker(context).isEnabled())
            sensorsApi?.profileSet(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Runs on a new `SupervisorJob` tied to no lifecycle. The blocking advertising-id lookup
        // runs on IO, and any failure there, such as missing Play services, reports
        // `is_allow_track` as false.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            val isAllowTrack = withContext(Dispatchers.IO) {
                try {
                    !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                } catch (e: Exception) {
                    false
                }
            }

            try {
                val deviceProperties = JSONObject()
                deviceProperties.put("is_allow_track", isAllowTrack)
                sensorsApi?.profileSet(deviceProperties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        sensorsApi?.setTrackEventCallBack(SensorsTrackEventCallback)
    }

    fun trackStartPurchase(
        value: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        purchaseType: String,
        sourcePage: String?,
        usedPayMethod: String?,
        eventId: String?,
        eventType: String?,
        bookId: String?,
    ) {
        // The field is assigned before the object is filled, so it points to this same object as
        // the keys are added.
        JSONObject().also {
            purchaseEventProperties = it
            if(value != null) it.put("coins_value", value)
            if(purchaseValue != null) it.put("purchase_value", purchaseValue)
            if(vouchersValue != null) it.put("vouchers_value", vouchersValue)
            eventId?.let { id ->
                it.put("event_id", id)
            }
            eventType?.let { type ->
                it.put("event_type", type)
            }
            bookId?.let { id ->
                it.put("book_id", id)
            }
            it.put("product_id", productId) //产品 ID
            it.put("purchase_type", purchaseType) //购买类型
            // org.json's `put` with a null value removes the key, so a null `sourcePage` or
            // `usedPayMethod` is left out of the event, just like the null-checked fields above.
            it.put("source_page", sourcePage) // 来源页面
            it.put("purchase_method", usedPayMethod) // 支付方式
            it.put("\$is_first_time", true)
        }


        sensorsApi?.track("start_purchase", purchaseEventProperties)
    }

    /**
     * `previousPageId` is sent under the `book_id` key; null arguments are simply left out.
     */
    fun trackQuickPurchaseShow(prefix: String, previousPageId: String?, eventId: String?, eventType: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("source_page", prefix)
        previousPageId?.let {
            jsonObject.put("book_id", it) //来源业务id  previous_page_id
        }

        eventId?.let {
            jsonObject.put("event_id", it) //Activity id
        }

        eventType?.let {
            jsonObject.put("event_type", it) //Activity type
        }
        sensorsApi?.track("show_quick_purchase",jsonObject)
    }

    /**
     * Does nothing unless a start is pending; for example, a second call after a completion finds
     * null and returns without sending.
     */
    fun trackCompletePurchase(isSucess: Boolean, errorMsg: String?) {
        val purchaseEventProperties = this.purchaseEventProperties ?: return
        purchaseEventProperties.put("success", isSucess)
        purchaseEventProperties.put("is_restore", false)
        if (errorMsg != null) {
            purchaseEventProperties.put("error_code", errorMsg)
        }
        sensorsApi?.track("complete_purchase", purchaseEventProperties)
        // Clearing the field ties each start to at most one `complete_purchase` event.
        this.purchaseEventProperties = null
    }

    /**
     * Sends `complete_purchase` with `is_restore` true, using a fresh object that never touches
     * the pending start-purchase state.
     */
    fun trackRestoredPurchase(
        value: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        isSucess: Boolean,
        usedPayMethod: String?,
        purchaseType: String,
        sourcePage: String?,
        errorMsg: String?
    ) {

        val properties = JSONObject()
        value?.let {
            properties.put("coins_value", it)
        }
        purchaseValue?.let {
            properties.put("purchase_value", it)
        }
        vouchersValue?.let {
            properties.put("vouchers_value", it)
        }
        properties.put("product_id", productId)
        properties.put("success", isSucess)
        properties.put("is_restore", true)
        // A null method, source page or error leaves its key out, because `put` with null removes
        // the key.
        properties.put("purchase_method", usedPayMethod)
        properties.put("purchase_type", purchaseType)
        properties.put("source_page", sourcePage)
        errorMsg?.let {
            properties.put("error_code", it)
        }
        properties.put("\$is_first_time", true)

        sensorsApi?.track("complete_purchase", properties)

    }

    fun trackDeferDeeplink(parseType: String?, adDataMap: Map<String, String>) {
        // Each missing ad key is sent as an empty string, not left out; a null `parseType` does
        // drop `deeplink_type`.
        val campaignId = adDataMap["ndl_campaign_id"] ?: ""
        val adId = adDataMap["ndl_ad_id"] ?: ""
        val adsetId = adDataMap["ndl_adset_id"] ?: ""
        val actId = adDataMap["ndl_act_id"] ?: ""
        val source = adDataMap["media_source"] ?: ""

        val properties = JSONObject()
        properties.put("campaign_id", campaignId)
        properties.put("ad_id", adId)
        properties.put("adset_id", adsetId)
        properties.put("ad_act_id", actId)
        properties.put("media_source", source)
        properties.put("deeplink_type", parseType)
        properties.put("\$is_first_time", true)
        sensorsApi?.track("start_defer_deeplink",properties)
    }

    @Throws(JSONException::class)
    fun trackAddToLibrary(bookId: String, status: String, position: String?) {
        val properties = JSONObject()
        properties.put("book_id", bookId) // 书籍 ID
        properties.put("book_status", status) // 书籍状态
        properties.put("is_user_add", true) // 用户是否主动添加
        properties.put("position",position)

        sensorsApi?.track("add_to_library", properties)
    }

    fun trackItemClick(indexInGroup: Int, indexInPage: Int, recommendId: String?, page: String?, bookId: String) {
        val data = JSONObject()
        data.put("index_in_group", indexInGroup)
        data.put("index_in_page", indexInPage)
        if(recommendId != null) {
            data.put("recommend_id", recommendId)
        }
        // A null `page` removes the key, while a null `recommendId` is never added at all.
        data.put("page", page)
        data.put("book_id", bookId)

        sensorsApi?.track("item_click", data)
    }


    fun trackPopupClick(popupId: String, popupType: String?, popupPosition: String, eventId: String, groupId: String) {
        val data = JSONObject()
        data.put("popup_id", popupId)
        // A null `popupType` leaves `popup_type` out of the event.
        data.put("popup_type", popupType)
        data.put("popup_position", popupPosition)
        data.put("section", "51") // 所属模块
        data.put("event_id", eventId)
        data.put("group_id", groupId) // 实验分组

        sensorsApi?.track("popup_click", data)
    }

    fun trackBannerClick(bannerId: String, bannerPosition: String, eventId: String, groupId: String) {
        val data = JSONObject()
        // Every banner click carries the fixed `banner_type` "2" and the fixed section "51".
        data.put("banner_type", "2")
        data.put("banner_id", bannerId)
        data.put("banner_position", bannerPosition)
        data.put("section", "51") // 所属模块
        data.put("event_id", eventId)
        data.put("group_id", groupId) // 实验分组

        sensorsApi?.track("banner_click", data)
    }

    @JvmStatic fun trackItemShow(recommendId: String?, page: String?, rankingType: String?, bookId: String, rankingId: String?, rankingScope: String?, indexInGroup: Int?, indexInPage: Int?) {
        val data = JSONObject()
        if(recommendId != null) {
            data.put("recommend_id", recommendId)
        }
        data.put("page", page)
        if(rankingType != null) {
            data.put("ranking_type", rankingType)
        }
        data.put("book_id", bookId)
        if(rankingId != null) {
            data.put("ranking_id", rankingId)
        }

        if(rankingScope != null) {
            data.put("ranking_scope", rankingScope)
        }
        data.put("index_in_group", indexInGroup)
        data.put("index_in_page", indexInPage)
        sensorsApi?.track("item_show", data)
    }

    /**
     * Takes the same arguments and builds the same properties as `trackPopupClick`; only the event
     * name differs.
     */
    fun trackPopupShow(popupId: String, popupType: String?, popupPosition: String, eventId: String, groupId: String) {
        val data = JSONObject()
        data.put("popup_id", popupId)
        data.put("popup_type", popupType)
        data.put("popup_position", popupPosition)
        data.put("section", "51") // 所属模块
        data.put("event_id", eventId)
        data.put("group_id", groupId) // 实验分组

        sensorsApi?.track("popup_show", data)
    }

    fun setFromChannel(fromChannel: String?) {
        val properties = JSONObject()
        properties.put("from_channel", fromChannel)
        // The value is written as a set-once profile property, and a null channel leaves an empty
        // object.
        sensorsApi?.profileSetOnce(properties)
    }

    /** Sends [event] with [properties] as its properties. */
    fun track(event: String, properties: Map<String, String>) {
        sensorsApi?.track(event, JSONObject(properties))
    }

    /** Reports an app start through [deeplink] (the SDK's deep-link launch event). */
    fun trackDeepLink(deeplink: String) {
        sensorsApi?.trackDeepLinkLaunch(deeplink)
    }
}
