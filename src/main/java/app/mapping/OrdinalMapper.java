package app.mapping;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.ui.platform.a0_2;

import b8.c1_2;
import b8.g_2;
import b8.q1_2;

import com.lorsania.app.fragments.history.HistoryAction;
import com.lorsania.app.fragments.history.HistoryEvent;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AppVersionNewModel;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.BadgeItemModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.DialogRecommendModel;
import com.elritix.data.network.model.PaymentChannelModel;
import com.elritix.data.network.model.PaymentChannelsPayListModel;
import com.elritix.data.network.model.PurchaseProductModel;
import com.elritix.data.network.model.ReaderWelfareCenterModel;
import com.elritix.data.network.model.ReaderWelfareModel;
import com.elritix.data.network.model.RetainChargeInfoModel;
import com.elritix.data.network.model.RetainPaymentModel;
import com.elritix.data.network.model.ShareUnlockMessageDataModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.UserBadgeModel;

import resource.Resource;
import resource.ResourceStatus;

import gj.m_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ki.f_2;
import ki.h_2;

import o9.o_2;

import app.model.AppVersionNew;
import app.model.BadgeItem;
import app.model.Message;
import app.model.PaymentChannel;
import app.model.PaymentChannelsPayList;
import app.model.PurchaseProduct;
import app.model.ReaderWelfare;
import app.model.ReaderWelfareCenter;
import app.model.RetainChargeInfo;
import app.model.RetainPayment;
import app.model.UserBadge;

import app.store3.l_2;

import x7.p_2;

import yc.n_2;

import z8.m0_2;

import za.i_2;

import prefs.AppPrefs;

/**
 * One class stands in for many single-method callbacks. The kind chosen at construction selects
 * the branch in apply and d; the other overrides ignore it.
 */
public final class OrdinalMapper implements m.a_2, h_2, f_2, p_2.a_2, g_2.a_2, o_2.a_2,
        com.google.android.exoplayer2.drm.f_2.b_2, g8.f_2.a_2.a_3, x8.a_2.a_3, zc.a_2.a_3, za.a_2, ki.b_2 {

    /**
     * Shared instances, one per kind. Adding a kind means adding a branch below, or it falls to
     * the default branch.
     */
    public static final OrdinalMapper KIND_1 = new OrdinalMapper(1);
    public static final OrdinalMapper KIND_2 = new OrdinalMapper(2);
    public static final OrdinalMapper KIND_3 = new OrdinalMapper(3);
    public static final OrdinalMapper KIND_4 = new OrdinalMapper(4);
    public static final OrdinalMapper KIND_5 = new OrdinalMapper(5);
    public static final OrdinalMapper KIND_6 = new OrdinalMapper(6);
    public static final OrdinalMapper KIND_7 = new OrdinalMapper(7);
    public static final OrdinalMapper KIND_8 = new OrdinalMapper(8);
    public static final OrdinalMapper KIND_9 = new OrdinalMapper(9);
    public static final OrdinalMapper KIND_10 = new OrdinalMapper(10);
    public static final OrdinalMapper KIND_11 = new OrdinalMapper(11);
    public static final OrdinalMapper KIND_12 = new OrdinalMapper(12);
    public static final OrdinalMapper KIND_13 = new OrdinalMapper(13);
    public static final OrdinalMapper KIND_14 = new OrdinalMapper(14);
    public static final OrdinalMapper KIND_15 = new OrdinalMapper(15);
    public static final OrdinalMapper KIND_16 = new OrdinalMapper(16);
    public static final OrdinalMapper KIND_17 = new OrdinalMapper(17);
    public static final OrdinalMapper KIND_18 = new OrdinalMapper(18);
    public static final OrdinalMapper KIND_19 = new OrdinalMapper(19);
    public static final OrdinalMapper KIND_20 = new OrdinalMapper(20);
    public static final OrdinalMapper KIND_21 = new OrdinalMapper(21);
    public static final OrdinalMapper KIND_22 = new OrdinalMapper(22);
    public static final OrdinalMapper KIND_23 = new OrdinalMapper(23);
    public static final OrdinalMapper KIND_24 = new OrdinalMapper(24);
    public static final OrdinalMapper KIND_25 = new OrdinalMapper(25);
    public static final OrdinalMapper KIND_26 = new OrdinalMapper(26);
    public static final OrdinalMapper KIND_27 = new OrdinalMapper(27);
    public static final OrdinalMapper KIND_28 = new OrdinalMapper(28);
    public static final OrdinalMapper KIND_29 = new OrdinalMapper(29);

    public final int kind;

    @Override
    public final boolean j(final Object obj) {
        final HistoryAction it = (HistoryAction) obj;
        x3.a_2.l(it, "it");
        return it instanceof HistoryAction.RemoveItem;
    }


    @Override
    public final Object apply(final Object obj) {
        // Kinds without a case here (2, 6 to 16, 28, 29) reach the default branch and are mapped
        // as MessageModel, the same as kind 20.
        switch (kind) {
            case 1: {
                final q3.b_2 it = (q3.b_2) obj;
                return it.n0();
            }
            case 3: {
                // Turns the error into a toast using only its description; kind 4 keeps the code
                // as well.
                final Throwable it = (Throwable) obj;
                x3.a_2.l(it, "it");
                final String desc = a0_2.J(it).desc;
                return new HistoryEvent.Toast(desc);
            }
            case 4: {
                final Throwable it = (Throwable) obj;
                x3.a_2.l(it, "it");
                // a0_2.J is called twice, once for the code and once for the description.
                final int code = a0_2.J(it).code;
                String desc = a0_2.J(it).desc;
                x3.a_2.l(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            case 5: {
                final Throwable it = (Throwable) obj;
                m7.b_2 encoding = p_2.w;
                // Never returns a value: every input is rethrown wrapped, with the original
                // throwable as cause.
                throw new y7.a_2("Timed out while trying to open db.", it);
            }
            case 17: {
                final AuthModel it = (AuthModel) obj;
                x3.a_2.l(it, "it");
                return it.user.userId;
            }
            case 18: {
                final ReaderWelfareCenterModel it = (ReaderWelfareCenterModel) obj;
                x3.a_2.l(it, "it");
                ReaderWelfareModel welfare = it.shareSwitch;
                x3.a_2.l(welfare, "<this>");
                return new ReaderWelfareCenter(new ReaderWelfare(welfare.deepLink, welfare.isOpen));
            }
            case 19: {
                final DialogRecommendModel it = (DialogRecommendModel) obj;
                x3.a_2.l(it, "it");
                return a0_2.f0(it);
            }
            case 20: {
                final MessageModel it = (MessageModel) obj;
                x3.a_2.l(it, "it");
                return AppPrefs.mapMessage(it);
            }
            case 21: {
                final List it = (List) obj;
                x3.a_2.l(it, "it");
                // Output keeps the order of the input list, and an empty list gives an empty list.
                ArrayList bookIds = new ArrayList(m_2.P(it, 10));
                for (Object item : it) {
                    final BookModel book = (BookModel) item;
                    bookIds.add(book.bookId);
                }
                return bookIds;
            }
            case 22: {
                final ShareUnlockMessageDataModel it = (ShareUnlockMessageDataModel) obj;
                x3.a_2.l(it, "it");
                return a0_2.l0(it);
            }
            case 23: {
                final PaymentChannelsPayListModel it = (PaymentChannelsPayListModel) obj;
                x3.a_2.l(it, "it");
                // Channels and products are mapped separately, each keeping its own order;
                // isReview is passed through unchanged.
                Iterable<PaymentChannelModel> channelModels = it.channels;
                ArrayList<PaymentChannel> channels = new ArrayList<>(m_2.P(channelModels, 10));
                for (PaymentChannelModel channel : channelModels) {
                    channels.add(a0_2.h0(channel));
                }
                Iterable<PurchaseProductModel> productModels = it.products;
                ArrayList<PurchaseProduct> products = new ArrayList<>(m_2.P(productModels, 10));
                for (PurchaseProductModel product : productModels) {
                    products.add(a0_2.j0(product));
                }
                return new PaymentChannelsPayList(channels, products, it.isReview);
            }
            case 24: {
                final RetainPaymentModel it = (RetainPaymentModel) obj;
                x3.a_2.l(it, "it");
                RetainChargeInfo chargeInfo = null;
                final RetainChargeInfoModel model = it.retainChargeInfoModel;
                // An absent charge info model yields a null chargeInfo rather than an empty
                // object.
                if (model != null) {
                    chargeInfo = new RetainChargeInfo(model.badgeColor, model.badgeText, model.coinNum, model.id, model.name, model.originalPrice, model.premium, model.premiumNum, model.priceValue, model.prize, model.currencyCode, model.retainId);
                }
                return new RetainPayment(chargeInfo, it.content, it.isShow, it.title);
            }
            case 25: {
                final List it = (List) obj;
                x3.a_2.l(it, "it");
                ArrayList recommends = new ArrayList(m_2.P(it, 10));
                for (Object item : it) {
                    final StoreRecommendModel recommend = (StoreRecommendModel) item;
                    recommends.add(a0_2.m0(recommend));
                }
                return recommends;
            }
            case 26: {
                final AppVersionNewModel it = (AppVersionNewModel) obj;
                x3.a_2.l(it, "it");
                return new AppVersionNew(it.content, it.downloadUrl, it.forcedUpdate, it.siteName, it.title, it.updateVersion, it.version, it.versionCode, it.indexDefaultPositionTest);
            }
            case 27: {
                final UserBadgeModel it = (UserBadgeModel) obj;
                x3.a_2.l(it, "it");
                final BadgeItemModel payModel = it.pay;
                // Each badge is mapped only when its model is present; missing ones stay null in
                // UserBadge.
                final BadgeItem payBadge = payModel != null ? a0_2.Z(payModel) : null;
                final BadgeItemModel feedbackModel = it.feedback;
                final BadgeItem feedbackBadge = feedbackModel != null ? a0_2.Z(feedbackModel) : null;
                final BadgeItemModel taskDailyModel = it.taskDaily;
                final BadgeItem taskDailyBadge = taskDailyModel != null ? a0_2.Z(taskDailyModel) : null;
                final BadgeItemModel messageModel = it.message;
                final BadgeItem messageBadge = messageModel != null ? a0_2.Z(messageModel) : null;
                final BadgeItemModel eventCenterModel = it.eventCenter;
                final BadgeItem eventCenterBadge = eventCenterModel != null ? a0_2.Z(eventCenterModel) : null;
                final BadgeItemModel prizeCenterModel = it.prizeCenter;
                final BadgeItem prizeCenterBadge = prizeCenterModel != null ? a0_2.Z(prizeCenterModel) : null;
                return new UserBadge(payBadge, feedbackBadge, taskDailyBadge, messageBadge, eventCenterBadge, prizeCenterBadge);
            }
            default: {
                final MessageModel it = (MessageModel) obj;
                x3.a_2.l(it, "it");
                return AppPrefs.mapMessage(it);
            }
        }
    }

    @Override
    public final g_2 d(final Bundle bundle) {
        // Rebuilds an object from a Bundle; the kind chooses which type, and unknown kinds use the
        // default branch.
        switch (kind) {
            case 6: {
                // Missing keys read as 0 for all three values.
                int first = bundle.getInt(b8.m_2.b(0), 0);
                int second = bundle.getInt(b8.m_2.b(1), 0);
                int third = bundle.getInt(b8.m_2.b(2), 0);
                return new b8.m_2(first, second, third);
            }
            case 8: {
                OrdinalMapper creator = q1_2.a_2.w;
                m3.c_2 groupCreator = m0_2.w;
                // The group bundle is required and a missing one throws; key index 2 is never read
                // here.
                Bundle groupBundle = bundle.getBundle(q1_2.a_2.c(0));
                Objects.requireNonNull(groupBundle);
                m0_2 group = (m0_2) groupCreator.d(groupBundle);
                int[] supportedFormats = bundle.getIntArray(q1_2.a_2.c(1));
                // Missing arrays default to group.r entries of 0 or false, so their length always
                // matches the group.
                if (supportedFormats == null) {
                    supportedFormats = new int[group.r];
                }
                boolean[] trackSupported = bundle.getBooleanArray(q1_2.a_2.c(3));
                if (trackSupported == null) {
                    trackSupported = new boolean[group.r];
                }
                return new q1_2.a_2(group, bundle.getBoolean(q1_2.a_2.c(4), false), supportedFormats, trackSupported);
            }
            case 12: {
                final a9.a_2.a_3[] mediaItemsArray;
                final ArrayList mediaMetadatas = bundle.getParcelableArrayList(a9.a_2.c(1));
                // A missing list gives an empty array, not null.
                if (mediaMetadatas == null) {
                    mediaItemsArray = new a9.a_2.a_3[0];
                } else {
                    mediaItemsArray = new a9.a_2.a_3[mediaMetadatas.size()];
                    for (int i = 0; i < mediaMetadatas.size(); i++) {
                        mediaItemsArray[i] = (a9.a_2.a_3) a9.a_2.a_3.y.d((Bundle) mediaMetadatas.get(i));
                    }
                }
                long lastModified = bundle.getLong(a9.a_2.c(2), 0L);
                // Missing duration defaults to Long.MIN_VALUE + 1.
                long durationMs = bundle.getLong(a9.a_2.c(3), -9223372036854775807L);
                int playlistTracksKind = bundle.getInt(a9.a_2.c(4));
                return new a9.a_2(null, mediaItemsArray, lastModified, durationMs, playlistTracksKind);
            }
            case 13: {
                final CharSequence text = bundle.getCharSequence(b9.a_2.c(0));
                final Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(b9.a_2.c(1));
                final Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(b9.a_2.c(2));
                final Bitmap bitmap = (Bitmap) bundle.getParcelable(b9.a_2.c(3));
                float line;
                int lineType;
                // line and lineType are read only as a pair; if either key is absent both take
                // their unset defaults.
                if (bundle.containsKey(b9.a_2.c(4)) && bundle.containsKey(b9.a_2.c(5))) {
                    line = bundle.getFloat(b9.a_2.c(4));
                    lineType = bundle.getInt(b9.a_2.c(5));
                } else {
                    // -3.4028235E38F is -Float.MAX_VALUE and Integer.MIN_VALUE is the int minimum;
                    // both act as "not set" here.
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor;
                if (bundle.containsKey(b9.a_2.c(6))) {
                    lineAnchor = bundle.getInt(b9.a_2.c(6));
                } else {
                    lineAnchor = Integer.MIN_VALUE;
                }
                float position;
                if (bundle.containsKey(b9.a_2.c(7))) {
                    position = bundle.getFloat(b9.a_2.c(7));
                } else {
                    position = -3.4028235E38F;
                }
                int positionAnchor;
                if (bundle.containsKey(b9.a_2.c(8))) {
                    positionAnchor = bundle.getInt(b9.a_2.c(8));
                } else {
                    positionAnchor = Integer.MIN_VALUE;
                }
                float textSize;
                int textSizeType;
                // textSize and textSizeType are likewise read only together, otherwise both fall
                // back to their defaults.
                if (bundle.containsKey(b9.a_2.c(10)) && bundle.containsKey(b9.a_2.c(9))) {
                    textSize = bundle.getFloat(b9.a_2.c(10));
                    textSizeType = bundle.getInt(b9.a_2.c(9));
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -3.4028235E38F;
                }
                float size;
                if (bundle.containsKey(b9.a_2.c(11))) {
                    size = bundle.getFloat(b9.a_2.c(11));
                } else {
                    size = -3.4028235E38F;
                }
                float bitmapHeight;
                if (bundle.containsKey(b9.a_2.c(12))) {
                    bitmapHeight = bundle.getFloat(b9.a_2.c(12));
                } else {
                    bitmapHeight = -3.4028235E38F;
                }
                boolean colorPresent = true;
                int color;
                if (bundle.containsKey(b9.a_2.c(13))) {
                    color = bundle.getInt(b9.a_2.c(13));
                } else {
                    // colorPresent records whether the color key existed, for the check below.
                    colorPresent = false;
                    color = -16777216;
                }
                // The color only counts as set when the flag is stored as well
                boolean colorSet = bundle.getBoolean(b9.a_2.c(14), false) && colorPresent;
                int verticalType;
                if (bundle.containsKey(b9.a_2.c(15))) {
                    verticalType = bundle.getInt(b9.a_2.c(15));
                } else {
                    verticalType = Integer.MIN_VALUE;
                }
                float shear;
                if (bundle.containsKey(b9.a_2.c(16))) {
                    shear = bundle.getFloat(b9.a_2.c(16));
                } else {
                    // Shear is the one float here that defaults to 0 rather than the unset value.
                    shear = 0.0F;
                }
                return new b9.a_2(text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, textSizeType, textSize, size, bitmapHeight, colorSet, color, verticalType, shear);
            }
            default: {
                // groupIndex and type default to -1, so a missing key makes the condition passed
                // to the check false.
                int groupIndex = bundle.getInt(l9.f_2.d_2.b(0), -1);
                int[] tracks = bundle.getIntArray(l9.f_2.d_2.b(1));
                int type = bundle.getInt(l9.f_2.d_2.b(2), -1);
                o9.a_2.a(groupIndex >= 0 && type >= 0);
                // The tracks array is required; a missing one throws.
                Objects.requireNonNull(tracks);
                return new l9.f_2.d_2(groupIndex, tracks, type);
            }
        }
    }

    @Override
    public final void a() {
        int value = f8.c_2.a;
    }

    @Override
    public final Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] extractorReturnFlags = g8.f_2.r;
        Constructor constructor = null;
        // Reflection keeps the FLAC extension optional. Without the class, Class.forName throws
        // ClassNotFoundException to the caller. If isAvailable is not TRUE, null is returned.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                .getMethod("isAvailable").invoke(null))) {
            // The extractor is looked up by a constructor taking a single int.
            constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                    .asSubclass(g8.h_2.class).getConstructor(int.class);
        }
        return constructor;
    }

    @Override
    public final Object e(final Object curChapter, final Object oldChapter) {
        Message current = (Message) curChapter;
        return (Message) oldChapter;
    }

    @Override
    public final boolean f(int first, int second, int third, int fourth, int fifth) {
        OrdinalMapper predicate = x8.a_2.b;
        return false;
    }

    @Override
    public final void g(Object listener) {
        ((c1_2.c_2) listener).i();
    }

    @Override
    public final Object i(i_2 task) {
        Object result = l_2.b;
        return -1;
    }

    @Override
    public final Object c(JsonReader reader) throws IOException {
        ld.d_2 encoder = zc.a_2.a;
        n_2.a_2 builder = new n_2.a_2();
        reader.beginObject();

        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name": {
                    String name = reader.nextString();
                    // A name that reads as null fails with "Null name".
                    Objects.requireNonNull(name, "Null name");
                    builder.c = name;
                    break;
                }
                case "size":
                    builder.b = reader.nextLong();
                    break;
                case "uuid": {
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes are turned into text with the
                    // charset in yc.a0_2.a.
                    byte[] decoded = Base64.decode(reader.nextString(), 2);
                    builder.d = new String(decoded, yc.a0_2.a);
                    break;
                }
                case "baseAddress":
                    builder.a = reader.nextLong();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // Fields whose keys were absent keep whatever the builder started with.
        return builder.a();
    }

    public OrdinalMapper(int constantKind) {
        this.kind = constantKind;
    }
}
