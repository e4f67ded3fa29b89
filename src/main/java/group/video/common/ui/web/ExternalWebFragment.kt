/*
 * Hosts a web page in a WebView inside a fragment. The URL comes from the arguments, or from the
 * "url" query of a deep-link intent. A JavaScript bridge is exposed only while the current page's
 * host is the allowed domain or one of its subdomains. Navigation goes through loadUrl, which adds
 * user id, language and app headers for allowed hosts and keeps the bridge in step through
 * updateJsBridge. Script calls reach WebJsBridge, which opens payment, share, menu and login
 * screens, posts H5 menus to an activity-scoped view model and records purchase callbacks in
 * pendingPurchases. Three local broadcast receivers, registered in onViewCreated and unregistered
 * in onDestroyView, reload the page or answer pending purchases through the delegate.
 */
package group.video.common.ui.web

import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.lorsania.app.R
import group.video.common.ui.payment.dialog.PaymentDialogFragment
import group.video.common.widgets.DefaultStateHelper
import java.io.File
import imageloader.ImageLoader
import org.json.JSONException
import org.json.JSONObject
import externalweb.AttachmentViewModel
import externalweb.BridgeActionHandler
import externalweb.ExternalWebFragmentArgs
import externalweb.ExternalWebMenuFragment
import externalweb.WebMenuActionHandler
import app.actiondialog.BaseBindingFragment
import app.binding.WebViewActivityBinding
import app.directpayment.DirectPaymentFragment
import app.router.UriRouter
import analytics.EventLogger
import webview.JsInterfaceBridge
import webview.WebViewDelegate
import session.Locals
import config.AppInfo
import share.ShareDialogFragment

/**
 * Fields filled in onCreate (url, showTitleBar) must be set before onViewCreated reads them,
 * because the view is built only after onCreate returns.
 */
internal class ExternalWebFragment : BaseBindingFragment<WebViewActivityBinding>() {
    /**
     * Set only inside the arguments block of onCreate, so arguments must be present. It is read by
     * onViewCreated, the error retry, the refresh menu item and loginReceiver.
     */
    private lateinit var url: String

    private var appName: String? = null

    var webTitle: String? = null

    //标题栏是否显示
    private var showTitleBar: Boolean = true

    // 用于获取充值图书id
    private val sourceBookId: String
            by lazy { arguments?.getString("source_book_id") ?: "0" }

    /** 是否从提交反馈界面打开本页面 */
    private val fromFeedback: Boolean by lazy {
        // Defaults to false when there are no arguments. When true, every link the page tries to
        // follow opens in a new web screen after login, instead of loading in this WebView.
        arguments?.getBoolean("from_feed_back") ?: false
    }

    // state view
    lateinit var delegate: WebViewDelegate
    /**
     * Created in onViewCreated. The client callbacks check isBindingDestroyed before touching it,
     * because page events can arrive after the view is gone.
     */
    private lateinit var stateHelper: DefaultStateHelper

    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult handles request 1001. It is cleared after one delivery, so the same
     * callback is never answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Stays null unless the first URL seen in onViewCreated has an allowed host. While it is null,
     * updateJsBridge does nothing, so the bridge is never attached in that case.
     */
    private var jsBridge: JsInterfaceBridge? = null

    // 与Activity共享页面标题和H5菜单的viewModel
    private val viewModel: AttachmentViewModel by activityViewModels()

    /**
     * Handles three request codes. A result for 2020 is forwarded to the child found by tag
     * "PaymentDialogFragment", because importJson shows that dialog on childFragmentManager under
     * that tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding.webView.reload()
        } else if (requestCode == 2020) {
            val fragment = childFragmentManager.findFragmentByTag("PaymentDialogFragment")
            fragment?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 1001) {
            // A non-null dataString overrides any clipData array. For example, three clip items
            // plus a dataString give a one-element array holding only dataString. Null data, as on
            // a cancelled pick, passes null to the callback.
            val paramArray: Array<Uri>? = if (data != null) {
                // chosen attachment
                val dataString = data.dataString
                val clipData = data.clipData
                var results: Array<Uri>? = null
                if (clipData != null) {
                    val count = clipData.itemCount
                    results = Array(count) { index -> clipData.getItemAt(index).uri }
                }
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
                results
            } else {
                // unchosen attachment
                null
            }
            filePathCallback?.onReceiveValue(paramArray)
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val url = it.getString("url", "")
            this.url = url
            // A blank url means the screen was opened by a deep link. The navigation library keeps
            // the launching intent under this key, and the page URL is read from its "url" query
            // parameter, or left empty if there is none.
            if (url.isBlank()) {
                // 根据deeplink跳转过来的，从deeplink的query取出url
                val deepLinkIntent: Intent? = it.getParcelable("android-support-nav:controller:deepLinkIntent")
                this.url = deepLinkIntent?.data?.getQueryParameter("url") ?: ""
            }
            showTitleBar = it.getBoolean("show_title_bar", true)
        }

        // 处理返回键的行为
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back walks the WebView history first and leaves the screen only when there is
                // none. The callback is bound to this fragment's lifecycle.
                if (binding.webView.canGoBack()) {
                    val history = binding.webView.copyBackForwardList()
                    // The bridge is switched for the previous entry's URL before goBack, so the
                    // interface matches the page being returned to. Index currentIndex - 1 exists
                    // because canGoBack was true.
                    updateJsBridge(history.getItemAtIndex(history.currentIndex - 1)?.url)
                    binding.webView.goBack()
                } else {
                    // No history left, so back pops this screen from the navigation stack.
                    findNavController().navigateUp()
                }
            }
        })

        appName = (requireContext().applicationContext?.run {
            try {
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    .loadLabel(packageManager)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: "").toString()
    }

    /**
     * The WebView is destroyed before super. The three receivers are unregistered here to match
     * their registration in onViewCreated, so each created view holds exactly one registration of
     * each.
     */
    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
    }

    /**
     * Pauses the WebView together with the fragment, and onResume below resumes it, so page work
     * follows the fragment's visibility.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Steps run in a fixed order: delegate, receivers, allowed-host settings and bridge,
        // header, state view, menu, clients, and finally loadUrl. The clients are in place before
        // the first load starts.
        delegate = WebViewDelegate(binding.webView)

        // 接收广播：当前页面由于登录/支付等操作的变更，需要刷新
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        // 接收广播：登录后重新加载当前页面
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        // 接收广播：当前页面H5购买成功后的回调逻辑
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(purchaseReceiver, IntentFilter("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS"))

        // The check matches the exact domain or a dot-prefixed suffix. For example,
        // "m.streamhost.example" matches but "xstreamhost.example" does not. It runs once, on the
        // initial url only.
        val host = Uri.parse(url).host
        if (host != null && (host == "streamhost.example" || host.endsWith(".streamhost.example"))) {
            (delegate.webViewRef ?: error("WebView is Null!!!")).get()!!.settings.javaScriptEnabled =
                true
            // These settings and the bridge below are applied only for an allowed initial host.
            // Pages of other hosts get the WebView defaults.
            binding.webView.settings.apply {
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                val file = File(AppInfo.ROOT_DIR, "web/cache")
                if (!file.exists()) {
                    file.mkdirs()
                }
                displayZoomControls = false
                builtInZoomControls = false
                domStorageEnabled = true
                userAgentString = "Dkwj/Android"
                allowFileAccess = true

                setSupportZoom(false) // 双指缩放
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            binding.webView.run {
                // 移除系统默认注入的JS接口
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")
            }
            // The bridge wraps a WebJsBridge handler and is exposed to page script as
            // "AndroidProxy". The same object is kept in jsBridge so updateJsBridge can add it
            // again later or remove it.
            val handler = WebJsBridge()
            val target = (delegate.webViewRef ?: error("WebView is Null!!!")).get()!!
            val bridge = JsInterfaceBridge(target.context)
            bridge.handler = handler
            jsBridge = bridge
            target.addJavascriptInterface(bridge, "AndroidProxy")
        }

        // showTitleBar comes from the arguments and defaults to true.
        binding.header.isVisible = showTitleBar
        // The helper is bound to the view lifecycle. Its retry reloads the original url through
        // loadUrl, so the added query parameters and headers are applied again.
        stateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            // 设置出错时的提示文字和重试操作
            setErrorContent(getString(R.string.something_went_wrong)) { loadUrl(url) }
        }
        // 初始化菜单
        binding.toolbar.run {
            inflateMenu(R.menu.web_menu)
            // Every item click is reported as handled. Close and the navigation icon both leave
            // the screen, and "more" opens the overflow menu.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.web_action_close -> {
                        findNavController().navigateUp()
                    }

                    R.id.web_action_refresh -> {
                        loadUrl(url)
                    }

                    R.id.web_action_more -> {
                        binding.toolbar.showOverflowMenu()
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener true
            }
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        /** 设置WebView */
        // 允许WebView存入Cookie
        CookieManager.getInstance().setAcceptCookie(true)
        // First-party cookies stay on, while third-party cookies are refused for this WebView
        // only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, false) // 禁止三方Cookie
        binding.webView.webViewClient = object : WebViewDelegate.Client() {

            // The request-based overload only forwards the URL string, so both overloads share one
            // decision path.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (this@ExternalWebFragment.fromFeedback) {
                    // 从意见反馈页面过来时，登录后在新的网页界面打开链接
                    this@ExternalWebFragment.startWithLogin(source = "h5") {
                        findNavController().navigate(
                            R.id.action_to_webScreen,
                            ExternalWebFragmentArgs(null, url, true).toBundle()
                        )
                    }
                    // Returning true stops the WebView from loading the link itself; the new
                    // screen opens only after the login step runs its block.
                    return true
                }
                // 判断若不是http协议, 交给系统处理
                if (Uri.parse(url).scheme?.startsWith("http") != true) {
                    // Any scheme not starting with "http" (both http and https pass) is handed to
                    // the system as a browsable ACTION_VIEW intent. If no app can take it, the
                    // exception is caught and the page stays as it is.
                    val context = requireContext()
                    try {
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            addCategory(Intent.CATEGORY_DEFAULT)
                            data = Uri.parse(url)
                        }
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // http(s) links go through loadUrl instead of returning false. That way
                    // allowed-host links gain the query parameters and headers, and the bridge is
                    // updated on every navigation.
                    loadUrl(url)
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (isBindingDestroyed) return
                // Each page start clears any error view, so a retry that succeeds shows the
                // content again. The progress bar restarts from 0.
                stateHelper.showContent()
                binding.webProgress.isVisible = true
                binding.webProgress.progress = 0
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (isBindingDestroyed) return
                binding.webProgress.isVisible = false
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // 避免fragment未添加或已被分离
                if (!(isAdded)) return
                // Hides progress and shows the error state. The isAdded and isBindingDestroyed
                // checks stop this from touching views that no longer exist.
                if (isBindingDestroyed) return
                binding.webProgress.isVisible = false
                // 显示网络错误页面
                stateHelper.showError()
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (isBindingDestroyed) return
                // A value of 100 is never written; the bar is hidden by onPageFinished instead, so
                // the shown progress stays below 100.
                if (newProgress == 100) {
                    return
                }
                binding.webProgress.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                activity ?: return
                // Titles that are themselves a web address are ignored, so the toolbar keeps its
                // previous title. Accepted titles also go to the activity-scoped
                // viewModel.message.
                if (Patterns.WEB_URL.matcher(title).matches()) return
                binding.toolbar.title = title
                viewModel.message.value = title
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stores the callback that onActivityResult answers for request 1001.
                this@ExternalWebFragment.filePathCallback = filePathCallback

                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    putExtra("data", true)
                    type = "*/*"
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
                }
                startActivityForResult(
                    Intent.createChooser(contentSelectionIntent, ""), 1001
                )
                // Returning true tells the WebView that this fragment will answer
                // filePathCallback.
                return true
            }
        }

        // Pull-to-refresh is disabled, so this reload listener runs only if the layout is enabled
        // elsewhere.
        binding.webRefreshLayout.isEnabled = false
        binding.webRefreshLayout.setOnRefreshListener {
            binding.webView.reload()
        }

        // The first load runs last, after both clients are installed.
        loadUrl(url)
    }

    /**
     * Inflates external_web_frag and binds it, without attaching it to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewActivityBinding =
        WebViewActivityBinding.bind(inflater.inflate(R.layout.external_web_frag, container, false))

    /**
     * Receives calls from page script through JsInterfaceBridge. The work each method does is
     * given by its body and comment, not by its name.
     */
    inner class WebJsBridge : JsInterfaceBridge.Handler() {

        // Returns the install id from AppInfo as the device id.
        override fun getDeviceId(): String {
            return AppInfo.getInstallId(requireContext())
        }

        // A missing key gives "" instead of throwing, so absent purchase fields arrive as empty
        // strings.
        fun getStringOrEmpty(json: JSONObject, key: String?): String {
            return try {
                json.getString(key)
            } catch (e: JSONException) {
                ""
            }
        }

        // H5发起购买：有渠道信息时直接支付，否则弹出支付选择框
        override fun importJson(product: JSONObject, functionId: String) {
            product.toString()
            // All purchase fields are read as strings, and any missing field becomes "".
            val skuId = getStringOrEmpty(product, "skuId")
            val selectedChannel = getStringOrEmpty(product, "channelCode")
            val selectedPayType = getStringOrEmpty(product, "paymentType")
            val orderType = getStringOrEmpty(product, "type")
            val totalAmount = getStringOrEmpty(product, "price")
            val currency = getStringOrEmpty(product, "currency")
            val eventId = getStringOrEmpty(product, "eventId")
            val eventType = getStringOrEmpty(product, "eventType")
            val countryCode = getStringOrEmpty(product, "countryCode")

            // The script callback id is stored by skuId, so purchaseReceiver can answer the page
            // later. A second purchase with the same sku replaces the earlier id.
            if (functionId.isNotEmpty()) {
                pendingPurchases[skuId] = functionId
            }

            // The direct path needs both sku and channel. For the one channel named in the
            // condition, a payment type is also required. For example, sku "a", channel "c", type
            // "" goes direct, but that named channel with an empty type falls to the dialog.
            if (skuId.isNotEmpty() && selectedChannel.isNotEmpty() &&
                (selectedChannel != "payermax" || selectedPayType.isNotEmpty())
            ) {
                DirectPaymentFragment().apply {
                    arguments = bundleOf(
                        "source" to null,
                        "sku_id" to skuId,
                        "payment_channel" to selectedChannel,
                        "payment_type" to selectedPayType,
                        "order_type" to orderType.toInt(),
                        "price" to totalAmount,
                        "currency_code" to currency,
                        "source_page" to "h5",
                        "event_id" to eventId,
                        "event_type" to eventType,
                        "country_code" to countryCode
                    )
                }.show(childFragmentManager, "DirectPaymentFragment")
            } else {
                // Shown under the tag that onActivityResult looks up for request 2020, so its
                // result can be forwarded back to it.
                PaymentDialogFragment.newInstance(
                    skuId, selectedChannel, selectedPayType, orderType.toInt(), totalAmount, currency,
                    "h5", eventId, eventType
                ).show(childFragmentManager, "PaymentDialogFragment")
            }
        }

        // 弹出网页菜单
        override fun close() {
            // The menu sheet gets handlers tied to this fragment and to the sheet itself, and is
            // shown as a child without a tag.
            ExternalWebMenuFragment().apply {
                onBundleCallback = BridgeActionHandler(this@ExternalWebFragment, this@apply)
                onActionCallback = WebMenuActionHandler(this@ExternalWebFragment)
            }.show(childFragmentManager, null)
        }

        // 跳转登录页
        override fun clearAll() {
            findNavController().navigate(R.id.action_to_loginScreen)
        }

        // 显示提示文字
        override fun removeKey(key: String?) {
            // A null message is ignored; otherwise it is shown as a short toast.
            key ?: return
            Toast.makeText(this@ExternalWebFragment.requireContext(), key, Toast.LENGTH_SHORT)
                .show()
        }

        // 保存H5设置的菜单
        override fun insertRecords(menus: List<Bundle>) {
            // Posting to the activity-scoped model lets the host activity read the menus set by
            // the page.
            viewModel.bundles.value = menus
        }

        override fun hasKey(uri: String): Boolean {
            // Whether a URI is internal is decided entirely by UriRouter.
            return UriRouter.isInternalUri(uri)
        }

        // 返回上一页
        override fun flushRecords() {
            findNavController().navigateUp()
        }

        // 打开链接
        override fun setLocale(uri: String) {
            // Opens the link through UriRouter, using this fragment's context and nav controller.
            UriRouter.openUrl(requireContext(), findNavController(), uri)
        }

        // 弹出分享框
        override fun writeSession(title: String, value: String?, type: String?, session: String?) {
            // Shows the share dialog as a child fragment with the values given by the page.
            ShareDialogFragment.newInstance(title, value, type, session)
                .show(childFragmentManager, "ShareDialogFragment")
        }

        // H5事件上报
        override fun putBundle(eventName: String, params: Bundle) {
            params.toString()

            val sourceBookId = this@ExternalWebFragment.sourceBookId
            // Bundle values are flattened to strings, and null values become "".
            val detailMap = params.keySet().map { Pair(it, params[it]?.toString() ?: "") }.toMap()

            // 充值成功
            if (eventName == "purchase") {
                // Only "purchase" events with a numeric amount and a three-letter currency are
                // handled. For example, amount "4.99" and currency "USD" log 4990000 micros; the
                // product is truncated toward zero by toLong.
                if (detailMap["amount"]?.toDoubleOrNull() != null &&
                    detailMap["currency"] != null &&
                    detailMap["currency"]?.length == 3
                ) {
                    // 上报充值金额
                    detailMap["amount"]?.toDoubleOrNull()?.let {
                        EventLogger.logPurchase((it * 1_000_000).toLong(), detailMap["currency"] ?: "USD")
                    }

                    // 通知其他H5页面刷新，并发送支付结果
                    LocalBroadcastManager.getInstance(requireContext().applicationContext).sendBroadcast(
                        Intent("elritix.intent.action.ACTION_H5_REFRESH")
                            .putExtra("sender", this@ExternalWebFragment.hashCode())
                    )
                    // The refresh broadcast just above carries this fragment's hashCode as
                    // "sender". Other web screens reload, while this fragment's own
                    // refreshReceiver skips it. PAY_RESULT then tells any other listener that a
                    // payment finished.
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                }
            }
        }

        /**
         * 根据H5页面的meta设置标题栏样式
         */
        override fun restoreState(metas: Bundle) {
            // Page metas can arrive after the view is gone, and the toolbar is styled only when
            // the title bar is shown.
            if (isBindingDestroyed) return
            if (showTitleBar) {
                // A background colour is applied first, and a background image, if one is given,
                // is loaded into the same view on top of it.
                metas.getString("jssdk:titlebar:backgroudColor")?.let {
                    binding.toolbarImage.setBackgroundColor(Color.parseColor(it))
                }
                metas.getString("jssdk:titlebar:backgroud")?.let {
                    ImageLoader.with(binding.toolbarImage).load(it)
                        .into(binding.toolbarImage)
                }
                // Missing meta defaults to "true". Only a case-insensitive "true" picks black text
                // and dark icons; any other value gives the white variants.
                val styleDark = metas.getString("jssdk:titlebar:themeLight", "true").toBoolean()
                if (styleDark) {
                    binding.toolbar.setTitleTextColor(Color.BLACK)
                    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                    binding.toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh)
                    binding.toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more)
                } else {
                    binding.toolbar.setTitleTextColor(Color.WHITE)
                    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white)
                    binding.toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh_white)
                    binding.toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more_white)
                }
            }
        }

        // 当前用户id，未登录时为-1
        override fun getVersion() = Locals.getUserId().takeIf { it != 0 } ?: -1

        override fun getSessionId(): String {
            // An empty string stands in for a missing session id.
            return Locals.store.sessionId ?: ""
        }
    }

    /**
     * A URL with no host is not loaded at all. Otherwise the bridge is switched before loading so
     * the new page sees the matching interface.
     */
    fun loadUrl(url: String) {
        val uri: Uri = Uri.parse(url)
        val host = uri.host ?: return
        updateJsBridge(url)
        if (host == "streamhost.example" || host.endsWith(".streamhost.example")) {
            // For allowed hosts, user_id and lang are appended and two app headers are sent. For
            // example, ".../p?a=1" with user 42 becomes ".../p?a=1&user_id=42&lang=" followed by
            // the Locals language.
            val uriDecorator = uri.buildUpon()
                .appendQueryParameter(
                    "user_id",
                    Locals.getUserId().toString()
                ).appendQueryParameter(
                    "lang",
                    Locals.getLanguage()
                ).build()
            binding.webView.loadUrl(uriDecorator.toString(), mapOf(
                Pair("X-App-Channel", AppInfo.CHANNEL),
                Pair("X-App-Version", AppInfo.VERSION_NAME)
            ))
        } else {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Attaches the saved bridge for allowed hosts and removes "AndroidProxy" for any other host,
     * including a null or hostless URL.
     */
    private fun updateJsBridge(pageUrl: String?) {
        val bridge = jsBridge ?: return
        val host = pageUrl?.let { Uri.parse(it).host }
        if (host != null && (host == "streamhost.example" || host.endsWith(".streamhost.example"))) {
            binding.webView.addJavascriptInterface(bridge, "AndroidProxy")
        } else {
            binding.webView.removeJavascriptInterface("AndroidProxy")
        }
    }

    /**
     * Maps skuId to a script callback id. It is filled by importJson and emptied entry by entry in
     * purchaseReceiver.
     */
    private val pendingPurchases = LinkedHashMap<String, String>()

    // 刷新当前页面
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // An intent without "sender" reads NO_REQUEST, so it reloads unless this fragment's
            // hashCode equals that value. An intent carrying this fragment's own hashCode is
            // skipped.
            if (intent != null && intent.getIntExtra("sender", NO_REQUEST) != this@ExternalWebFragment.hashCode()) {
                binding.webView.reload()
            }
        }
    }

    // 登录后刷新页面
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Reloads the original url through loadUrl, so user_id is taken again after login.
            loadUrl(url)
        }
    }

    // 支付成功，直接告诉H5支付成功
    private val purchaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The page is answered only for a sku with a pending callback id. The entry is removed
            // after dispatch, so each id fires once.
            val skuId = intent?.getStringExtra("sku") ?: return
            val handleId = pendingPurchases[skuId] ?: return
            delegate.dispatch(handleId, JSONObject(mapOf(Pair("sku", skuId))))
            pendingPurchases.remove(skuId)
        }
    }

    companion object {
        /**
         * The default read for a missing "sender" extra in refreshReceiver.
         */
        const val NO_REQUEST = 0x00
    }
}
