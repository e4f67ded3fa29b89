package com.lorsania.app.fragments.history;

import kotlin.text.StringsKt;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import androidx.compose.ui.platform.a0_2;

import b8.c1_2;
import b8.f1_2;
import b8.k0_2;
import b8.m1_2;
import b8.p0_2;
import b8.q1_2;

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
import kc.t_2;

import mapper.ModelMapper;

import app.model.AdConfig;
import app.model.AdConfigMap;
import app.model.CostBook;
import model.SearchResult;

import network.ErrorParser;

import p7.q_2;

import resource.Resource;

import x7.p_2;

import yc.b0_2;

/**
 * One instance type serves many callback interfaces, and kind selects the behaviour inside each
 * method. Behaviour follows the kind number, not the constant name: in apply, kind 4 maps a
 * Throwable and kind 6 reads a Cursor. A constant only makes sense for the methods whose switch
 * handles its kind.
 */
public final class ConverterRegistry
implements io.reactivex.functions.Function,
io.reactivex.functions.Consumer,
p_2.a_2,
com.google.android.exoplayer2.Bundleable.Creator,
o9.f_2,
ExtractorsFactory,
x8.a_2.a_3,
yd.f_2.a_2,
zc.a_2.a_3 {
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
        MAPPER_CHAPTER_DETAIL = converterRegistry = new ConverterRegistry(11);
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

    public ConverterRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * This method ignores kind and behaves the same for every constant.
     */
    @Override
    public final void accept(Object object) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) object).c();
    }

    /**
     * Kind 15 and kind 17 each get their own extractor. Every other kind silently gets the default
     * one.
     */
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        switch (this.kind) {
            case 15: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new k8.b_2()};
            }
            case 17: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new p8.c_2()};
            }
            default: {
                return new com.google.android.exoplayer2.extractor.Extractor[]{new r8.a_2()};
            }
        }
    }

    /**
     * Every kind without its own case lands in default, which casts to ChapterDetailNewModel. A
     * kind wired to another input type fails there with ClassCastException.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                SearchResult searchResult = (SearchResult) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResult, "it");
                List items = searchResult.items;
                String next = searchResult.next;
                // page stays 0 when next is null or when StringsKt.toIntOrNull returns null for it.
                int page = 0;
                if (next != null) {
                    Integer parsed = StringsKt.toIntOrNull(next);
                    if (parsed != null) {
                        page = parsed;
                    }
                }
                return new HistoryResult.PageLoaded(items, page);
            }
            case 1: {
                RewardEvent2 event = (RewardEvent2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                // Any other RewardEvent2 subtype makes this cast throw, so the stream must be
                // filtered first, for example by kind 3 in j.
                return (RewardEvent2.Start) event;
            }
            case 4: {
                Throwable throwable = (Throwable) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                com.elritix.common.exception.ErrorModel exception = a0_2.J(throwable);
                int code = exception.getCode();
                String desc = exception.getDesc();
                return new RewardEvent.Failed(code, desc);
            }
            case 5: {
                List list = (List) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return new Resource<>(list);
            }
            case 6: {
                // Columns are read by index: 1 is a string, 2 is an int and 3 is an optional
                // Base64 string decoded with flags 0. A null in column 3 leaves the payload null.
                // Reading starts at the cursor's current position, and the cursor is not closed
                // here.
                Cursor cursor = (Cursor) object;
                m7.b_2 storeDefault = p_2.w;
                ArrayList list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    q_2.a_2 builder = q_2.a();
                    builder.a(cursor.getString(1));
                    m7.d_2 mapped = a8.a_2.b(cursor.getInt(2));
                    p7.i_2.a_2 eventBuilder = (p7.i_2.a_2) builder;
                    eventBuilder.c = mapped;
                    String string = cursor.getString(3);
                    eventBuilder.b = string == null ? null : Base64.decode(string, 0);
                    list.add(eventBuilder.b());
                }
                return list;
            }
            case 7: {
                Cursor cursor = (Cursor) object;
                m7.b_2 storeDefault = p_2.w;
                // True as soon as the query returned at least one row.
                return cursor.getCount() > 0;
            }
            case 23: {
                Throwable throwable = (Throwable) object;
                ErrorParser parser = ErrorParser.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "e");
                CodedException exception = ErrorParser.INSTANCE.parse(throwable);
                return new pi.b_2(exception);
            }
            case 24: {
                Iterable iterable = (List) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "list");
                ArrayList list = new ArrayList<>(gj.m_2.P(iterable, 10));
                for (CostBookModel model : (Iterable<CostBookModel>) iterable) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "<this>");
                    ImageModel cover = model.getBookCover();
                    // A null cover stays null and is not mapped.
                    list.add(new CostBook(model.getCoin(), model.getPremium(), model.getCostNum(), model.getBookId(), model.getBookName(), model.getAuthorName(), model.isDiscount(), cover != null ? ModelMapper.toImage(cover) : null, model.getEntireSubscription(), model.getCostTime(), model.getSection()));
                }
                return list;
            }
            case 25: {
                AdsConfigsModel model = (AdsConfigsModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                Map<String, AdConfigModel> ads = model.getAds();
                // ads must be non-null, or size() throws. LinkedHashMap keeps the iteration order
                // of ads.
                Map map = new LinkedHashMap<>(t6.g_2.D(ads.size()));
                for (Map.Entry<String, AdConfigModel> entry : ads.entrySet()) {
                    Object key = entry.getKey();
                    AdConfigModel value = entry.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<this>");
                    map.put(key, new AdConfig(value.getId(), value.getPlatform(), value.getPage(), value.getPageTitle(), value.getDesc(), value.getReward(), value.getShowNum(), value.getInterval(), 0L, value.getTotalNum(), value.getVersionId(), value.getPageId(), 0, 0L, 0, value.getShowBookNum(), 0, value.getDedicatedPremium()));
                }
                return new AdConfigMap(gj.x_2.X(map));
            }
            case 26: {
                MessageModel model = (MessageModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                return ModelMapper.toMessage(model);
            }
            case 27: {
                BookSubscriptionModel model = (BookSubscriptionModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                return a0_2.c0(model);
            }
            default: {
                ChapterDetailNewModel model = (ChapterDetailNewModel) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "it");
                return a0_2.e0(model);
            }
        }
    }

    /**
     * Returns an empty string when the platform reports no installer package for this app.
     */
    @Override
    public final String b(Object object) {
        Context context = (Context) object;
        String string2 = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return string2 != null ? FirebaseCommonRegistrar.b(string2) : "";
    }

    /**
     * Unknown keys are skipped, so extra fields do not break parsing. Fields that are absent keep
     * the builder's values. Each element of "frames" is read by zc.a_2.a in array order.
     */
    @Override
    public final Object c(JsonReader reader) throws IOException {
        ld.d_2 jsonDefault = zc.a_2.a;
        yc.q_2.b_2 builder = new yc.q_2.b_2();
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
                    Objects.requireNonNull(value, "Null name");
                    builder.a = value;
                    continue;
                }
                case "importance":
                    builder.b = reader.nextInt();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        return builder.a();
    }

    /**
     * Restores an object from a Bundle according to kind. Kinds without a case go to the default
     * branch.
     */
    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 8:
                // The int under key 0 must be 0. A missing key reads as -1 and fails the check.
                o9.a_2.a(bundle.getInt(k0_2.b(0), -1) == 0);
                // The boolean under key 1 says whether key 2 holds a value. If it is false, the
                // no-argument constructor is used.
                return bundle.getBoolean(k0_2.b(1), false) ? new k0_2(bundle.getBoolean(k0_2.b(2), false)) : new k0_2();
            case 9: {
                p0_2.a_2 builder = new p0_2.a_2();
                builder.a = bundle.getCharSequence(p0_2.c(0));
                builder.b = bundle.getCharSequence(p0_2.c(1));
                builder.c = bundle.getCharSequence(p0_2.c(2));
                builder.d = bundle.getCharSequence(p0_2.c(3));
                builder.e = bundle.getCharSequence(p0_2.c(4));
                builder.f = bundle.getCharSequence(p0_2.c(5));
                builder.g = bundle.getCharSequence(p0_2.c(6));
                // The bytes are cloned below, so the builder does not share the Bundle's array.
                byte[] byArray = bundle.getByteArray(p0_2.c(10));
                // containsKey keeps an absent key as null. getInt would return 0 instead.
                Integer dataType = bundle.containsKey(p0_2.c(29)) ? Integer.valueOf(bundle.getInt(p0_2.c(29))) : null;
                builder.j = byArray != null ? (byte[]) byArray.clone() : null;
                builder.k = dataType;
                builder.l = (Uri) bundle.getParcelable(p0_2.c(11));
                builder.w = bundle.getCharSequence(p0_2.c(22));
                builder.x = bundle.getCharSequence(p0_2.c(23));
                builder.y = bundle.getCharSequence(p0_2.c(24));
                builder.B = bundle.getCharSequence(p0_2.c(27));
                builder.C = bundle.getCharSequence(p0_2.c(28));
                builder.D = bundle.getCharSequence(p0_2.c(30));
                builder.E = bundle.getBundle(p0_2.c(1000));
                // A nested bundle is read only when its key is present and its value is non-null.
                if (bundle.containsKey(p0_2.c(8))) {
                    Bundle nested = bundle.getBundle(p0_2.c(8));
                    if (nested != null) {
                        builder.h = (f1_2) f1_2.r.d(nested);
                    }
                }
                if (bundle.containsKey(p0_2.c(9))) {
                    Bundle nested = bundle.getBundle(p0_2.c(9));
                    if (nested != null) {
                        builder.i = (f1_2) f1_2.r.d(nested);
                    }
                }
                // Each int or boolean is set only when its key exists, so absent keys keep the
                // builder's defaults instead of 0 or false.
                if (bundle.containsKey(p0_2.c(12))) {
                    builder.m = bundle.getInt(p0_2.c(12));
                }
                if (bundle.containsKey(p0_2.c(13))) {
                    builder.n = bundle.getInt(p0_2.c(13));
                }
                if (bundle.containsKey(p0_2.c(14))) {
                    builder.o = bundle.getInt(p0_2.c(14));
                }
                if (bundle.containsKey(p0_2.c(15))) {
                    builder.p = bundle.getBoolean(p0_2.c(15));
                }
                if (bundle.containsKey(p0_2.c(16))) {
                    builder.q = bundle.getInt(p0_2.c(16));
                }
                if (bundle.containsKey(p0_2.c(17))) {
                    builder.r = bundle.getInt(p0_2.c(17));
                }
                if (bundle.containsKey(p0_2.c(18))) {
                    builder.s = bundle.getInt(p0_2.c(18));
                }
                if (bundle.containsKey(p0_2.c(19))) {
                    builder.t = bundle.getInt(p0_2.c(19));
                }
                if (bundle.containsKey(p0_2.c(20))) {
                    builder.u = bundle.getInt(p0_2.c(20));
                }
                if (bundle.containsKey(p0_2.c(21))) {
                    builder.v = bundle.getInt(p0_2.c(21));
                }
                if (bundle.containsKey(p0_2.c(25))) {
                    builder.z = bundle.getInt(p0_2.c(25));
                }
                if (bundle.containsKey(p0_2.c(26))) {
                    builder.A = bundle.getInt(p0_2.c(26));
                }
                return new p0_2(builder);
            }
            case 10: {
                c1_2.a_2 defaultValue = c1_2.a_2.s;
                // Integer.toString(0, 36) is "0"; as an example, 10 in base 36 would be "a". A
                // missing list gives the shared default s. Each listed int is marked true, and a
                // duplicate only marks it true again.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                c1_2.a_2 result;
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
                // The int under key 0 must be 2. max defaults to 5. A stored rating of -1.0 cannot
                // be told apart from an absent one, and both use the one-argument constructor.
                o9.a_2.a(bundle.getInt(m1_2.b(0), -1) == 2);
                int max = bundle.getInt(m1_2.b(1), 5);
                float value = bundle.getFloat(m1_2.b(2), -1.0F);
                return value == -1.0F ? new m1_2(max) : new m1_2(max, value);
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
                // Absent keys default, in order, to 0, 0, 1, 1 and 0.
                return new d8.d_2(bundle.containsKey(d8.d_2.c(0)) ? bundle.getInt(d8.d_2.c(0)) : 0, bundle.containsKey(d8.d_2.c(1)) ? bundle.getInt(d8.d_2.c(1)) : 0, bundle.containsKey(d8.d_2.c(2)) ? bundle.getInt(d8.d_2.c(2)) : 1, bundle.containsKey(d8.d_2.c(3)) ? bundle.getInt(d8.d_2.c(3)) : 1, bundle.containsKey(d8.d_2.c(4)) ? bundle.getInt(d8.d_2.c(4)) : 0);
            }
            case 19: {
                l9.f_2.c_2 defaultValue = l9.f_2.c_2.h0;
                l9.f_2.c_2.a_2 builder = new l9.f_2.c_2.a_2(bundle);
                return new l9.f_2.c_2(builder);
            }
            default: {
                l9.m_2 defaultValue = l9.m_2.R;
                l9.m_2.a_2 builder = new l9.m_2.a_2(bundle);
                return new l9.m_2(builder);
            }
        }
    }

    /**
     * Matches one of two fixed three-value prefixes. The fourth value must also match unless
     * version is 2, in which case any fourth value passes.
     */
    @Override
    public final boolean f(int version, int c0, int c1, int c2, int c3) {
        ConverterRegistry predicate = n8.d_2.u;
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
     * The result depends only on kind through createExtractors. uri and map do not affect it.
     */
    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            case 17: {
                int flags = g8.l_2.a;
                break;
            }
            default: {
                int flags = g8.l_2.a;
                break;
            }
        }
        return createExtractors();
    }

    /**
     * Kinds 2 and 3 keep only one RewardEvent2 subtype each. Any other kind expects fj.g_2 and
     * passes when its r value, read as a number, is at most 100, so exactly 100 passes.
     */
    @Override
    public final boolean j(Object object) {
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
                fj.g_2 pair = (fj.g_2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
                return ((Number) pair.r).intValue() <= 100;
            }
        }
    }

}
