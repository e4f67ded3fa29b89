/*
 * Builds the rows of the payment dialog as Epoxy models from state that the setter methods store,
 * and each setter asks for a rebuild. buildModels adds nothing until both the SKU list and a
 * non-empty channel list are present. It then adds rows in a fixed order: the prime title, the
 * balance and hint row, the share row, the channel picker, the SKU title and pager (or a single
 * fuel-bag item), and the footer. Every click goes through onItemClicked, which passes an integer
 * type code and optional data to the registered listener.
 */
package group.video.common.ui.payment.dialog

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import com.lorsania.app.R
import app.home.models.HorizontalPagerScrollerModel
import app.model.Balance
import app.model.ChapterUnlockHint
import app.model.PaymentChannel
import app.model.ShareInfo
import app.payment.PaymentCoinItemModel
import app.payment.VideoPaymentShareItemModel
import app.payment.VideoPaymentSkuItemModel
import app.payment.epoxy.PaymentDialogFooterModel
import app.payment.epoxy.PaymentFuelBagSkuItemModel
import app.payment.epoxy.PaymentJoinPrimeTitleItemModel
import app.payment2.ProductSku
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import group.video.common.ui.home.model_helpers.carouselNoSnapBuilder
import group.video.common.ui.payment.epoxy_models.PaymentChannelItem_
import group.video.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import group.video.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_

class PaymentDialogController : EpoxyController() {

    /**
     * Compared with each channel's channelName to mark the selected chip. It is also part of every
     * SKU item id, so changing it gives those models new ids.
     */
    var currentSelectedChannel: String? = null

    /**
     * Readable from outside but replaced only through setProducts, together with the channels.
     */
    var skus: List<ProductSku> = emptyList()
        private set
    private var paymentChannels: List<PaymentChannel>? = null

    // is vip or not
    private var showVipState = false
    private var showFooter = false
    // add current balance
    private var balance: Balance? = null
    // add unlock hint
    private var hint: ChapterUnlockHint? = null
    // add share entry
    private var shareInfo: ShareInfo? = null
    private var shareSwitch = false
    /**
     * While this is null, clicks are dropped silently.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * Makes an item take one span no matter what span count or position it is given.
     */
    private val spanSize1 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ ->
        1
    }

    override fun buildModels() {
        if (skus.isEmpty()) {
            return
        }
        // Local copy so the null and empty check smart-casts this mutable property for the rest of
        // the build.
        val paymentChannels = paymentChannels
        if (paymentChannels.isNullOrEmpty()) {
            return
        }

        // vip state if vip show join prime
        if (showVipState) {
            PaymentJoinPrimeTitleItemModel().apply {
                paymentJoinPrimeTitleItemId()
                listener {
                    onItemClicked(32)
                }
                add(this)
            }
        }

        // balance and unlock hint
        val balance = balance
        // The coin row needs both values, so it stays hidden until updateBalance and updateHint
        // have each been called.
        val hint = hint
        if (balance != null && hint != null) {
            PaymentCoinItemModel().apply {
                defaultId()
                setBalance(balance)
                setHint(hint)
                add(this)
            }
        }

        // share coins
        if (shareSwitch) {
            VideoPaymentShareItemModel().apply {
                defaultId()
                setListener { onItemClicked(33) }
                withSpanSizeOverride(spanSize1)
                add(this)
            }
        }

        // The title and carousel appear only with two or more channels, so a single channel gets
        // no picker at all.
        if (paymentChannels.size >= 2) {
            PaymentChannelTitleItem_()
                .apply {
                    withDefaultId()
                    currentMode(paymentChannels.size == 1)
                    add(this)
                }

            // payment channel switch
            GroupModel_()
                .apply {
                    id("paymentChannelsList")
                    layout(R.layout.nested_scroll_host_group)
                    carouselNoSnapBuilder {
                        id("carouselNoSnap")
                        paddingDp(0)
                        // The decoration needs the channel list to find the last index, which gets
                        // the extra right margin.
                        itemDecoration(SpacingItemDecoration(paymentChannels))
                        paymentChannels.forEachIndexed { _, channel ->
                            PaymentChannelItem_()
                                .withId("paymentChannelItem ${channel.channelName}")
                                .apply {
                                    paymentChannel(channel)
                                    // This is the same single-SKU, type-4 condition that picks the
                                    // fuel-bag layout below.
                                    if (this@PaymentDialogController.skus.size == 1 && this@PaymentDialogController.skus[0].product.type == 4) {
                                        channelType()
                                    }
                                    selected(this@PaymentDialogController.currentSelectedChannel == channel.channelName)
                                    ignoreSelection(paymentChannels.size == 1)
                                    selectListener({ model ->
                                        this@PaymentDialogController.onItemClicked(15, model)
                                    })
                                    add(this)
                                }
                        }
                    }
                    // Qualified so the group is added to this controller and not to the builder
                    // scope it is nested in.
                    this@PaymentDialogController.add(this)
                }
        }
        // sku list title
        if (skus.size != 1 || skus[0].product.type != 4) {
            PaymentSkuListTitleItem_().apply {
                withDefaultId()
                // The SKU with the highest premiumRatio decides both values, and on a tie the
                // earlier SKU stays. For ratios 10, 30, 30, upPercent becomes 30 and first comes
                // from the second SKU. If no ratio is above 0, the values stay 0 and false.
                var first = false
                var upPercent = 0
                skus.forEach {
                    if (it.product.premiumRatio > upPercent) {
                        upPercent = it.product.premiumRatio
                        first = it.product.isNewUserEvent
                    }
                }
                first(first)
                upPercent(upPercent)
                add(this)
            }

            // sku list models
            HorizontalPagerScrollerModel().apply {
                setDefaultId()
                setPadding(Carousel.Padding(0, 0))
                setModels(skus.mapIndexed { _, sku ->
                    VideoPaymentSkuItemModel().apply {
                        // Adding the channel to the id makes every SKU item a new model when the
                        // channel changes.
                        idText("paymentSkuItem ${sku.product.id} $currentSelectedChannel")
                        product(sku)
                        listener({
                            clickedSku -> onItemClicked(13, clickedSku)
                        })
                        withSpanSizeOverride(spanSize1)
                    }
                })
                add(this)
            }
        } else {
            // A single type-4 SKU is shown as one item, and clicking it reports that SKU.
            PaymentFuelBagSkuItemModel().apply {
                useDefaultId()
                setProduct(skus[0])
                listener { onItemClicked(13, skus[0]) }
                add(this)
            }
        }

        // footer if needed
        if (showFooter) {
            PaymentDialogFooterModel().apply {
                useDefaultId()
                listener({ onItemClicked(27) })
                add(this)
            }
        }
    }

    /**
     * Sets the SKUs, channels and footer flag together, so they cause one rebuild between them.
     */
    fun setProducts(
        channels: List<PaymentChannel>,
        list: List<ProductSku>,
        needFooter: Boolean = false
    ) {
        this.skus = list
        paymentChannels = channels
        showFooter = needFooter
        requestModelBuild()
    }

    fun setVipState(vipState: Boolean) {
        showVipState = vipState
        requestModelBuild()
    }

    fun updateBalance(balance: Balance) {
        this.balance = balance
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        requestModelBuild()
    }

    fun updateHint(hint: ChapterUnlockHint) {
        this.hint = hint
        requestModelBuild()
    }

    /**
     * Switches the share row on or off at the next build.
     */
    fun updateShareInfo(showCoinItemModel: Boolean) {
        shareSwitch = showCoinItemModel
        requestModelBuild()
    }

    private fun onItemClicked(type: Int, data: Any? = null) {
        epoxyOnItemClickListener?.onClick(type, data)
    }

    /**
     * Causes no rebuild. The click lambdas call onItemClicked when a click happens, so the new
     * listener takes effect at once.
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }
}
