/*
 * Fills a no-snap Epoxy carousel with one selectable item per payment channel. As a Function1 on
 * the builder, it is handed to carouselNoSnapBuilder by PaymentController, and it reads that
 * controller's currentSelectedChannel to decide which item is marked selected.
 */
package group.video.common.ui.payment

import app.model.PaymentChannel
import group.video.common.ui.home.model_helpers.EpoxyCarouselNoSnapBuilder
import group.video.common.ui.payment.epoxy_models.PaymentChannelItem_

class ChannelCarousel(val channels: List<PaymentChannel>, val controller: PaymentController) :
    Function1<EpoxyCarouselNoSnapBuilder, Unit> {

    override fun invoke(b: EpoxyCarouselNoSnapBuilder) {
        b.apply {
            id("carouselNoSnap")
            paddingDp(0)
            val list = channels
            itemDecoration(PaymentSpacingDecoration(list))

            // The index is part of the model id, so two channels sharing a name still get distinct
            // ids. Selection compares by channel name, so while currentSelectedChannel is null no
            // item is selected.
            list.forEachIndexed { index, channel ->

                add(
                    PaymentChannelItem_()
                        .withId("paymentChannelItem ${channel.channelName} $index")
                        .paymentChannel(channel)
                        .selected(controller.currentSelectedChannel == channel.channelName)
                        .ignoreSelection(list.size == 1)
                        .selectListener(
                            ItemClickHandler(controller)
                        )
                )
            }
        }
    }
}
