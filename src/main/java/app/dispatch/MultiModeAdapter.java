package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import app.account.UserRepositoryImpl;
import arch.Mapper;
import app.billing.SkuItem;
import bookshelf.EventBatch;
import checks.NullChecks;
import collect.Args;
import collect.Comparison;
import collect.FixedCollection;
import collect.FixedList;
import collections.CollectionUtils;
import collections.MapUtils;
import decoder.DecoderStats;
import app.directpayment.PaymentViewModel;
import app.directpayment.SkuItemsMapper;
import eventstore.EventStore;
import functions.ResultConsumer;
import functions.ResultFunction;
import lists.ListUtils;
import model.PurchaseProduct;
import app.navigation.RequestDeduplicator;
import app.payment2.ProductSku;
import player.TrackFormat;
import reactive.RxObservable;
import runtime.EventContext;
import selection.TrackChooser;
import single.SingleOperation;
import tuples.KeyValue;
import util.ListenerRegistry;
import util.Platform;

import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.RechargeSuccessModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter;

import group.deny.platform_api.payment.IPaymentClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import regex.StringUtils;
import prefs.PreferenceStore;
import storage.MmkvStore;
import transport.PayloadId;
import source.FormatGroup;

/**
 * `mode` selects the behaviour, and the types held in first and second depend on it.
 */
public final class MultiModeAdapter implements Mapper, EventStore.DbFunction, ListenerRegistry.Event, TrackChooser.Candidate.Factory, ResultConsumer, ResultFunction {
  public final java.lang.Object first;
  public final java.lang.Object second;

  public final int mode;

  /**
   * This is the layout accept expects: first is the key and second the repository, the reverse of
   * the argument order.
   */
  public MultiModeAdapter(UserRepositoryImpl repository, java.lang.String key) {
    mode = 6;
    this.second = repository;
    this.first = key;
  }

  public MultiModeAdapter(java.lang.Object first, java.lang.Object second, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @java.lang.Override
  public java.lang.Object apply(java.lang.Object input) {
    // Default covers every mode not listed, including mode 9 built by mode 8. Here first is the
    // product list, second the view model and input the SKU items.
    switch (mode) {
    default: {
        Iterable products = (List) first;
        PaymentViewModel viewModel = (PaymentViewModel) second;
        Iterable skuItems = (List) input;
        NullChecks.checkParameter(products, "$products");
        NullChecks.checkParameter(viewModel, "this$0");
        NullChecks.checkParameter(skuItems, "skuItems");
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(skuItems, 10));
        for (SkuItem skuItem : (Iterable<SkuItem>) skuItems) {
            String id = skuItem.id;
            list.add(new KeyValue(id, skuItem));
        }
        // Products whose id has no matching SkuItem are paired with null.
        Map map = MapUtils.toMap(list);
        ArrayList productSkus = new ArrayList<>(CollectionUtils.sizeOrDefault(products, 10));
        for (PurchaseProduct product : (Iterable<PurchaseProduct>) products) {
            productSkus.add(new ProductSku(product, (SkuItem) map.get(product.id)));
        }
        ArrayList filtered = new ArrayList<>();
        for (Object item : productSkus) {
            Object typed;
            Object value = typed = item;
            ProductSku sku = (ProductSku) typed;
            // A blank skuId keeps every product; otherwise only products whose id equals skuId are
            // kept.
            if (!StringUtils.isBlank(viewModel.skuId) ? NullChecks.areEqual(sku.product.id, viewModel.skuId) : true) {
                filtered.add(value);
            }
        }
        return filtered;
    }
    case 8: {
        PaymentViewModel viewModel = (PaymentViewModel) first;
        IPaymentClient paymentClient = (IPaymentClient) second;
        Iterable products = (List) input;
        NullChecks.checkParameter(viewModel, "this$0");
        NullChecks.checkParameter(paymentClient, "$paymentClient");
        NullChecks.checkParameter(products, "products");
        SingleOperation result;
        // Purchase mode 4 queries only viewModel.skuId and ignores products. Other modes query
        // every product id and pair the results through a mode 9 adapter.
        if (viewModel.purchaseMode == 4) {
            RxObservable source = paymentClient.querySkuDetails(ListUtils.listOf(new String[]{viewModel.skuId}), 0);
            SkuItemsMapper mapper = new SkuItemsMapper(viewModel);
            Objects.requireNonNull(source);
            result = new SingleOperation<>(source, mapper);
        } else {
            ArrayList<String> list = new ArrayList<>(CollectionUtils.sizeOrDefault(products, 10));
            for (PurchaseProduct product : (Iterable<PurchaseProduct>) products) {
                list.add(product.id);
            }
            RxObservable source = paymentClient.querySkuDetails(list, 0);
            MultiModeAdapter adapter = new MultiModeAdapter(products, viewModel, 9);
            Objects.requireNonNull(source);
            result = new SingleOperation<>(source, adapter);
        }
        return result;
    }
    case 7: {
        String purchaseToken = (String) this.first;
        String sku = (String) this.second;
        RechargeSuccessModel model = (RechargeSuccessModel) input;
        NullChecks.checkParameter(purchaseToken, "$purchaseToken");
        NullChecks.checkParameter(sku, "$sku");
        NullChecks.checkParameter(model, "it");
        return new PaymentResultModel(model.code, model.desc, model.recommend, purchaseToken, sku);
    }
    case 1: {
        EventStore store = (EventStore) this.first;
        EventContext event = (EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) input;
        PayloadId payloadId = EventStore.defaultPayloadId;
        Long id = store.findContextId(database, event);
        // No context id means false without a query. Otherwise the result is true when any event
        // has that id. The query runs on store.getDatabase(), not on the database argument.
        return id == null ? Boolean.FALSE : (Boolean) EventStore.withCursor(store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()}), SwitchDispatcher.CASE_7);
    }
    case 0: {
        String sql = (String) this.first;
        Object[] bindArgs = (Object[]) this.second;
        ((sqlite.SupportDatabase) input).execute(sql, bindArgs);
        return null;
    }
  }
  }

  /**
   * Ignores mode and expects the mode 6 layout. It stores the model as JSON under key, then
   * invalidates the "user_detail_vip_info" entry.
   */
  @java.lang.Override
  public void accept(java.lang.Object input) {
    UserRepositoryImpl repository =
        (UserRepositoryImpl) this.second;
    String key =
        (String) this.first;
    UserVipOwnerModel model = (UserVipOwnerModel) input;
    NullChecks.checkParameter(repository, "this$0");
    NullChecks.checkParameter(key, "$key");
    PreferenceStore store = repository.container.preferences;
    NullChecks.checkExpression(model, "it");
    Objects.requireNonNull(store);
    // store.backend must be an MmkvStore, or the cast throws.
    store.putString(key, new UserVipOwnerModelJsonAdapter(((MmkvStore) store.backend).getMoshi()).toJson(model));
    RequestDeduplicator deduplicator = RequestDeduplicator.sentinel;
    RequestDeduplicator.invalidate("user_detail_vip_info");
  }

  @java.lang.Override
  public void invoke(java.lang.Object input) {
    // Mode 3 attaches the listener before dispatching, mode 2 resets, and every other mode uses
    // the default dispatch.
    switch (mode) {
    case 3: {
        DecoderStats listener = (DecoderStats) this.second;
        EventBatch batch = (EventBatch) input;
        batch.attach(listener);
        batch.dispatchAttached();
        return;
    }
    case 2: {
        ((EventBatch) input).dispatchReset();
        return;
    }
    default: {
        ((EventBatch) input).dispatchDefault();
        return;
    }
  }
  }

  @java.lang.Override
  public List create(int index, FormatGroup trackGroup, int[] tracks) {
    // first must be the Settings and second an int array indexed by renderer index.
    final TrackChooser.Settings params = (TrackChooser.Settings) this.first;
    final int[] selectedDeviceCaps = (int[]) second;
    final Comparison<Integer> order = TrackChooser.formatOrder;
    int rendererIndex = selectedDeviceCaps[index];
    int selectedTrackType = params.targetWidth;
    int selectedTrackMode = params.targetHeight;
    boolean swap = params.swapAllowed;
    // Smallest pixel count among formats that cover at least 98% of the capped size.
    int selectedAreaKey;
    // If either target side is Integer.MAX_VALUE there is no area limit, and every candidate
    // counts as within constraints.
    if (selectedTrackType != Integer.MAX_VALUE && selectedTrackMode != Integer.MAX_VALUE) {
      selectedAreaKey = Integer.MAX_VALUE;
      for (int i = 0; i < trackGroup.length; i++) {
        TrackFormat deviceCapability = trackGroup.formats[i];
        int deviceCapabilityWidth = deviceCapability.width;
        // Formats with a non-positive width or height take no part in the area search.
        if (deviceCapabilityWidth > 0) {
          int deviceCapabilityHeight = deviceCapability.height;
          if (deviceCapabilityHeight > 0) {
            int boundWidth;
            int boundHeight;
            // When the format's orientation differs from the target's, the bounds are swapped so
            // like is compared with like.
            if (swap
                && (deviceCapabilityWidth > deviceCapabilityHeight)
                    != (selectedTrackType > selectedTrackMode)) {
              boundHeight = selectedTrackType;
              boundWidth = selectedTrackMode;
            } else {
              boundWidth = selectedTrackType;
              boundHeight = selectedTrackMode;
            }
            int widthTimesBound = deviceCapabilityWidth * boundHeight;
            int heightTimesBound = deviceCapabilityHeight * boundWidth;
            Point cappedVideoSize;
            // The size is scaled to the limiting side, rounding up. For example, format 1920x800
            // in bound 1280x720 gives 1,382,400 against 1,024,000, so the cap is 1280 by
            // ceil(1,024,000/1920) = 534.
            if (widthTimesBound >= heightTimesBound) {
              int apiLevel = Platform.apiLevel;
              int cappedHeight = (heightTimesBound + deviceCapabilityWidth - 1) / deviceCapabilityWidth;
              cappedVideoSize = new Point(boundWidth, cappedHeight);
            } else {
              int apiLevel = Platform.apiLevel;
              int cappedWidth = (widthTimesBound + deviceCapabilityHeight - 1) / deviceCapabilityHeight;
              cappedVideoSize = new Point(cappedWidth, boundHeight);
            }
            int formatWidth = deviceCapability.width;
            int formatHeight = deviceCapability.height;
            int deviceCapabilityPixels = formatWidth * formatHeight;
            // There is 2% slack on each side. For a 1280x534 cap the format needs width of at
            // least 1254 and height of at least 523; the smallest such pixel count wins.
            if (formatWidth >= (int) (cappedVideoSize.x * 0.98F)
                && formatHeight >= (int) (cappedVideoSize.y * 0.98F)
                && deviceCapabilityPixels < selectedAreaKey) {
              selectedAreaKey = deviceCapabilityPixels;
            }
          }
        }
      }
    } else {
      selectedAreaKey = Integer.MAX_VALUE;
    }

    FixedList.Cursor emptyCursor = FixedList.EMPTY_CURSOR;
    // Starts with capacity 4 and grows as needed. The result holds one candidate per track, in
    // track order.
    Args.checkNonNegative(4, "initialCapacity");
    Object[] candidates = new Object[4];
    int count = 0;
    for (int i = 0; i < trackGroup.length; i++) {
      TrackFormat deviceCapability = trackGroup.formats[i];
      int w = deviceCapability.width;
      int h = deviceCapability.height;
      // An unknown dimension (-1) gives key -1, which passes only when there is no area limit.
      int deviceCapabilityKey = w != -1 && h != -1 ? w * h : -1;
      boolean isWithinConstraints =
          selectedAreaKey == Integer.MAX_VALUE
              || (deviceCapabilityKey != -1 && deviceCapabilityKey <= selectedAreaKey);
      int trackType = tracks[i];
      TrackChooser.VideoCandidate candidate =
          new TrackChooser.VideoCandidate(
                  index,
                  trackGroup,
                  i,
                  params,
                  trackType,
                  rendererIndex,
                  isWithinConstraints);
      int newCount = count + 1;
      if (candidates.length < newCount) {
        candidates = Arrays.copyOf(candidates, FixedCollection.Builder.expandedCapacity(candidates.length, newCount));
      }
      candidates[count] = candidate;
      count = newCount;
    }
    return FixedList.fromArray(candidates, count);
  }
}
