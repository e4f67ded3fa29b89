/*
 * Receives values from a reactive stream and updates a payment screen; the kind fixed at
 * construction decides how each value is read. Kind 0 treats the value as a loading resource and
 * switches the fragment's state helper between loading, empty, content and error. On success it
 * appends each SKU's product id to the fragment's SKU id list and hands the items and SKUs to the
 * controller. Any other kind treats the value as a list of payment channels and makes the first
 * one current.
 */
package app.payment2;

import errors.ErrorMessageFormatter;

import android.content.Context;

import resource.Resource;
import resource.ResourceStatus;

import group.video.common.ui.payment.PaymentFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.model.PaymentChannel;


import kotlin.jvm.internal.Intrinsics;

public final class PaymentDataObserver implements Consumer {

  /**
   * Zero selects the resource branch; every other value selects the channel branch.
   */
  public final int kind;
  public final PaymentFragment fragment;

  public PaymentDataObserver(PaymentFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    // 0：商品加载状态；其他：支付渠道列表
    switch (this.kind) {
      case 0:
        PaymentFragment statusFragment = this.fragment;
        Resource resource = (Resource) obj;
        if (Intrinsics.areEqual(resource.status, ResourceStatus.Loading.INSTANCE)) {
          statusFragment.getStateHelper().showLoading();
        } else if (Intrinsics.areEqual(resource.status, ResourceStatus.Success.INSTANCE)) {
          Collection<ProductSku> collection = (Collection<ProductSku>) resource.data;
          // Null data counts as empty, so the content branch below never iterates a null list.
          if (collection == null || collection.isEmpty()) {
            statusFragment.getStateHelper().showEmpty();
          } else {
            statusFragment.getStateHelper().showContent();
            List skuIds = statusFragment.getSkuIds();
            Iterable<ProductSku> skus = (Iterable<ProductSku>) resource.data;
            ArrayList<Object> list = new ArrayList<>();
            for (ProductSku sku : skus) {
              list.add(sku.getProduct().getId());
            }
            // Ids are appended to whatever the list already holds; nothing clears it first.
            skuIds.addAll(list);
            statusFragment.controller.setProducts(statusFragment.getItems(), (List) resource.data);
          }
        } else if (resource.status instanceof ResourceStatus.Failure) {
          Context requireContext = statusFragment.requireContext();
          ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
          // The error text is set before showError, so the error view shows the message for this
          // failure.
          statusFragment.getStateHelper().setErrorDesc(ErrorMessageFormatter.format(requireContext, failure.code, failure.message));
          statusFragment.getStateHelper().showError();
        } else if (Intrinsics.areEqual(resource.status, ResourceStatus.Empty.INSTANCE)) {
          statusFragment.getStateHelper().showEmpty();
        }
        return;
      default:
        final PaymentFragment channelFragment = this.fragment;
        final List<PaymentChannel> paymentChannels = (List<PaymentChannel>) obj;
        // An empty list leaves the previous items, current platform and menu visibility as they
        // were.
        if (!paymentChannels.isEmpty()) {
          channelFragment.currPlatform = paymentChannels.get(0).getChannelCode();
          channelFragment.getItems().clear();
          channelFragment.getItems().addAll(paymentChannels);
          // The first menu item shows only for two channel codes; for example, a list led by
          // "googleplay" makes it visible.
          channelFragment.getBinding().toolbar.getMenu().getItem(0).setVisible(Intrinsics.areEqual(channelFragment.currPlatform, "googleplay") || Intrinsics.areEqual(channelFragment.currPlatform, "huawei"));
        }
        return;
    }
  }
}
