package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import amr.AmrStreamExtractor;

import app.error.CodedException;
import app.model.PaymentOrder;
import app.model.PurchaseDetail;
import app.model.PurchaseProduct;
import app.model.WelfareSign;
import app.model.WelfareSignItem;
import app.payment2.ProductSku;

import arch.MapFunction;

import bookshelf.EventBatch;

import collect.ArraySeq;
import collect.ImmutableSeq;

import com.lorsania.app.fragments.history.HistoryAction2;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.PurchaseDetailModel;
import com.elritix.data.network.model.WelfareSignListModel;
import com.elritix.data.network.model.WelfareSignModel;

import convert.EntityConverter;

import crash.FilePayload;

import deferred.DeferredReference;
import deferred.DeferredValue;

import encoding.ReportEncoder;

import entity.RecordEntity;

import events.EventStore;

import extractor.ExtractorConstants;
import extractor.ExtractorFactory;
import extractor.StreamExtractor;

import imaging.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import loader.TaskLoader;

import mapper.MessageMappers;

import media.BundleValue;
import media.LikeRating;
import media.MediaItemInfo;
import media.MediaTimeline;
import media.PercentRating;
import media.RatingInfo;
import media.StarsRating;
import media.ThumbsRating;

import mkv.MatroskaStreamExtractor;
import mp4.Mp4StreamExtractor;
import ogg.OggStreamExtractor;

import playerutil.BundleLists;
import playerutil.Checks;
import playerutil.EventFlags;
import playerutil.ListenerRegistry;
import playerutil.ValueConsumer;

import report.ReportJsonParser;

import resource.Resource;

import rx.RxFunction;
import rx.RxPredicate;

import sqlite.SqlDatabase;
import sqlite.SqlStatement;

import state.StateHolder;

import tasks.PendingTask;
import tasks.TaskContinuation;

import text.CueInfo;
import text.CueList;

import transport.WireEncoding;

import util.CollectionUtils;

import value.ValueBox;

import version.VersionComponent;

/**
 * One class serving many single-method interfaces. kind selects the branch, and kinds a method
 * does not list fall to its default branch.
 */
public final class DispatchHandler implements
        MapFunction,
        RxFunction,
        EventStore.Transform,
        BundleValue.Creator,
        ListenerRegistry.EventCallback,
        ValueConsumer,
        ExtractorFactory,
        VersionComponent.VersionExtractor,
        DeferredValue.Handler,
        ReportJsonParser.ValueReader,
        TaskContinuation,
        RxPredicate {
  /**
   * Shared instances, one per kind. There is none here for 9, 11, 12, 13 or 17.
   */
  public static final DispatchHandler KIND_0 = new DispatchHandler(0);
  public static final DispatchHandler KIND_1 = new DispatchHandler(1);
  public static final DispatchHandler KIND_2 = new DispatchHandler(2);
  public static final DispatchHandler KIND_3 = new DispatchHandler(3);
  public static final DispatchHandler KIND_4 = new DispatchHandler(4);
  public static final DispatchHandler KIND_5 = new DispatchHandler(5);
  public static final DispatchHandler KIND_6 = new DispatchHandler(6);
  public static final DispatchHandler KIND_7 = new DispatchHandler(7);
  public static final DispatchHandler KIND_8 = new DispatchHandler(8);
  public static final DispatchHandler KIND_10 = new DispatchHandler(10);
  public static final DispatchHandler KIND_14 = new DispatchHandler(14);
  public static final DispatchHandler KIND_15 = new DispatchHandler(15);
  public static final DispatchHandler KIND_16 = new DispatchHandler(16);
  public static final DispatchHandler KIND_18 = new DispatchHandler(18);
  public static final DispatchHandler KIND_19 = new DispatchHandler(19);
  public static final DispatchHandler KIND_20 = new DispatchHandler(20);
  public static final DispatchHandler KIND_21 = new DispatchHandler(21);
  public static final DispatchHandler KIND_22 = new DispatchHandler(22);
  public static final DispatchHandler KIND_23 = new DispatchHandler(23);
  public static final DispatchHandler KIND_24 = new DispatchHandler(24);
  public static final DispatchHandler KIND_25 = new DispatchHandler(25);
  public static final DispatchHandler KIND_26 = new DispatchHandler(26);
  public static final DispatchHandler KIND_27 = new DispatchHandler(27);
  public static final DispatchHandler KIND_28 = new DispatchHandler(28);
  public static final DispatchHandler KIND_29 = new DispatchHandler(29);
  public final int kind;

  public DispatchHandler(int kind){
    this.kind = kind;
  }

  @Override
  public final Object apply(Object input) {
    // Stays null, so case 5 returns null when the cursor has no row.
    Long l = null;
    switch (kind){
      case 0:
        return ((SqlDatabase)input).readState();
      case 1:
        return ((SqlStatement)input).execute();
      case 2:
      {
        Throwable it = (Throwable) input;
        x3.a_2.l(it,"it");
        CodedException error = androidx.compose.ui.platform.a0_2.J(it);
        return new HistoryAction2.Failed(error.code,error.description);
      }
      case 3:
      {
        PaymentOrder paymentOrder = (PaymentOrder) input;
        x3.a_2.l(paymentOrder,"it");
        return new Resource<>(paymentOrder);
      }
      case 4:
      {
        List products = (List) input;
        x3.a_2.l(products,"products");
        Iterable source = products;
        // One ProductSku per product, in input order.
        Collection destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(source, 10));
        for (Iterator iterator = source.iterator(); iterator.hasNext(); ) {
          PurchaseProduct product = (PurchaseProduct) iterator.next();
          destination.add(new ProductSku(product, null));
        }
        return destination;
      }
      case 5:
      {
        Cursor cursor = (Cursor) input;
        WireEncoding encoding = EventStore.ENCODING;
        // Only the first column of the next row is read.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : l;
      }
      case 23:
      {
        ValueBox.ValueHolder holder = (ValueBox.ValueHolder) input;
        ValueBox box = ValueBox.INSTANCE;
        x3.a_2.l(holder,"it");
        Object o=holder.value;
        x3.a_2.i(o);
        return o;
      }
      case 24:
      {
        List list=(List) input;
        x3.a_2.l(list,"list");
        Iterable data=list;
        Collection dest=new ArrayList(CollectionUtils.collectionSizeOrDefault(data, 10));
        Iterator iterable=data.iterator();
        while (iterable.hasNext()){
          PurchaseDetailModel model=(PurchaseDetailModel) iterable.next();
          x3.a_2.l(model,"<this>");
          PurchaseDetail detail = new PurchaseDetail(
                  model.orderFee,
                  model.orderCoin,
                  model.orderPremium,
                  model.orderModify,
                  model.productName,
                  model.channelName,
                  model.currencyCode
          );
          dest.add(detail);
        }
        return dest;
      }
      case 25:
      {
        AuthModel it2 = (AuthModel) input;
        x3.a_2.l(it2,"it");
        // A null user throws NullPointerException.
        return it2.user.token;
      }
      case 26:
      {
        WelfareSignModel model = (WelfareSignModel) input;
        x3.a_2.l(model,"it");
        // signList is iterated directly, so it must be non-null. Items keep their order.
        Iterable items=model.signList;
        Collection itemList=new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        Iterator itemIterator=items.iterator();
        while (itemIterator.hasNext()){
          WelfareSignListModel signListModel=(WelfareSignListModel)itemIterator.next();
          x3.a_2.l(signListModel,"<this>");
          WelfareSignItem signItem=new WelfareSignItem(
                  signListModel.id,
                  signListModel.day,
                  signListModel.coin,
                  signListModel.premium,
                  signListModel.status,
                  signListModel.title,
                  signListModel.icon
          );
          itemList.add(signItem);
        }
        String bgCover=model.bgCover;
        String todayPremium=model.todayPremium;
        String tomorrowPremium=model.tomorrowPremium;
        String todayDate=model.todayDate;
        return new WelfareSign(itemList,bgCover,todayPremium,tomorrowPremium,todayDate);
      }
      case 27:
      {
        MessageModel it3=(MessageModel) input;
        x3.a_2.l(it3,"it");
        return MessageMappers.toMessage(it3);
      }
      // Covers every kind not listed above, including 6 through 22.
      default:
      {
        RecordEntity entity = (RecordEntity) input;
        x3.a_2.l(entity,"it");
        return EntityConverter.convert(entity);
      }
    }
  }

  @Override
  public final Object readValue(JsonReader reader) throws IOException {
    switch (kind){
      case 20:
      {
        ReportEncoder encoder = ReportJsonParser.ENCODER;
        FilePayload.Builder builder = new FilePayload.Builder();
        reader.beginObject();
        while (reader.hasNext())
        {
          String name = reader.nextName();
          Objects.requireNonNull(name);
          // Only "filename" and "contents" are read. Any other key is skipped, so extra fields
          // don't fail parsing. A missing key leaves that builder field unset.
          if (!name.equals("filename"))
          {
            if (!name.equals("contents"))
            {
              reader.skipValue();
              continue;
            }
            // Flag 2 is Base64.NO_WRAP.
            builder.setContents(Base64.decode(reader.nextString(), 2));
            continue;
          }
          builder.setFilename(reader.nextString());
        }
        reader.endObject();
        return builder.build();
      }
      // Every kind other than 20.
      default:
        return ReportJsonParser.parse(reader);
    }

  }

  @Override
  public final BundleValue fromBundle(Bundle bundle) {
    switch (kind){
      case 6:
      {
        DispatchHandler creator = MediaItemInfo.Clipping.CREATOR;
        MediaItemInfo.Clipping.Builder builder = new MediaItemInfo.Clipping.Builder();
        // The start defaults to 0 and must be non-negative.
        long l =bundle.getLong(MediaItemInfo.Clipping.keyForField(0), 0L);
        Checks.checkArgument(l >= 0L);
        builder.startMs = l;
        // Long.MIN_VALUE marks an unset end. For example, -5 is rejected, while an absent key or
        // MIN_VALUE passes.
        l = bundle.getLong(MediaItemInfo.Clipping.keyForField(1), Long.MIN_VALUE);
        // The end position is either unset or not negative.
        boolean endValid=!(l!=Long.MIN_VALUE && l < 0L);
        Checks.checkArgument(endValid);
        builder.endMs = l;
        builder.relativeToLiveWindow = bundle.getBoolean(MediaItemInfo.Clipping.keyForField(2), false);
        builder.relativeToDefaultPosition = bundle.getBoolean(MediaItemInfo.Clipping.keyForField(3), false);
        builder.startsAtKeyFrame = bundle.getBoolean(MediaItemInfo.Clipping.keyForField(4), false);
        return new MediaItemInfo.ClippingSpec(builder);
      }
      case 7:
      {
        // Field 0 must hold 1, the same type value case 8 maps to PercentRating.
        Checks.checkArgument(bundle.getInt(PercentRating.keyForField(0), -1) == 1);
        float percent = bundle.getFloat(PercentRating.keyForField(1), -1.0F);
        // -1 means no percent was stored and gives an unset rating.
        if (percent == -1.0F) {
          return new PercentRating();
        }
        return new PercentRating(percent);
      }
      case 8:
      {
        DispatchHandler creator = RatingInfo.CREATOR;
        // The key is "0" (0 in base 36) and holds the rating type: 0 like, 1 percent, 2 stars, 3
        // thumbs. A missing key reads -1 and, like any other value, throws.
        int ordinal = bundle.getInt(Integer.toString(0, 36), -1);
        if (ordinal != 0)
        {
          if (ordinal != 1)
          {
            if (ordinal != 2)
            {
              if (ordinal == 3) {
                return (RatingInfo)ThumbsRating.CREATOR.fromBundle(bundle);
              }
              throw new IllegalArgumentException(androidx.appcompat.widget.o_2.a("Unknown RatingType: ", ordinal));
            }
            return (RatingInfo)StarsRating.CREATOR.fromBundle(bundle);
          }
          return (RatingInfo)PercentRating.CREATOR.fromBundle(bundle);
        }
        return (RatingInfo)LikeRating.CREATOR.fromBundle(bundle);
      }
      case 9:
      {
        ImmutableSeq minimumLoadableDurationMs = MediaTimeline.readList(MediaTimeline.WindowInfo.CREATOR,
                ImageLoader.getBinder(bundle, MediaTimeline.keyForField(0)));
        ImmutableSeq periods =
                MediaTimeline.readList(MediaTimeline.PeriodInfo.CREATOR, ImageLoader.getBinder(bundle, MediaTimeline.keyForField(1)));

        // For example, 3 windows and no stored indices give {0, 1, 2}.
        int[] indices = bundle.getIntArray(MediaTimeline.keyForField(2));
        if (indices == null)
        {
          // Default to the natural order of the windows.
          int size = ((ArraySeq) minimumLoadableDurationMs).size;
          indices = new int[size];
          for (int i = 0; i < size; i++) {
            indices[i] = i;
          }
        }
        return new MediaTimeline.BundledTimeline(minimumLoadableDurationMs, periods, indices);
      }
      default:
      {
        CueList emptyCues = CueList.EMPTY;
        // The key is "0". A missing list yields an empty CueList.
        ArrayList parcelables = bundle.getParcelableArrayList(Integer.toString(0, 36));
        ImmutableSeq cues;
        if (parcelables == null) {
          ImmutableSeq.Iter emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
          cues = ArraySeq.EMPTY;
        } else {
          cues = BundleLists.fromBundleList(CueInfo.CREATOR, parcelables);
        }
        return new CueList(cues);
      }
    }
  }

  @Override
  public final void onEvent(DeferredReference reference) {}

  @Override
  public final boolean isValidPercent(Object percent) {
    fj.g_2 it = (fj.g_2) percent;
    x3.a_2.l(it,"it");
    // Only an upper bound of 100 is checked here. Negative values pass.
    return ((Number)it.r).intValue() <= 100;
  }

  @Override
  public final String getTargetSdkVersion(Object context) {
    ApplicationInfo applicationinfo = ((Context) context).getApplicationInfo();
    // Without application info, the version is an empty string.
    if(applicationinfo!=null){
      return String.valueOf(applicationinfo.targetSdkVersion);
    }
    return "";
  }

  @Override
  public final void accept(Object event) {
    switch (kind){
      case 11:
        ((com.google.android.exoplayer2.drm.e_2.a_2) event).a();
        return;
      default:
        ((TaskLoader.ReleaseTask) event).callback.onReleased();
        return;
    }
  }

  /**
   * Kinds 12, 13 and 14 each give one specific extractor, and any other kind gives Ogg. Every call
   * builds new instances.
   */
  public final StreamExtractor[] createExtractors() {
    switch (kind){
      case 12:
        return new StreamExtractor[] { new AmrStreamExtractor() };
      case 13:
        return new StreamExtractor[] { new MatroskaStreamExtractor() };
      case 14:
        return new StreamExtractor[] { new Mp4StreamExtractor(0) };
      default:
        return new StreamExtractor[] { new OggStreamExtractor() };
    }
  }

  @Override
  public final StreamExtractor[] createExtractorsFor(Uri uri, Map headers) {
    switch (kind){
      case 14:
      {
        int flags = ExtractorConstants.DEFAULT_FLAGS;
        break;
      }
      default:
      {
        int flags = ExtractorConstants.DEFAULT_FLAGS;
        break;
      }
    }
    return createExtractors();
  }

  @Override
  public final void onTrackSelected(Object event, EventFlags flags) {
    EventBatch eventBatch = (EventBatch) event;
  }

  @Override
  public final Object onResult(PendingTask task) {
    Object marker = StateHolder.MARKER;
    // Returns 403 for every task.
    return 403;
  }
}
