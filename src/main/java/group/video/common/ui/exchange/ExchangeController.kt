/*
 * Builds the membership exchange screen as an Epoxy list from four inputs: the user, the VIP
 * detail, the selected recharge index and the store recommendations. Each public setter caches one
 * input and calls setData with the cached others, so every update rebuilds the whole list.
 * buildModels emits a header, privilege tiles, recharge tiles, a buy button, an optional
 * recommendation scroller and rules, all only when the VIP detail is non-null. Tapping a recharge
 * tile stores that product and its index, which triggers another build. The buy button and the
 * scroller forward clicks to the registered listener with types 11 and 1.
 */
package group.video.common.ui.exchange

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed4EpoxyController
import com.airbnb.epoxy.GroupModel_
import com.lorsania.app.R
import ui.exchange.epoxy.ExchangeHorizontalScrollerModel
import ui.exchange.epoxy.ExchangeSkuItemModel
import group.video.common.ui.exchange.epoxy_models.ExchangeBuyItem_
import group.video.common.ui.exchange.epoxy_models.ExchangeHeaderItem_
import group.video.common.ui.exchange.epoxy_models.ExchangeRightsItem2_
import group.video.common.ui.exchange.epoxy_models.ExchangeRulesItem_
import group.video.common.ui.exchange.epoxy_models.ExchangeSkuTopItem_
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.model.StoreRecommend
import app.model.User
import app.model.UserVIPInfoDetail
import app.model.UserVIPRecharge

class ExchangeController : Typed4EpoxyController<User?, UserVIPInfoDetail?, Int, List<StoreRecommend>>() {
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var user: User? = null
    private var userVIPInfoDetail: UserVIPInfoDetail? = null
    private var currentProduct: UserVIPRecharge? = null
    /**
     * A value of -1 means nothing was tapped yet; buildModels then treats the last recharge option
     * as selected.
     */
    private var selectPosition: Int = -1
    private var recommendBooks: List<StoreRecommend> = emptyList()

    /**
     * The full-width rows use 12, the recharge tiles 4 and the privilege tiles 3, so on a 12-span
     * grid there are 12/4 = 3 recharge tiles and 12/3 = 4 privilege tiles per row.
     */
    private val defaultSpanSize: EpoxyModel.SpanSizeOverrideCallback = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 12 }
    private val spanSize3: EpoxyModel.SpanSizeOverrideCallback = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }
    private val spanSize4: EpoxyModel.SpanSizeOverrideCallback = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }


    /**
     * Only the recharge tile listener calls this, after it has set currentProduct.
     */
    private fun setSelectedPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        setData(user, userVIPInfoDetail, selectPosition, recommendBooks)
    }

    fun setPrivilegeInfo(info: User) {
        this.user = info
        setData(info, userVIPInfoDetail, selectPosition, recommendBooks)
    }

    fun setRecommends(recommend: List<StoreRecommend>) {
        this.recommendBooks = recommend
        setData(user, userVIPInfoDetail, selectPosition, recommendBooks)
    }

    fun setVipList(userVipInfo: UserVIPInfoDetail) {
        this.userVIPInfoDetail = userVipInfo
        setData(user, userVipInfo, selectPosition, recommendBooks)
    }

    override fun buildModels(user: User?, userVipInfo: UserVIPInfoDetail?, selectedPosition: Int, recommends: List<StoreRecommend>) {
        // With no VIP detail the list is built empty, even when the user or recommendations are
        // already set.
        userVipInfo?.let {
            add(
                ExchangeHeaderItem_()
                    .exchangeHeaderItemId()
                    .userInfo(user)
                    .userVipInfo(userVipInfo)
                    .spanSize(defaultSpanSize)
            )

            // The id is keyed on the description, so each privilege tile keeps the same identity
            // across rebuilds.
            userVipInfo.privilegeInfo.memberPrivilege.forEach { vip ->
                add(
                    ExchangeRightsItem2_()
                        .id("exchangeRightsItem2 ${vip.desc}")
                        .desc(vip.desc)
                        .icon(vip.icon)
                        .spanSize(spanSize4)
                )
            }

            add(
                ExchangeSkuTopItem_()
                    .exchangeSkuTopItemId()
                    .spanSize(defaultSpanSize)
            )

            // Price, first-month flag and open state are part of the id, so a change in any of
            // them replaces the tile instead of rebinding it.
            userVipInfo.rechargeList.forEachIndexed { index, product ->
                add(
                    ExchangeSkuItemModel()
                        .withId("exchangeSkuItem ${product.id} ${product.isFirstMonth} ${product.price} ${product.originPrice} ${userVipInfo.isOpen}")
                        .product(product)
                        .userVipInfo(userVipInfo)
                        .realPos(index)
                        .selected(
                            if (selectedPosition == -1) {
                                // For example, with three options and no tap yet, index 2 is
                                // passed as the selection to every tile.
                                userVipInfo.rechargeList.size - 1
                            } else {
                                selectedPosition
                            }
                        )
                        .listener { `object`: UserVIPRecharge, position: Int ->
                            currentProduct = `object`
                            // currentProduct is set first so that the rebuild triggered here
                            // already gives the buy item the tapped product.
                            setSelectedPosition(position)
                        }
                        .withSpanSizeOverride(spanSize3)
                )
            }

            // Without an explicit selection the last recharge option is the current product
            if (userVipInfo.rechargeList.isNotEmpty() && selectedPosition == -1) {
                // When a tap has happened, currentProduct is not touched here and keeps the
                // product from that tap.
                currentProduct = userVipInfo.rechargeList[userVipInfo.rechargeList.size - 1]
            }

            add(
                ExchangeBuyItem_()
                    .exchangeBuyItemId()
                    .product(currentProduct)
                    .listener { product: UserVIPRecharge -> onItemClicked(11, product) }
                    .spanSize(defaultSpanSize)
            )

            if (recommends.isNotEmpty()) {
                // Only the first recommendation is shown; any others are ignored.
                val recommend = recommends[0]

                add(
                    GroupModel_().also { group ->
                        group.id("exchangeHorizontalScrollerGroup")
                        // The scroller is wrapped in a group so that it uses this nested scroll
                        // layout.
                        group.layout(R.layout.nested_scroll_exchange_group)
                        group.add(
                            ExchangeHorizontalScrollerModel()
                                .withId("exchangeHorizontalScroller ${recommend.type} ${recommend.name} ${recommend.posId}")
                                .withSpanSizeOverride(defaultSpanSize)
                                .recommend(recommend)
                                .listener { id: String?, item: StoreRecommend? ->
                                    onItemClicked(1, Pair(id, item))
                                }
                        )
                    }
                )
            }

            // The rules row is always last and is added whether or not recommendations exist.
            add(
                ExchangeRulesItem_()
                    .exchangeRulesItemId()
                    .spanSize(defaultSpanSize)
            )
        }
    }

    /**
     * Clicks are silently dropped when no listener is registered.
     */
    private fun onItemClicked(clickType: Int, item: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(clickType, item, extra)
    }

    /**
     * Passing null detaches the listener.
     */
    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
