/*
 * Exposes JavaScript-callable methods that either answer at once from the handler or parse their
 * JSON arguments into JSONObject or Bundle values and post a handler call to the main thread.
 * Several entry points call handler methods of other names: purchase calls importJson, showMenu
 * close, login clearAll, toast removeKey, back flushRecords, open setLocale, share writeSession,
 * track putBundle, setMetas restoreState. With no handler set, getters give empty or default
 * values and actions are dropped.
 */
package webview

import android.content.Context
import android.os.Bundle
import android.os.Handler as MainHandler
import android.os.Looper
import android.webkit.JavascriptInterface
import org.json.JSONArray
import org.json.JSONObject

/**
 * The object a page reaches as `AndroidProxy`. Getters answer at once; actions run on the main
 * thread through [handler], the web screen's side of the bridge.
 */
class JsInterfaceBridge(val context: Context) {
    /**
     * Read on every call, so setting it to null makes later actions do nothing.
     */
    var handler: Handler? = null
    private val main = MainHandler(Looper.getMainLooper())

    private fun run(action: Handler.() -> Unit) {
        // The handler is captured when the page calls; bridge methods run off the main thread, so
        // the handler call is posted onto it.
        val h = handler ?: return
        main.post { h.action() }
    }

    @JavascriptInterface
    fun getDeviceId(): String = handler?.getDeviceId().orEmpty()

    @JavascriptInterface
    fun getUserId(): Int = handler?.getVersion() ?: -1

    @JavascriptInterface
    fun getSessionId(): String = handler?.getSessionId().orEmpty()

    @JavascriptInterface
    fun isInternalUri(uri: String): Boolean = handler?.hasKey(uri) ?: false

    @JavascriptInterface
    fun purchase(product: String, callbackId: String) = run { importJson(JSONObject(product), callbackId) }

    @JavascriptInterface
    fun showMenu() = run { close() }

    @JavascriptInterface
    fun login() = run { clearAll() }

    @JavascriptInterface
    fun toast(text: String?) = run { removeKey(text) }

    /** [menus]: a JSON array of objects, each kept as a Bundle of its string fields. */
    @JavascriptInterface
    fun setMenus(menus: String) {
        val array = JSONArray(menus)
        // Each element must be an object; getJSONObject throws for any other value, and then no
        // menus are posted.
        val list = (0 until array.length()).map { bundleOf(array.getJSONObject(it)) }
        run { insertRecords(list) }
    }

    @JavascriptInterface
    fun back() = run { flushRecords() }

    @JavascriptInterface
    fun open(uri: String) = run { setLocale(uri) }

    @JavascriptInterface
    fun share(title: String, desc: String?, imageUrl: String?, link: String?) = run { writeSession(title, desc, imageUrl, link) }

    @JavascriptInterface
    fun track(event: String, params: String?) {
        // A null params string becomes an empty Bundle.
        val bundle = bundleOf(JSONObject(params ?: "{}"))
        run { putBundle(event, bundle) }
    }

    @JavascriptInterface
    fun setMetas(metas: String) {
        val bundle = bundleOf(JSONObject(metas))
        run { restoreState(bundle) }
    }

    private fun bundleOf(json: JSONObject) = Bundle().apply {
        // optString stores every value as text: numbers and booleans in their string form, nested
        // objects and arrays as JSON text.
        json.keys().forEach { putString(it, json.optString(it)) }
    }

    /** What a web screen does for its page. */
    abstract class Handler {
        abstract fun getDeviceId(): String
        abstract fun importJson(product: JSONObject, functionId: String)
        abstract fun close()
        abstract fun clearAll()
        abstract fun removeKey(key: String?)
        abstract fun insertRecords(menus: List<Bundle>)
        abstract fun hasKey(uri: String): Boolean
        abstract fun flushRecords()
        abstract fun setLocale(uri: String)
        abstract fun writeSession(title: String, value: String?, type: String?, session: String?)
        abstract fun putBundle(eventName: String, params: Bundle)
        abstract fun restoreState(metas: Bundle)
        abstract fun getVersion(): Int
        abstract fun getSessionId(): String
    }
}
