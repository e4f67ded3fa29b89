/*
 * A single class that serves as many small callbacks at once: Rx predicates, consumers and
 * functions, a codec ranking, an extractor factory, Bundle deserializers and mappers from network
 * or database models to domain objects. The behaviour is picked by the kind value r given to the
 * constructor. The static constants each hold one preset instance per kind. apply, test, d, h and
 * f switch on r to choose a branch, and any kind without its own case falls to the default branch.
 * Instances carry no mutable state beyond the final kind, so one constant can back many calls.
 */
package m3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import analytics.SensorsAnalytics;
import app.db.entity.BookInfo;
import mapper.BookInfoMapper;
import app.model.Book;
import app.model.CostDetail;
import app.model.Pagination;
import app.model.PopupAct;
import app.model.ReadLog;
import resource.Resource;
import resource.ResourceStatus;

import b8.o0_2;
import b8.p1_2;

import com.lorsania.app.fragments.history.HistoryAction;
import com.lorsania.app.fragments.history.HistoryAction.LoadFirstPage;
import com.lorsania.app.fragments.history.HistoryAction.PageChanged;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.firebase.FirebaseCommonRegistrar;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.network.model.CostDetailModel;
import com.elritix.data.network.model.PopupActListModel;
import com.elritix.data.network.model.PopupActModel;
import com.elritix.data.network.model.ReadLogItemModel;
import com.elritix.data.network.model.ReadLogModel;
import com.elritix.data.network.model.StoreRecommendModel;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;

import z8.m0_2;

public final class c_2
        implements m.a_2,
        io.reactivex.functions.Predicate,
        io.reactivex.functions.Consumer,
        io.reactivex.functions.Function,
        m7.h_2,
        x7.p_2.a_2,
        b8.g_2.a_2,
        g8.m_2,
        s8.r_2.f_2,
        yd.f_2.a_2,
        zc.a_2.a_3,
        m7.e_2 {

    /**
     * Shared instance for kind 1; each following constant wraps one fixed kind, and no constant is
     * declared for kind 20.
     */
    public static final c_2 s = new c_2(1);

    public static final c_2 t = new c_2(2);

    public static final c_2 u = new c_2(3);

    public static final c_2 v = new c_2(4);

    public static final c_2 w = new c_2(5);

    public static final c_2 x = new c_2(6);

    public static final c_2 y = new c_2(7);

    public static final c_2 z = new c_2(8);

    public static final c_2 A = new c_2(9);

    public static final c_2 B = new c_2(10);

    public static final c_2 C = new c_2(11);

    public static final c_2 D = new c_2(12);

    public static final c_2 E = new c_2(13);

    public static final c_2 F = new c_2(14);

    public static final c_2 G = new c_2(15);

    public static final c_2 H = new c_2(16);

    public static final c_2 I = new c_2(17);

    public static final c_2 J = new c_2(18);

    public static final c_2 K = new c_2(19);

    public static final c_2 L = new c_2(21);

    public static final c_2 M = new c_2(22);

    public static final c_2 N = new c_2(23);

    public static final c_2 O = new c_2(24);

    public static final c_2 P = new c_2(25);

    public static final c_2 Q = new c_2(26);

    public static final c_2 R = new c_2(27);

    public static final c_2 S = new c_2(28);

    public static final c_2 T = new c_2(29);

    /**
     * Kind selector read by the switching methods; it is final, so an instance's branch never
     * changes after construction.
     */
    public final int r;

    public c_2(int kind) {
        this.r = kind;
    }

    // Google software codecs rank first; the raw MTK audio decoder is demoted below API 26.
    @Override
    public final int a(Object object) {
        s8.n_2 codecInfo = (s8.n_2) object;
        Pattern pattern = s8.r_2.a;
        String name = codecInfo.a;
        // Worked cases: "c2.android.aac.decoder" scores 1; "OMX.MTK.AUDIO.DECODER.RAW" scores -1
        // only while o9.d0_2.a is below 26 and 0 otherwise, the same as any other vendor codec.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? o9.d0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0
                : 1;
    }

    @Override
    public final g8.h_2[] h(Uri uri, Map responseHeaders) {
        // The uri and response headers are not consulted; which extractors come back is settled by
        // f() from the kind alone.
        switch (r) {
            case 15:
                {
                    int value = g8.l_2.a;
                    break;
                }
            default:
                {
                    int value = g8.l_2.a;
                    break;
                }
        }
        return f();
    }

    public final g8.h_2[] f() {
        // Kind 15 yields a single q8.c_2 and every other kind a single q8.c0_2, with a fresh array
        // and instance built on each call.
        switch (r) {
            case 15:
                return new g8.h_2[] {new q8.c_2()};
            default:
                return new g8.h_2[] {new q8.c0_2()};
        }
    }

    @Override
    public final String b(Object object) {
        // Casts the input to Context before delegating, so a non-Context argument raises
        // ClassCastException.
        return FirebaseCommonRegistrar.a((Context) object);
    }

    @Override
    public final Object apply(Object object) {
        // Each case casts the input to the type it expects; a kind without a case reaches the
        // default branch, which casts to StoreRecommendModel, so a mismatched input raises
        // ClassCastException.
        switch (r) {
            case 0:
                q3.b_2 it = (q3.b_2) object;
                return null;
            case 1:
                q3.f_2 source = (q3.f_2) object;
                // Kind 1 unwraps the q3.f_2 source through y0().
                return source.y0();
            case 5:
                Throwable throwable = (Throwable) object;
                x3.a_2.l(throwable, "it");
                // The code and the description come from two separate errorModel conversions of
                // the same throwable, and both go into one failed Resource.
                int errorCode = mappers.ModelMappers.errorModel(throwable).getCode();
                String errorDesc = mappers.ModelMappers.errorModel(throwable).getDesc();
                x3.a_2.l(errorDesc, "desc");
                return new Resource(new ResourceStatus.Failure(errorCode, errorDesc));
            case 6:
                List list = (List) object;
                x3.a_2.l(list, "it");
                // Kind 6 wraps the list directly in a Resource without copying or mapping its
                // items.
                return new Resource(list);
            case 7:
                // Kind 7 repeats the kind 5 mapping of a throwable into a failed Resource.
                Throwable error = (Throwable) object;
                x3.a_2.l(error, "it");
                int code = mappers.ModelMappers.errorModel(error).getCode();
                String desc = mappers.ModelMappers.errorModel(error).getDesc();
                x3.a_2.l(desc, "desc");
                return new Resource(new ResourceStatus.Failure(code, desc));
            case 9:
                Throwable lockError = (Throwable) object;
                m7.b_2 encoding = x7.p_2.w;
                // Kind 9 never returns a value; it always throws y7.a_2 and keeps the incoming
                // throwable as the cause.
                throw new y7.a_2("Timed out while trying to acquire the lock.", lockError);
            case 10:
                Cursor cursor = (Cursor) object;
                m7.b_2 payloadId = x7.p_2.w;
                // Kind 10 joins the first-column blob of every remaining cursor row in row order;
                // an empty cursor gives a zero-length array.
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                // Sized from the summed lengths so that the single copy pass fills it exactly; for
                // rows of 3 and 5 bytes the array holds 8 bytes and the second chunk starts at
                // offset 3.
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            case 21:
                yc.a0_2 report = (yc.a0_2) object;
                // Kind 21 serialises the report to a string through cd.a_2.b.h and returns its
                // UTF-8 bytes.
                return cd.a_2.b.h(report).getBytes(Charset.forName("UTF-8"));
            case 22:
                List costModels = (List) object;
                x3.a_2.l(costModels, "list");
                // collectionSizeOrDefault pre-sizes the list to the input's size, using 10 only
                // when the input is not a Collection; input order is kept.
                ArrayList costDetails = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(costModels, 10));
                Iterator costIterator = costModels.iterator();
                while (costIterator.hasNext()) {
                    CostDetailModel costDetailModel = (CostDetailModel) costIterator.next();
                    x3.a_2.l(costDetailModel, "<this>");
                    // Only is_batch 1 sets the final flag; every other value maps to false.
                    CostDetail costDetail = new CostDetail(
                            costDetailModel.getId(),
                            costDetailModel.getBookId(),
                            costDetailModel.getChapterId(),
                            costDetailModel.getCoin(),
                            costDetailModel.getPremium(),
                            costDetailModel.getCostTime(),
                            costDetailModel.getDiscountCoin(),
                            costDetailModel.getChapterTitle(),
                            costDetailModel.getBatch() == 1);
                    costDetails.add(costDetail);
                }
                return costDetails;
            case 23:
                PopupActListModel popupActList = (PopupActListModel) object;
                x3.a_2.l(popupActList, "it");
                // Kind 23 maps each PopupActModel to a PopupAct field for field, keeping list
                // order.
                List<PopupActModel> popupActModels = popupActList.getList();
                ArrayList popupActs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(popupActModels, 10));
                for (Iterator iterator = popupActModels.iterator(); iterator.hasNext(); ) {
                    PopupActModel popupActModel = (PopupActModel) iterator.next();
                    x3.a_2.l(popupActModel, "<this>");
                    PopupAct popupAct = new PopupAct(
                            popupActModel.getId(),
                            popupActModel.getTitle(),
                            popupActModel.getDesc(),
                            popupActModel.getImage(),
                            popupActModel.getUrl(),
                            popupActModel.getStartTime(),
                            popupActModel.getEndTime(),
                            popupActModel.getPopPosition(),
                            popupActModel.getIcon(),
                            popupActModel.getCancelRectF(),
                            popupActModel.getConfirmRectF(),
                            popupActModel.getDisplayTime());
                    popupActs.add(popupAct);
                }
                return popupActs;
            case 24:
                ReadLogModel readLogModel = (ReadLogModel) object;
                x3.a_2.l(readLogModel, "it");
                // Kind 24 copies the five reading-position fields into a ReadLog.
                return new ReadLog(
                        readLogModel.getBookId(),
                        readLogModel.getChapterId(),
                        readLogModel.getChapterTitle(),
                        readLogModel.getPosition(),
                        readLogModel.getReadTime());
            case 25:
                BookInfo bookInfo = (BookInfo) object;
                x3.a_2.l(bookInfo, "it");
                return BookInfoMapper.toDomain(bookInfo);
            case 26:
                BookInfo cachedBookInfo = (BookInfo) object;
                x3.a_2.l(cachedBookInfo, "it");
                return BookInfoMapper.toDomain(cachedBookInfo);
            case 28:
                PaginationModel page = (PaginationModel) object;
                x3.a_2.l(page, "it");
                List<ReadLogItemModel> readLogItems = page.getData();
                ArrayList readLogs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(readLogItems, 10));
                for (Iterator iterator = readLogItems.iterator(); iterator.hasNext(); ) {
                    // Kind 28 maps each item through toReadLogItem, while total, next and the next
                    // token pass through unchanged into the Pagination.
                    readLogs.add(mappers.ModelMappers.toReadLogItem((ReadLogItemModel) iterator.next()));
                }
                return new Pagination(readLogs, page.getTotal(), page.getNext(), page.getNextToken());
            default:
                // Reached by every kind not listed above, including kinds handled by other
                // methods, so those kinds must not be passed to apply.
                StoreRecommendModel storeRecommendModel = (StoreRecommendModel) object;
                x3.a_2.l(storeRecommendModel, "it");
                return mappers.ModelMappers.toStoreRecommend(storeRecommendModel);
        }
    }

    @Override
    public final boolean test(Object object) {
        // Kind 2 passes only LoadFirstPage actions and kind 3 only PageChanged actions; every
        // other kind treats the input as a Boolean and passes it when it is true.
        switch (r) {
            case 2:
                HistoryAction action = (HistoryAction) object;
                x3.a_2.l(action, "it");
                return action instanceof LoadFirstPage;
            case 3:
                HistoryAction pageAction = (HistoryAction) object;
                x3.a_2.l(pageAction, "it");
                return pageAction instanceof PageChanged;
            default:
                Boolean flag = (Boolean) object;
                x3.a_2.l(flag, "it");
                return flag.booleanValue();
        }
    }

    @Override
    public final Object c(JsonReader jsonReader) {
        // Delegates JSON parsing to zc.a_2.b, which reads from the given reader.
        return zc.a_2.b(jsonReader);
    }

    @Override
    public final void accept(Object object) throws JSONException {
        // Reports an add-to-library event with the book id and section id converted to strings and
        // a fixed "0" as the third argument.
        Book book = (Book) object;
        SensorsAnalytics.INSTANCE.trackAddToLibrary(
                String.valueOf(book.getId()), String.valueOf(book.getSectionId()), "0");
    }

    /**
     * Failure callback that takes no action on the reported exception.
     */
    @Override
    public final void e(Exception exception) {}

    @Override
    public final b8.g_2 d(Bundle bundle) {
        // Position of the next numbered byte-array key; only kind 11 advances it.
        int byteArrayIndex = 0;
        switch (r) {
            // Kind 11 rebuilds a b8.i0_2 format, reading each field from its keyed slot and
            // falling back to the matching value of b8.i0_2.X when the key is absent.
            case 11:
                b8.i0_2 defaults = b8.i0_2.X;
                b8.i0_2.a_2 builder = new b8.i0_2.a_2();
                if (bundle != null) {
                    int sdkInt = o9.d0_2.a;
                    // Setting the class loader before reading lets the Metadata and DrmInitData
                    // parcelables below be unparcelled with the app's classes.
                    bundle.setClassLoader(o9.b_2.class.getClassLoader());
                }
                String id = bundle.getString(b8.i0_2.d(0));
                builder.a = id == null ? defaults.r : id;
                String label = bundle.getString(b8.i0_2.d(1));
                builder.b = label == null ? defaults.s : label;
                String language = bundle.getString(b8.i0_2.d(2));
                builder.c = language == null ? defaults.t : language;
                builder.d = bundle.getInt(b8.i0_2.d(3), defaults.u);
                builder.e = bundle.getInt(b8.i0_2.d(4), defaults.v);
                builder.f = bundle.getInt(b8.i0_2.d(5), defaults.w);
                builder.g = bundle.getInt(b8.i0_2.d(6), defaults.x);
                String codecs = bundle.getString(b8.i0_2.d(7));
                builder.h = codecs == null ? defaults.z : codecs;
                Metadata metadata = (Metadata) bundle.getParcelable(b8.i0_2.d(8));
                builder.i = metadata == null ? defaults.A : metadata;
                String containerType = bundle.getString(b8.i0_2.d(9));
                builder.j = containerType == null ? defaults.B : containerType;
                String sampleType = bundle.getString(b8.i0_2.d(10));
                builder.k = sampleType == null ? defaults.C : sampleType;
                builder.l = bundle.getInt(b8.i0_2.d(11), defaults.D);
                ArrayList byteArrays = new ArrayList();
                // Byte arrays are read under keys e(0), e(1) and so on until the first missing
                // key; with keys 0 and 1 present and 2 absent the list holds two arrays, and a key
                // 3 would not be read.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(b8.i0_2.e(byteArrayIndex));
                    if (byteArray == null) {
                        builder.m = byteArrays;
                        // DrmInitData and the byte array under key 20 have no default here, so an
                        // absent key leaves null in the builder.
                        builder.n = (DrmInitData) bundle.getParcelable(b8.i0_2.d(13));
                        builder.o = bundle.getLong(b8.i0_2.d(14), defaults.G);
                        builder.p = bundle.getInt(b8.i0_2.d(15), defaults.H);
                        builder.q = bundle.getInt(b8.i0_2.d(16), defaults.I);
                        builder.r = bundle.getFloat(b8.i0_2.d(17), defaults.J);
                        builder.s = bundle.getInt(b8.i0_2.d(18), defaults.K);
                        builder.t = bundle.getFloat(b8.i0_2.d(19), defaults.L);
                        builder.u = bundle.getByteArray(b8.i0_2.d(20));
                        builder.v = bundle.getInt(b8.i0_2.d(21), defaults.N);
                        Bundle nestedBundle = bundle.getBundle(b8.i0_2.d(22));
                        // The nested p9.b_2 is decoded only when its bundle exists; otherwise the
                        // builder's own value for w is left as it was.
                        if (nestedBundle != null) {
                            builder.w = (p9.b_2) p9.b_2.w.d(nestedBundle);
                        }
                        builder.x = bundle.getInt(b8.i0_2.d(23), defaults.P);
                        builder.y = bundle.getInt(b8.i0_2.d(24), defaults.Q);
                        builder.z = bundle.getInt(b8.i0_2.d(25), defaults.R);
                        builder.A = bundle.getInt(b8.i0_2.d(26), defaults.S);
                        builder.B = bundle.getInt(b8.i0_2.d(27), defaults.T);
                        builder.C = bundle.getInt(b8.i0_2.d(28), defaults.U);
                        builder.D = bundle.getInt(b8.i0_2.d(29), defaults.V);
                        return new b8.i0_2(builder);
                    }
                    byteArrays.add(byteArray);
                    byteArrayIndex++;
                }
            case 12:
                // Kind 12 reads five live-playback values; an absent key gives
                // -9223372036854775807 for each of the three longs and -3.4028235E38 for each of
                // the two floats.
                long targetOffset = bundle.getLong(o0_2.f_2.b(0), -9223372036854775807L);
                long minOffset = bundle.getLong(o0_2.f_2.b(1), -9223372036854775807L);
                long maxOffset = bundle.getLong(o0_2.f_2.b(2), -9223372036854775807L);
                float minSpeed = bundle.getFloat(o0_2.f_2.b(3), -3.4028235E38f);
                float maxSpeed = bundle.getFloat(o0_2.f_2.b(4), -3.4028235E38f);
                o0_2.f_2 liveConfiguration = new o0_2.f_2(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
                return liveConfiguration;
            case 13:
                // Kind 13 hands the whole bundle to the b8.z0_2 constructor.
                return new b8.z0_2(bundle);
            case 14:
                // Kind 14 rebuilds a p1_2.b_2 period: an absent index gives 0, duration
                // -9223372036854775807, position 0, and placeholder false, which is
                // Bundle.getBoolean's default.
                String indexKey = p1_2.b_2.i(0);
                int index = bundle.getInt(indexKey, 0);
                long duration = bundle.getLong(p1_2.b_2.i(1), -9223372036854775807L);
                long position = bundle.getLong(p1_2.b_2.i(2), 0L);
                boolean placeholder = bundle.getBoolean(p1_2.b_2.i(3));
                Bundle adStateBundle = bundle.getBundle(p1_2.b_2.i(4));
                p1_2.b_2 period = new p1_2.b_2();
                // The first two arguments are always null, so a period built here carries no
                // values for them.
                period.j(
                        null,
                        null,
                        index,
                        duration,
                        position,
                        adStateBundle != null ? (a9.a_2) a9.a_2.z.d(adStateBundle) : a9.a_2.x,
                        placeholder);
                return period;
            default:
                kc.r_2 formatList;
                // The default kind rebuilds an m0_2 group; each format bundle is decoded through
                // b8.i0_2.Y, and a missing list falls back to kc.i0_2.v.
                List<Bundle> formatBundles = bundle.getParcelableArrayList(m0_2.b(0));
                if (formatBundles == null) {
                    kc.t_2.b_2 emptyIterator = kc.t_2.s;
                    formatList = kc.i0_2.v;
                } else {
                    formatList = o9.b_2.a(b8.i0_2.Y, formatBundles);
                }
                // An absent group id gives an empty string instead of null.
                String groupId = bundle.getString(m0_2.b(1), "");
                // The format list is copied into an array of exactly its size for the m0_2
                // constructor.
                b8.i0_2[] formats = new b8.i0_2[formatList.size()];
                formatList.toArray(formats);
                return new m0_2(groupId, formats);
        }
    }
}
