/*
 * Builds the payment screen's Epoxy models from SKUs, payment channels and an optional activity
 * banner, and nothing at all until both lists are non-empty. setProducts and updateCurrentChannel
 * always request a rebuild, while setActBanner does so only once SKUs exist. buildModels stacks,
 * in order, a banner, a channel title with a channel carousel, a SKU list title, one row per SKU
 * and a footer. Banner and SKU clicks reach the registered EpoxyOnItemClickListener with view
 * types 14 and 13, and banner visibility goes to the six-argument callback.
 */
package group.video.common.ui.payment

import app.model.ActOperationList
import app.model.PaymentChannel
import app.payment.epoxy.PaymentBannerModel
import app.payment.epoxy.PaymentFooterModel
import app.payment.epoxy.PaymentSkuItemModel
import app.payment2.ProductSku
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import com.lorsania.app.R
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import group.video.common.ui.home.model_helpers.carouselNoSnapBuilder
import group.video.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import group.video.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_

class PaymentController : EpoxyController() {

    /**
     * Both lists stay null until setProducts is called.
     */
    private var skus: List<ProductSku>? = null
    private var paymentChannels: List<PaymentChannel>? = null

    private var act: ActOperationList? = null

    /**
     * 监听banner活动可见性变化
     */
    private var bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)? = null

    /**
     * defaultSpanSize returns 2 for every position and serves the banner, titles, carousel and
     * footer, while SKU rows use spanSize1, so a SKU row takes half the span of the others.
     */
    private val defaultSpanSize: EpoxyModel.SpanSizeOverrideCallback = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 2 }
    private val spanSize1: EpoxyModel.SpanSizeOverrideCallback = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

    private fun onBannerVisibleChangeListener(source: String, id: String, popPosition: String, isShow: Boolean, eventId: String, groupId: String) {
        bannerItemVisibleChangeListener?.invoke(source, id, popPosition, isShow, eventId, groupId)
    }


    /**
     * Compared with PaymentChannel.channelName by ChannelCarousel, and also part of each SKU row
     * id.
     */
    var currentSelectedChannel: String? = null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    var limitFinishListener: (() -> Unit)? = null

    /**
     * This is an expression body: when either list is null or empty it returns Unit without adding
     * any model, so even the footer appears only with data.
     */
    override fun buildModels() =
        if (skus.isNullOrEmpty() || paymentChannels.isNullOrEmpty()) Unit else {

            skus?.let { data ->

                act?.let { it ->

                    if (it.list.isNotEmpty()) {
                        add(PaymentBannerModel().apply {
                            useDefaultId()
                            val banner = it.list[0]
                            setAct(banner)
                            listener {
                                onItemClicked(14, banner)
                            }
                            visibleChangeListener { isShow: Boolean ->
                                onBannerVisibleChangeListener("2", banner.id.toString(), banner.popPosition.toString(), isShow, banner.eventId, banner.groupId.toString())
                            }
                            withSpanSizeOverride(defaultSpanSize)
                        })
                    }
                }

                val payments = paymentChannels

                // The channel title and carousel appear only for two or more channels, so with a
                // single channel no chooser is shown.
                if (payments != null && payments.size >= 2) {

                    add(PaymentChannelTitleItem_().apply {
                        withDefaultId()
                        currentMode(payments.size == 1)
                        withSpanSizeOverride(defaultSpanSize)
                    })

                    // The carousel is wrapped in a GroupModel_ that inflates
                    // nested_scroll_host_group and is filled by ChannelCarousel.
                    val carouselModel = GroupModel_()
                    carouselModel.id("paymentChannelsList")
                    carouselModel.layout(R.layout.nested_scroll_host_group)
                    carouselModel.spanSizeOverride(defaultSpanSize)
                    carouselModel.carouselNoSnapBuilder(ChannelCarousel(payments, this@PaymentController))
                    add(carouselModel)
                }

                add(PaymentSkuListTitleItem_().apply {
                    withDefaultId()

                    // Keeps the SKU with the highest premiumRatio. The strict comparison keeps the
                    // earliest on ties, and ratios of 0 or below leave upPercent at 0 and first
                    // false. For example, ratios 10, 30, 30 give upPercent 30 with isNewUserEvent
                    // taken from the second SKU.
                    var first = false
                    var upPercent = 0
                    data.forEach {
                        val percent = it.product.premiumRatio
                        if (percent > upPercent) {
                            first = it.product.isNewUserEvent
                            upPercent = percent
                        }
                    }

                    first(first)
                    upPercent(upPercent)
                    withSpanSizeOverride(defaultSpanSize)
                })

                data.forEachIndexed { index, item ->

                    add(
                        PaymentSkuItemModel().apply {
                            // The id includes the selected channel, so changing the channel gives
                            // every SKU row a new id.
                            paymentSkuItemId("paymentSkuItem ${item.product.id} ${currentSelectedChannel} $index")
                            product(item)
                            realIndex(index)
                            listener { _: ProductSku -> onItemClicked(13, item) }
                            limitFinishListener { limitFinishListener?.invoke() }
                            paymentSkuItemSpanSizeOverride(spanSize1)
                        }
                    )

                }
            }

            add(PaymentFooterModel().apply {
                useDefaultId()
                withSpanSizeOverride(defaultSpanSize)
            })
        }

    /**
     * The act is stored even before products arrive and is picked up by the rebuild that
     * setProducts requests later.
     */
    fun setActBanner(act: ActOperationList) {

        this.act = act

        if (skus != null) {
            requestModelBuild()
        }
    }

    /**
     * Replaces both lists and rebuilds every time; if either list is empty, the rebuild leaves the
     * screen without models.
     */
    fun setProducts(channels: List<PaymentChannel>, list: List<ProductSku>) {
        this.skus = list
        this.paymentChannels = channels
        requestModelBuild()
    }

    /**
     * The rebuild re-marks the selected carousel item and regenerates the SKU row ids.
     */
    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        requestModelBuild()
    }

    /**
     * Clicks are dropped silently while no listener is registered.
     */
    fun onItemClicked(
        viewType: Int,
        item: Any? = null,
        itemId: String? = null
    ) {
        epoxyOnItemClickListener?.onClick(viewType, item, itemId)
    }

    fun setOnBannerItemVisibleChangeListener(bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)?) {
        this.bannerItemVisibleChangeListener = bannerItemVisibleChangeListener
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

}
