package app.dispatch;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import alternate.AlternateExtractor;
import arch.Mapper;
import app.callbacks2.MultiTaskHandler;
import checks.NullChecks;
import collections.CollectionUtils;

import com.lorsania.app.fragments.history.HistoryAction;
import com.lorsania.app.fragments.video.index.CatalogController;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.BenefitsListModel;
import com.elritix.data.network.model.BenefitsModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.LinkBannerModel;
import com.elritix.data.network.model.PurchaseProductModel;
import com.elritix.data.network.model.ReadLogItemModel;
import com.elritix.data.network.model.ShareInfoModel;
import com.elritix.data.network.model.UserVipOwnerModel;

import encoder.StreamEncoder;
import app.db.entity.UserEntity;
import eventstore.EventStore;
import extractor.ContainerExtractor;
import extractor.ExtractorFactory;
import extractor.ExtractorOptions;
import extractor.ExtractorRegistry;
import functions.ItemFilter;
import functions.ResultFunction;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Objects;

import json.JsonParsers;
import mapping.EntityMapper;
import message.ClientMessage;
import model.Benefits;
import app.model.BenefitItem;
import model.LinkBanner;
import model.ShareInfo;
import app.navigation.RequestDeduplicator;
import player.BinaryRating;
import player.BundleEntry;
import player.BundleSerializable;
import player.MediaEntry;
import player.MediaParams;
import player.PlayerApi;
import resource.Resource;
import resource.ResourceStatus;
import sqlite.SupportDatabase;
import standard.StandardExtractor;
import store3.EncoderRegistry;
import timeline.TimelineGroups;
import transport.PayloadId;
import transport.ValueTransformer;
import util.Callback;
import util.Checks;
import video.FrameSize;

/**
 * One class serves many single-method interfaces, and `kind` picks the branch each method runs.
 * Kind 14 is tested in create and createExtractors but has no shared CASE_ constant, so it must be
 * constructed directly.
 */
public final class SwitchDispatcher implements Mapper, ItemFilter, ResultFunction, com.airbnb.epoxy.s_2.c_2, EventStore.DbFunction, BundleSerializable.Creator, Callback, ExtractorRegistry.Loader.ConstructorSource, ExtractorFactory, JsonParsers.Parser, ValueTransformer {
  public static final SwitchDispatcher CASE_0 = new SwitchDispatcher(0);
  public static final SwitchDispatcher CASE_1 = new SwitchDispatcher(1);
  public static final SwitchDispatcher CASE_2 = new SwitchDispatcher(2);
  public static final SwitchDispatcher CASE_3 = new SwitchDispatcher(3);
  public static final SwitchDispatcher CASE_4 = new SwitchDispatcher(4);
  public static final SwitchDispatcher CASE_5 = new SwitchDispatcher(5);
  public static final SwitchDispatcher CASE_6 = new SwitchDispatcher(6);
  public static final SwitchDispatcher CASE_7 = new SwitchDispatcher(7);
  public static final SwitchDispatcher CASE_8 = new SwitchDispatcher(8);
  public static final SwitchDispatcher CASE_9 = new SwitchDispatcher(9);
  public static final SwitchDispatcher CASE_10 = new SwitchDispatcher(10);
  public static final SwitchDispatcher CASE_11 = new SwitchDispatcher(11);
  public static final SwitchDispatcher CASE_13 = new SwitchDispatcher(13);
  public static final SwitchDispatcher CASE_15 = new SwitchDispatcher(15);
  public static final SwitchDispatcher CASE_16 = new SwitchDispatcher(16);
  public static final SwitchDispatcher CASE_18 = new SwitchDispatcher(18);
  public static final SwitchDispatcher CASE_19 = new SwitchDispatcher(19);
  public static final SwitchDispatcher CASE_20 = new SwitchDispatcher(20);
  public static final SwitchDispatcher CASE_21 = new SwitchDispatcher(21);
  public static final SwitchDispatcher CASE_22 = new SwitchDispatcher(22);
  public static final SwitchDispatcher CASE_23 = new SwitchDispatcher(23);
  public static final SwitchDispatcher CASE_24 = new SwitchDispatcher(24);
  public static final SwitchDispatcher CASE_25 = new SwitchDispatcher(25);
  public static final SwitchDispatcher CASE_26 = new SwitchDispatcher(26);
  public static final SwitchDispatcher CASE_27 = new SwitchDispatcher(27);
  public static final SwitchDispatcher CASE_28 = new SwitchDispatcher(28);
  public static final SwitchDispatcher CASE_29 = new SwitchDispatcher(29);

  /**
   * Fixed at construction. In any method that switches on it, an unlisted value falls to that
   * method's default branch.
   */
  public final int kind;

  public SwitchDispatcher(int kind) { this.kind = kind; }

  @java.lang.Override
  public java.lang.Object apply(java.lang.Object input) {
    // Any kind without its own case lands in default, which casts input to UserVipOwnerModel.
    // Other input types throw ClassCastException there.
    switch (kind) {
    case 23: {
        BenefitsModel model = (BenefitsModel) input;
        NullChecks.checkParameter(model, "it");
        Iterable welfare = model.welfareList;
        // Pre-sizes the list from the source, with 10 as the fallback argument. Both lists keep
        // source order, one item per model.
        ArrayList<BenefitItem> welfareItems = new ArrayList<>(CollectionUtils.sizeOrDefault(welfare, 10));
        for (BenefitsListModel item : (Iterable<BenefitsListModel>) welfare) welfareItems.add(androidx.compose.ui.platform.a0_2.a0(item));
        Iterable once = model.onceList;
        ArrayList<BenefitItem> onceItems = new ArrayList<>(CollectionUtils.sizeOrDefault(once, 10));
        for (BenefitsListModel item : (Iterable<BenefitsListModel>) once) onceItems.add(androidx.compose.ui.platform.a0_2.a0(item));
        LinkBannerModel banner = model.banner;
        // A missing banner yields a null LinkBanner rather than an empty one.
        LinkBanner linkBanner = banner != null ? new LinkBanner(banner.url, banner.image, banner.floatImage) : null;
        return new Benefits(welfareItems, onceItems, linkBanner);
    }
    default: {
        UserVipOwnerModel model = (UserVipOwnerModel) input;
        NullChecks.checkParameter(model, "it");
        return androidx.compose.ui.platform.a0_2.o0(model);
    }
    case 28: {
        UserEntity entity = (UserEntity) input;
        NullChecks.checkParameter(entity, "it");
        return EntityMapper.fromEntity(entity);
    }
    case 27: {
        PurchaseProductModel model = (PurchaseProductModel) input;
        NullChecks.checkParameter(model, "it");
        return androidx.compose.ui.platform.a0_2.j0(model);
    }
    case 26: {
        ShareInfoModel model = (ShareInfoModel) input;
        NullChecks.checkParameter(model, "it");
        return new ShareInfo(model.content, model.img, model.link, model.title);
    }
    case 25: {
        PaginationModel model = (PaginationModel) input;
        NullChecks.checkParameter(model, "model");
        Iterable data = model.data;
        // Only the page's data items are returned; the pagination fields are dropped.
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(data, 10));
        for (ReadLogItemModel item : (Iterable<ReadLogItemModel>) data) list.add(androidx.compose.ui.platform.a0_2.k0(item));
        return list;
    }
    case 24: {
        ChapterDetailNewModel model = (ChapterDetailNewModel) input;
        NullChecks.checkParameter(model, "it");
        return androidx.compose.ui.platform.a0_2.e0(model);
    }
    case 22: {
        ActOperationListModel model = (ActOperationListModel) input;
        NullChecks.checkParameter(model, "it");
        return androidx.compose.ui.platform.a0_2.Y(model);
    }
    case 20: {
        ClientMessage source = (ClientMessage) input;
        Objects.requireNonNull(source);
        StreamEncoder serializer = EncoderRegistry.encoder;
        Objects.requireNonNull(serializer);
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        try {
          serializer.encode(source, stream);
        } catch (IOException e) {
        }
        return stream.toByteArray();
    }
    case 7: {
        // True when the cursor has at least one row. MultiModeAdapter mode 1 pairs this with a
        // LIMIT 1 query as an existence test.
        return ((android.database.Cursor) input).moveToNext();
    }
    case 6: {
        Cursor cursor = (Cursor) input;
        PayloadId payloadId = EventStore.defaultPayloadId;
        // First column of the first row, or 0 when there are no rows.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0);
    }
    case 5: {
        Throwable error = (Throwable) input;
        NullChecks.checkParameter(error, "it");
        int code = androidx.compose.ui.platform.a0_2.J(error).code;
        String desc = androidx.compose.ui.platform.a0_2.J(error).desc;
        NullChecks.checkParameter(desc, "desc");
        // Code and desc are read from two separate J(error) calls.
        return new Resource<>(new ResourceStatus.Failure(code, desc));
    }
    case 3: {
        HistoryAction action = (HistoryAction) input;
        NullChecks.checkParameter(action, "it");
        // Callers must pass only RemoveItem actions; any other HistoryAction fails the cast.
        return (HistoryAction.RemoveItem) action;
    }
    case 1: {
        return ((SupportDatabase) input).readStatus();
    }
    case 0: {
        return ((SupportDatabase) input).readFlag();
    }
  }
  }

  /**
   * Ignores kind; every instance calls b() on its input.
   */
  @java.lang.Override
  public void accept(java.lang.Object input) {
    ((com.google.android.exoplayer2.drm.e_2.a_2) input).b();
  }

  @java.lang.Override
  public java.lang.Object parse(android.util.JsonReader reader) throws java.io.IOException {
    // Kind 18 reads an object; every other kind reads a generic value.
    switch (kind) {
    case 18: {
        return JsonParsers.parseObject(reader);
    }
    default: {
        return JsonParsers.parseValue(reader);
    }
  }
  }

  @java.lang.Override
  public BundleSerializable fromBundle(android.os.Bundle bundle) {
    try {
      switch (kind) {
    case 11: {
        // Field 0 must hold 3, and a missing key reads -1 and fails the check. If field 1 is false
        // the result is an unset BinaryRating; otherwise field 2 gives its value.
        boolean isRecorded = bundle.getInt(BinaryRating.fieldKey(0), -1) == 3;
        Checks.checkArgument(isRecorded);
        return bundle.getBoolean(BinaryRating.fieldKey(1), false) ? new BinaryRating(bundle.getBoolean(BinaryRating.fieldKey(2), false)) : new BinaryRating();
    }
    case 9: {
        // getString returns the default "" for a missing or null entry. Each absent sub-bundle
        // below falls back to its type's DEFAULT.
        String name = bundle.getString(MediaEntry.fieldKey(0), "");
        Objects.requireNonNull(name);
        Bundle formatBundle = bundle.getBundle(MediaEntry.fieldKey(1));
        MediaEntry.FormatInfo formatValue = formatBundle == null ? MediaEntry.FormatInfo.DEFAULT : (MediaEntry.FormatInfo) MediaEntry.FormatInfo.CREATOR.fromBundle(formatBundle);
        Bundle paramsBundle = bundle.getBundle(MediaEntry.fieldKey(2));
        MediaParams paramsValue = paramsBundle == null ? MediaParams.DEFAULT : (MediaParams) MediaParams.CREATOR.fromBundle(paramsBundle);
        Bundle extraBundle = bundle.getBundle(MediaEntry.fieldKey(3));
        MediaEntry.ExtraInfo extraValue = extraBundle == null ? MediaEntry.ExtraInfo.DEFAULT : (MediaEntry.ExtraInfo) MediaEntry.BaseExtraInfo.CREATOR.fromBundle(extraBundle);
        Bundle timingBundle = bundle.getBundle(MediaEntry.fieldKey(4));
        MediaEntry.TimingInfo timing;
        if (timingBundle == null) {
          timing = MediaEntry.TimingInfo.DEFAULT;
        } else {
          MediaEntry.TimingInfo defaultTiming = MediaEntry.TimingInfo.DEFAULT;
          // Timing is built by MultiTaskHandler.EIGHT_INSTANCE, not by a TimingInfo creator.
          timing = (MediaEntry.TimingInfo) MultiTaskHandler.EIGHT_INSTANCE.fromBundle(timingBundle);
        }
        // The constructor takes extraValue before formatValue, which differs from the read order.
        return new MediaEntry(name, extraValue, formatValue, paramsValue, timing);
    }
    case 8: {
        return new BundleEntry(bundle);
    }
    case 16: {
        // Absent keys read as 0 for longs, -1 for type and false for the flag. Null arrays become
        // empty arrays, so Group never receives null.
        long timeUs = bundle.getLong(TimelineGroups.Group.fieldKey(0));
        int type = bundle.getInt(TimelineGroups.Group.fieldKey(1), -1);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(TimelineGroups.Group.fieldKey(2));
        int[] indices = bundle.getIntArray(TimelineGroups.Group.fieldKey(3));
        long[] sizes = bundle.getLongArray(TimelineGroups.Group.fieldKey(4));
        long durationUs = bundle.getLong(TimelineGroups.Group.fieldKey(5));
        boolean flag = bundle.getBoolean(TimelineGroups.Group.fieldKey(6));
        return new TimelineGroups.Group(
            timeUs,
            type,
            indices == null ? new int[0] : indices,
            parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]),
            sizes == null ? new long[0] : sizes,
            durationUs,
            flag);
    }
    case 10: {
        // Absent ints read -1, absent longs read -9223372036854775807L, and a missing nested
        // bundle gives a null entry. The first and fourth constructor arguments are always null.
        int groupIndex = bundle.getInt(PlayerApi.Position.fieldKey(0), -1);
        Bundle nestedBundle = bundle.getBundle(PlayerApi.Position.fieldKey(1));
        MediaEntry nestedValue = nestedBundle == null ? null : (MediaEntry) MediaEntry.CREATOR.fromBundle(nestedBundle);
        int index = bundle.getInt(PlayerApi.Position.fieldKey(2), -1);
        long minUs = bundle.getLong(PlayerApi.Position.fieldKey(3), -9223372036854775807L);
        long maxUs = bundle.getLong(PlayerApi.Position.fieldKey(4), -9223372036854775807L);
        int flagsA = bundle.getInt(PlayerApi.Position.fieldKey(5), -1);
        int flagsB = bundle.getInt(PlayerApi.Position.fieldKey(6), -1);
        return new PlayerApi.Position(null, groupIndex, nestedValue, null, index, minUs, maxUs, flagsA, flagsB);
    }
    default: {
        // Used for every kind except 8, 9, 10, 11 and 16. An empty bundle gives FrameSize(0, 0, 0,
        // 1.0).
        int first = bundle.getInt(FrameSize.fieldKey(0), 0);
        int second = bundle.getInt(FrameSize.fieldKey(1), 0);
        int third = bundle.getInt(FrameSize.fieldKey(2), 0);
        float scale = bundle.getFloat(FrameSize.fieldKey(3), 1.0F);
        return new FrameSize(first, second, third, scale);
    }
  }
    } catch (Throwable t) {
      // Rethrows the same Throwable unchanged, checked or not, so fromBundle needs no throws
      // clause.
      throw rethrow(t);
    }
  }

  @java.lang.Override
  public ContainerExtractor[] create(android.net.Uri uri, java.util.Map map) {
    // Both branches are the same; kind matters only inside createExtractors.
    switch (kind) {
    case 14: {
        int value = ExtractorOptions.defaultFlags;
        return createExtractors();
    }
    default: {
        int value = ExtractorOptions.defaultFlags;
        return createExtractors();
    }
  }
  }

  /**
   * Ignores kind.
   */
  @java.lang.Override
  public int f(int viewType, int spanCount, int position) {
    return CatalogController.spanSize(viewType, spanCount, position);
  }

  @java.lang.Override
  public boolean matches(java.lang.Object input) {
    // Kind 2 keeps only RefreshPage actions. Every other kind keeps holders whose value is
    // non-null.
    switch (kind) {
    case 2: {
        HistoryAction action = (HistoryAction) input;
        NullChecks.checkParameter(action, "it");
        return action instanceof HistoryAction.RefreshPage;
    }
    default: {
        RequestDeduplicator.ValueHolder holder = (RequestDeduplicator.ValueHolder) input;
        RequestDeduplicator deduplicator = RequestDeduplicator.sentinel;
        NullChecks.checkParameter(holder, "it");
        return !(holder.value == null);
    }
  }
  }

  @java.lang.Override
  public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
    int[] flags = ExtractorRegistry.defaultOrder;
    // Throws ClassNotFoundException when the class is absent and ClassCastException if it is not a
    // ContainerExtractor. It needs a public no-argument constructor.
    return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor();
  }

  public ContainerExtractor[] createExtractors() {
    switch (kind) {
    // Kind 14 gets AlternateExtractor and all others get StandardExtractor. Each call builds a new
    // array and a new instance.
    case 14: {
        return new ContainerExtractor[]{new AlternateExtractor()};
    }
    default: {
        return new ContainerExtractor[]{new StandardExtractor()};
    }
  }
  }

  /**
   * The cast to T is erased at runtime, so a checked exception escapes unwrapped. It never
   * returns; the return type only lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
