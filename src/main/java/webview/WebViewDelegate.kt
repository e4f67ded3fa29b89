/*
 * Sends results back into a page by running a JavaScript call on the view's thread, and skips the
 * call when the view has been collected.
 */
package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Holds the page's WebView weakly and answers the page's bridge calls: [dispatch] hands a result
 * to the page's `AndroidProxyCallback(id, data)`, the callback id the page gave with its request.
 */
class WebViewDelegate(webView: WebView) {
    val webViewRef: WeakReference<WebView>? = WeakReference(webView)

    fun dispatch(id: String?, data: JSONObject) {
        val view = webViewRef?.get() ?: return
        view.post {
            // JSONObject.quote makes the id a string literal, a null id becoming an empty one;
            // data is inlined as its JSON text, and the window check skips pages without the
            // callback.
            view.evaluateJavascript("window.AndroidProxyCallback && AndroidProxyCallback(${JSONObject.quote(id)}, $data)", null)
        }
    }

    /** The page client that the app's web screens extend. */
    open class Client : WebViewClient()
}
