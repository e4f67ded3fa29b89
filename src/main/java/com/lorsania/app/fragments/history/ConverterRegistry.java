/*
 * Gathers many small callbacks into one class whose only state is the final int kind, which picks
 * the behaviour. They include RxJava mapping functions and predicates for history, reward,
 * cost-book, ad-config and message data, ExoPlayer Bundle creators and extractor factories, an
 * installer-name extractor, an ID3 frame predicate and a JSON object reader. Shared static
 * instances fix the kinds. Each switching method checks kind against its own set of cases and
 * sends every unlisted kind to its default branch. So one instance can mean different things in
 * different methods: kind 11 maps a ChapterDetailNewModel in apply but builds a StarRating in
 * fromBundle.
 */
package com.lorsania.app.fragments.history;

import kotlin.text.StringsKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import mappers.ModelMappers;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Assertions;

import com.lorsania.app.fragments.rewards.RewardEvent;
import com.lorsania.app.fragments.rewards.RewardEvent2;

import com.google.firebase.FirebaseCommonRegistrar;
import com.elritix.common.network.model.ImageModel;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AdConfigModel;
import com.elritix.data.network.model.AdsConfigsModel;
import com.elritix.data.network.model.BookSubscriptionModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.CostBookModel;

import app.error.CodedException;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kc.i0_2;
import kotlin.collections.CollectionsKt;

import prefs.AppPrefs;

import app.model.AdConfig;
import app.model.AdConfigMap;
import app.model.CostBook;
import app.model.Pagination;

import app.navigation.NetworkErrorHandler;

import com.google.android.datatransport.runtime.TransportContext;

import resource.Resource;

import com.google.android.datatransport.Encoding;

import yc.b0_2;

/**
 * The methods accept, extract, c and evaluate never read kind, so they behave the same on every
 * instance.
 */
public final class ConverterRegistry
implements io.reactivex.functions.Function,
io.reactivex.functions.Consumer,
// (the transport store's SQLiteEventStore.Function is package-private there: apply serves it as Function)
com.google.android.exoplayer2.Bundleable.Creator,
com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate,
ExtractorsFactory,
com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor,
io.reactivex.functions.Predicate
/* Crashlytics' report-JSON ObjectParser is private to that SDK, so c is a plain method */ {
    public static final ConverterRegistry BUNDLE_CAPTION;
    public static final ConverterRegistry BUNDLE_FALLBACK;
    public static final ConverterRegistry BUNDLE_LAYOUT;
    public static final ConverterRegistry BUNDLE_METADATA;
    public static final ConverterRegistry BUNDLE_PLAYBACK;
    public static final ConverterRegistry BUNDLE_RATING;
    public static final ConverterRegistry BUNDLE_ROUTE;
    public static final ConverterRegistry BUNDLE_SESSION;
    public static final ConverterRegistry BUNDLE_SIZE;
    public static final ConverterRegistry BUNDLE_STATE;
    public static final ConverterRegistry BUNDLE_TIMING;
    public static final ConverterRegistry BUNDLE_TRACK;
    public static final ConverterRegistry BUNDLE_VOLUME;
    public static final ConverterRegistry MAPPER_ADS_CONFIG;
    public static final ConverterRegistry MAPPER_CHAPTER_DETAIL;
    public static final ConverterRegistry MAPPER_COST_BOOK;
    public static final ConverterRegistry MAPPER_CURSOR;
    public static final ConverterRegistry MAPPER_CURSOR_FLAG;
    public static final ConverterRegistry MAPPER_ERROR;
    public static final ConverterRegistry MAPPER_LIST;
    public static final ConverterRegistry MAPPER_MESSAGE;
    public static final ConverterRegistry MAPPER_REWARD_ITEM;
    public static final ConverterRegistry MAPPER_SEARCH_RESULT;
    public static final ConverterRegistry MAPPER_SUBSCRIPTION;
    /**
     * Set once in the constructor and read by each switching method. Kinds 10, 12, 13, 14, 19 and
     * 20 have no shared constant. Even so, fromBundle has branches for 10, 12, 13 and 19, which
     * can be reached through the public constructor.
     */
    public final int kind;

    static {
        ConverterRegistry converterRegistry;
        MAPPER_SEARCH_RESULT = converterRegistry = new ConverterRegistry(0);
        MAPPER_REWARD_ITEM = converterRegistry = new ConverterRegistry(1);
        MAPPER_ERROR = converterRegistry = new ConverterRegistry(2);
        MAPPER_LIST = converterRegistry = new ConverterRegistry(3);
        MAPPER_CURSOR = converterRegistry = new ConverterRegistry(4);
        MAPPER_CURSOR_FLAG = converterRegistry = new ConverterRegistry(5);
        MAPPER_COST_BOOK = converterRegistry = new ConverterRegistry(6);
        MAPPER_ADS_CONFIG = converterRegistry = new ConverterRegistry(7);
        MAPPER_MESSAGE = converterRegistry = new ConverterRegistry(8);
        MAPPER_SUBSCRIPTION = converterRegistry = new ConverterRegistry(9);
        // Kind 10 is skipped, so this constant gets 11. In apply, 11 goes to the default branch,
        // the ChapterDetailNewModel mapper; in fromBundle it selects the StarRating branch.
        MAPPER_CHAPTER_DETAIL = converterRegistry = new ConverterRegistry(11);
        // The BUNDLE_ constants use kinds 15 to 29. In apply, kinds 23 to 27 are the Throwable,
        // cost-book, ad-config, message and subscription mappers. In createExtractors, 15 and 17
        // select FLV and Ogg.
        BUNDLE_PLAYBACK = converterRegistry = new ConverterRegistry(15);
        BUNDLE_METADATA = converterRegistry = new ConverterRegistry(16);
        BUNDLE_TRACK = converterRegistry = new ConverterRegistry(17);
        BUNDLE_RATING = converterRegistry = new ConverterRegistry(18);
        BUNDLE_SESSION = converterRegistry = new ConverterRegistry(21);
        BUNDLE_ROUTE = converterRegistry = new ConverterRegistry(22);
        BUNDLE_STATE = converterRegistry = new ConverterRegistry(23);
        BUNDLE_VOLUME = converterRegistry = new ConverterRegistry(24);
        BUNDLE_CAPTION = converterRegistry = new ConverterRegistry(25);
        BUNDLE_TIMING = converterRegistry = new ConverterRegistry(26);
        BUNDLE_LAYOUT = converterRegistry = new ConverterRegistry(27);
        BUNDLE_SIZE = converterRegistry = new ConverterRegistry(28);
        BUNDLE_FALLBACK = converterRegistry = new ConverterRegistry(29);
    }

    /**
     * Any int is accepted without a check. A kind that no method lists simply reaches each
     * method's default branch.
     */
    public ConverterRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind. The argument must be a DrmSessionEventListener.EventDispatcher or the cast
     * throws ClassCastException; the call reports that DRM keys were loaded.
     */
    @Override
    public final void accept(Object object) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) object).drmKeysLoaded();
    }

    /**
     * Builds a new one-element array on each call, so every caller gets a fresh extractor. Kind 15
     * gives FLV, 17 gives Ogg, and every other kind, including 16 and 29, gives AC-3.
     */
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        switch (this.kind) {
            case 15: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.flv.FlvExtractor()};
            }
            case 17: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.ogg.OggExtractor()};
            }
            default: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.ts.Ac3Extractor()};
            }
        }
    }

    /**
     * Kinds 2 and 3 have no branch here; they are predicates in test. Like 8 to 22 and 28 onward,
     * they fall to the default ChapterDetailNewModel mapper. Most branches reject null through
     * Intrinsics.checkNotNullParameter. Kinds 6 and 7 do no check and fail on their first cursor
     * call instead.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                Pagination searchResult = (Pagination) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResult, "it");
                List items = searchResult.getData();
                String next = searchResult.getNextToken();
                // page stays 0 when next is null or when StringsKt.toIntOrNull returns null for it.
                int page = 0;
                if (next != null) {
                    Integer parsed = StringsKt.toIntOrNull(next);
                    if (parsed != null) {
                        page = parsed;
                    }
                }
                // For example, items with token "3" give Loaded(items, 3), while a null token
                // gives Loaded(items, 0).
                return new HistoryAction2.Loaded(items, page);
            }
            case 1: {
                RewardEvent2 event = (RewardEvent2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                // Any other RewardEvent2 subtype makes this cast throw, so the stream must be
                // filtered first, for example by kind 3 in test.
                return (RewardEvent2.Start) event;
            }
            // Turns a failure into an ordinary RewardEvent.ErrorEvent value, so it can be emitted
            // as an event carrying the code and description that ModelMappers.errorModel extracts.
            case 4: {
                Throwable throwable = (Throwable) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                com.elritix.common.exception.ErrorModel exception = ModelMappers.errorModel(throwable);
                int code = exception.getCode();
                String desc = exception.getDesc();
                return new RewardEvent.ErrorEvent(code, desc);
            }
            case 5: {
                List list = (List) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                // Wraps the list unchanged; an empty list gives a Resource holding an empty list.
                return new Resource<>(list);
            }
            case 6: {
                Cursor cursor = (Cursor) object;
                Encoding storeDefault = Encoding.of("proto");
                ArrayList list = new ArrayList<>();
                // Reads from the cursor's current position to its end and builds one
                // TransportContext per row; column 0 is never read. Afterwards the cursor sits
                // past its last row, so a second pass needs it repositioned.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Column 2 holds the priority as an int, which PriorityMapping.valueOf turns
                    // back into a Priority.
                    com.google.android.datatransport.Priority mapped = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2));
                    TransportContext.Builder eventBuilder = builder;
                    eventBuilder.setPriority(mapped);
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text, and flag 0 is Base64.DEFAULT. A null
                    // column keeps extras null rather than decoding; malformed text makes
                    // Base64.decode throw IllegalArgumentException.
                    eventBuilder.setExtras(string == null ? null : Base64.decode(string, 0));
                    list.add(eventBuilder.build());
                }
                return list;
            }
            case 7: {
                Cursor cursor = (Cursor) object;
                Encoding storeDefault = Encoding.of("proto");
                // True when the query returned at least one row; the cursor is not moved.
                return cursor.getCount() > 0;
            }
            case 23: {
                Throwable throwable = (Throwable) object;
                NetworkErrorHandler parser = NetworkErrorHandler.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "e");
                // The raw throwable is replaced by the CodedException that NetworkErrorHandler
                // builds, so this Completable's subscribers receive that mapped error.
                CodedException exception = NetworkErrorHandler.INSTANCE.toErrorModel(throwable);
                return io.reactivex.Completable.error(exception);
            }
            case 24: {
                Iterable iterable = (List) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "list");
                // collectionSizeOrDefault gives the exact size for a Collection and 10 otherwise,
                // so three models presize the list to 3.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CostBookModel model : (Iterable<CostBookModel>) iterable) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "<this>");
                    ImageModel cover = model.getBookCover();
                    // Fields are passed in the CostBook constructor's order. A null cover stays
                    // null instead of going through AppPrefs.toImage.
                    list.add(new CostBook(model.getCoin(), model.getPremium(), model.getCostNum(), model.getBookId(), model.getBookName(), model.getAuthorName(), model.isDiscount(), cover != null ? AppPrefs.toImage(cover) : null, model.getEntireSubscription(), model.getCostTime(), model.getSection()));
                }
                return list;
            }
            case 25: {
                AdsConfigsModel model = (AdsConfigsModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                Map<String, AdConfigModel> ads = model.getAds();
                // mapCapacity sizes the map so that ads.size() entries fit without rehashing. The
                // LinkedHashMap keeps the source map's iteration order.
                Map map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(ads.size()));
                for (Map.Entry<String, AdConfigModel> entry : ads.entrySet()) {
                    Object key = entry.getKey();
                    AdConfigModel value = entry.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<this>");
                    // Arguments with no AdConfigModel counterpart are filled with 0 or 0L.
                    map.put(key, new AdConfig(value.getId(), value.getPlatform(), value.getPage(), value.getPageTitle(), value.getDesc(), value.getReward(), value.getShowNum(), value.getInterval(), 0L, value.getTotalNum(), value.getVersionId(), value.getPageId(), 0, 0L, 0, value.getShowBookNum(), 0, value.getDedicatedPremium()));
                }
                // toMap copies into a read-only map. It is empty for no entries, a single-entry
                // map for one, and otherwise a LinkedHashMap in the same order.
                return new AdConfigMap(kotlin.collections.MapsKt.toMap(map));
            }
            case 26: {
                MessageModel model = (MessageModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                return AppPrefs.toMessage(model);
            }
            case 27: {
                BookSubscriptionModel model = (BookSubscriptionModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                return ModelMappers.toChapterPurchase(model);
            }
            // Every kind not listed above ends here, so the input must be a ChapterDetailNewModel
            // or the cast throws ClassCastException.
            default: {
                ChapterDetailNewModel model = (ChapterDetailNewModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                return ModelMappers.toChapterUnlock(model);
            }
        }
    }

    /**
     * Ignores kind. For example, an installer name "a b/c" becomes "a_b_c". When no installer is
     * recorded, getInstallerPackageName returns null and the result is an empty string.
     */
    @Override
    public final String extract(Object object) {
        Context context = (Context) object;
        String string2 = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return string2 != null ? string2.replace(' ', '_').replace('/', '_') : "";
    }

    /**
     * Unknown keys are skipped, so extra fields do not break parsing. Fields that are absent keep
     * the builder's values. Each element of "frames" is read by zc.a_2.a in array order.
     */
    // Not an override: see the class line.
    public final Object c(JsonReader reader) throws IOException {
        ld.d_2 jsonDefault = zc.a_2.a;
        yc.q_2.b_2 builder = new yc.q_2.b_2();
        // The reader must sit at the start of an object. After endObject it is past that object,
        // so a caller can keep reading an enclosing array.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "frames": {
                    ArrayList list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(zc.a_2.a(reader));
                    }
                    reader.endArray();
                    builder.c = new b0_2<>(list);
                    continue;
                }
                case "name": {
                    String value = reader.nextString();
                    // A JSON null makes nextString throw IllegalStateException before this check
                    // is reached; the check only keeps the builder's name non-null.
                    Objects.requireNonNull(value, "Null name");
                    builder.a = value;
                    continue;
                }
                case "importance":
                    // nextInt throws when the value is not a number that fits an int, so for
                    // example 3.5 fails.
                    builder.b = reader.nextInt();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // The result is built only after endObject succeeds, so a truncated object throws before
        // anything is returned.
        return builder.a();
    }

    /**
     * Every key is Integer.toString(n, 36), the base-36 text of a field number; field 10 is key
     * "a" and 1000 is "rs". Kinds 8, 9 and 11 (MAPPER_MESSAGE, MAPPER_SUBSCRIPTION,
     * MAPPER_CHAPTER_DETAIL) build a heart rating, metadata and a star rating. Every BUNDLE_ kind
     * reaches the default branch.
     */
    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 8:
                // The rating type field must be 0, otherwise checkArgument throws
                // IllegalArgumentException. A missing field reads as -1 and fails too.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                // Field 1 marks the rating as set, and only then is field 2 read as the heart
                // value; when it is unset the result is an unrated HeartRating.
                return bundle.getBoolean(Integer.toString(1, 36), false) ? new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new HeartRating();
            case 9: {
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.setTitle(bundle.getCharSequence(Integer.toString(0, 36)));
                builder.setArtist(bundle.getCharSequence(Integer.toString(1, 36)));
                builder.setAlbumTitle(bundle.getCharSequence(Integer.toString(2, 36)));
                builder.setAlbumArtist(bundle.getCharSequence(Integer.toString(3, 36)));
                builder.setDisplayTitle(bundle.getCharSequence(Integer.toString(4, 36)));
                builder.setSubtitle(bundle.getCharSequence(Integer.toString(5, 36)));
                builder.setDescription(bundle.getCharSequence(Integer.toString(6, 36)));
                byte[] byArray = bundle.getByteArray(Integer.toString(10, 36));
                // Read only when present, because getInt returns 0 for a missing key and that
                // could not be told apart from a stored 0.
                Integer dataType = bundle.containsKey(Integer.toString(29, 36)) ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                // The artwork array is cloned, so later changes to the bundle's array do not reach
                // the built metadata.
                builder.setArtworkData(byArray != null ? (byte[]) byArray.clone() : null);
                builder.k = dataType;
                builder.setArtworkUri((Uri) bundle.getParcelable(Integer.toString(11, 36)));
                builder.w = bundle.getCharSequence(Integer.toString(22, 36));
                builder.x = bundle.getCharSequence(Integer.toString(23, 36));
                builder.y = bundle.getCharSequence(Integer.toString(24, 36));
                builder.B = bundle.getCharSequence(Integer.toString(27, 36));
                builder.C = bundle.getCharSequence(Integer.toString(28, 36));
                builder.D = bundle.getCharSequence(Integer.toString(30, 36));
                builder.setExtras(bundle.getBundle(Integer.toString(1000, 36)));
                // Nested rating bundles go through Rating.CREATOR. A key that is present but holds
                // a null bundle leaves that rating unset.
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    Bundle nested = bundle.getBundle(Integer.toString(8, 36));
                    if (nested != null) {
                        builder.setUserRating(Rating.CREATOR.fromBundle(nested));
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    Bundle nested = bundle.getBundle(Integer.toString(9, 36));
                    if (nested != null) {
                        builder.setOverallRating(Rating.CREATOR.fromBundle(nested));
                    }
                }
                // Each int or boolean field from here down is set only when its key exists;
                // otherwise the builder's own value is kept.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.setTrackNumber(bundle.getInt(Integer.toString(12, 36)));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.setTotalTrackCount(bundle.getInt(Integer.toString(13, 36)));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    builder.setFolderType(bundle.getInt(Integer.toString(14, 36)));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.setIsPlayable(bundle.getBoolean(Integer.toString(15, 36)));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.setYear(bundle.getInt(Integer.toString(16, 36)));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    builder.r = bundle.getInt(Integer.toString(17, 36));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    builder.s = bundle.getInt(Integer.toString(18, 36));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    builder.t = bundle.getInt(Integer.toString(19, 36));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    builder.u = bundle.getInt(Integer.toString(20, 36));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    builder.v = bundle.getInt(Integer.toString(21, 36));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    builder.z = bundle.getInt(Integer.toString(25, 36));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    builder.A = bundle.getInt(Integer.toString(26, 36));
                }
                return builder.build();
            }
            case 10: {
                c1_2.a_2 defaultValue = c1_2.a_2.s;
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                c1_2.a_2 result;
                // A missing list returns the shared default instance. Otherwise each listed int is
                // set true, and a duplicate just sets the same entry again.
                if (integerArrayList == null) {
                    result = c1_2.a_2.s;
                } else {
                    SparseBooleanArray array = new SparseBooleanArray();
                    for (int index = 0; index < integerArrayList.size(); index++) {
                        array.append(integerArrayList.get(index).intValue(), true);
                    }
                    result = new c1_2.a_2(new o9.j_2(array));
                }
                return result;
            }
            case 11: {
                // The type field must be 2, and max defaults to 5. A missing value reads as -1,
                // and so does a stored -1, and either selects the one-argument constructor. For
                // example, max 10 with value 7 gives StarRating(10, 7), while no value gives
                // StarRating(10).
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int max = bundle.getInt(Integer.toString(1, 36), 5);
                float value = bundle.getFloat(Integer.toString(2, 36), -1.0F);
                return value == -1.0F ? new StarRating(max) : new StarRating(max, value);
            }
            case 12: {
                q1_2 defaultValue = q1_2.s;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                t_2 list;
                if (parcelableArrayList == null) {
                    t_2.b_2 listDefault = t_2.s;
                    list = i0_2.v;
                } else {
                    list = o9.b_2.a(q1_2.a_2.w, parcelableArrayList);
                }
                return new q1_2(list);
            }
            case 13: {
                // Missing keys take defaults: content type 0, flags 0, usage 1 and capture policy
                // 1. containsKey is needed because getInt alone would give 0 for usage and policy.
                return new com.google.android.exoplayer2.audio.AudioAttributes.Builder().setContentType(bundle.containsKey(Integer.toString(0, 36)) ? bundle.getInt(Integer.toString(0, 36)) : 0).setFlags(bundle.containsKey(Integer.toString(1, 36)) ? bundle.getInt(Integer.toString(1, 36)) : 0).setUsage(bundle.containsKey(Integer.toString(2, 36)) ? bundle.getInt(Integer.toString(2, 36)) : 1).setAllowedCapturePolicy(bundle.containsKey(Integer.toString(3, 36)) ? bundle.getInt(Integer.toString(3, 36)) : 1).build();
            }
            case 19: {
                l9.f_2.c_2 defaultValue = l9.f_2.c_2.h0;
                l9.f_2.c_2.a_2 builder = new l9.f_2.c_2.a_2(bundle);
                return new l9.f_2.c_2(builder);
            }
            // Every kind without its own case lands here, such as 0 to 7, 14 to 18 and 20 onward.
            default: {
                l9.m_2 defaultValue = l9.m_2.R;
                l9.m_2.a_2 builder = new l9.m_2.a_2(bundle);
                return new l9.m_2(builder);
            }
        }
    }

    /**
     * Ignores kind and accepts only two fixed triples of c0, c1 and c2. For each, c3 must equal a
     * fixed value unless version is 2. For example, (3, 67, 79, 77, 77) and (2, 67, 79, 77, 0)
     * pass, while (3, 67, 79, 77, 0) fails.
     */
    @Override
    public final boolean evaluate(int version, int c0, int c1, int c2, int c3) {
        ConverterRegistry predicate = this;
        if (c0 == 67 && c1 == 79 && c2 == 77) {
            boolean bl2 = c3 == 77 || version == 2;
            return bl2;
        }
        if (c0 == 77 && c1 == 76 && c2 == 76) {
            boolean bl3 = c3 == 84 || version == 2;
            return bl3;
        }
        return false;
    }

    /**
     * uri and map are never read; the result equals createExtractors() for this kind.
     */
    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            case 17: {
                int flags = 0;
                break;
            }
            default: {
                int flags = 0;
                break;
            }
        }
        return createExtractors();
    }

    /**
     * Kinds 2 and 3 keep only one RewardEvent2 subtype each. Any other kind expects a kotlin Pair and
     * passes when its first value, read as a number, is at most 100, so exactly 100 passes.
     */
    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 2: {
                RewardEvent2 event = (RewardEvent2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                return event instanceof RewardEvent2.DialogShown;
            }
            case 3: {
                RewardEvent2 event = (RewardEvent2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                return event instanceof RewardEvent2.Start;
            }
            default: {
                kotlin.Pair pair = (kotlin.Pair) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
                // intValue truncates, so a first value of 100.9 passes as 100. A first value that
                // is not a Number throws ClassCastException.
                return ((Number) pair.getFirst()).intValue() <= 100;
            }
        }
    }

}
