/*
 * Bundles many small RxJava and Epoxy callbacks into one class, and the final int kind picks the
 * behavior inside each method. apply(Object) turns network models into app models, wraps values in
 * a Resource, or turns a Throwable's error code and description into a failed Resource. The
 * two-argument apply returns its second message. accept writes the share switch into preferences,
 * drops a Unit, or prints an error, and getSpanSize returns 2. One shared constant per kind from 0
 * to 23 is built when the class loads, and a kind with no case of its own falls to that switch's
 * default, which expects a Throwable.
 */
package app.account;

import android.content.SharedPreferences;

import mappers.ModelMappers;

import app.model.Message;
import app.model.MessageData;
import app.model.PaymentOrder;
import app.model.ReaderWelfareCenter;
import app.model.ShareInfo;
import app.model.VipDailyRewards;
import prefs.AppPrefs;
import resource.Resource;
import resource.ResourceStatus;

import com.airbnb.epoxy.EpoxyModel;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.PaymentOrderModel;
import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.ShareInfoModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.VipDailyRewardsModel;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import x3.a_2;


// Shared callback for several mappings; kind selects which one an instance performs.
// The shelf-row kind (0) named a shelf-and-history row type that the tree does not hold, and the
// popup-config kind (11) stands in ActionDialogWorker (PageConfig, Content); nothing makes either.
public final class ModelMapper implements Function<Object, Object>, BiFunction<Object, Object, Object>,
        EpoxyModel.SpanSizeOverrideCallback, Consumer<Object> {

    /**
     * Each constant fixes one kind from 0 to 23 for the whole run, and kind is final, so an
     * instance never changes what it does. The callback is chosen by picking the constant:
     * INSTANCE_14, for example, turns an error into a failed Resource.
     */
    public static final ModelMapper INSTANCE_0 = new ModelMapper(0);
    public static final ModelMapper INSTANCE_1 = new ModelMapper(1);
    public static final ModelMapper INSTANCE_2 = new ModelMapper(2);
    public static final ModelMapper INSTANCE_3 = new ModelMapper(3);
    public static final ModelMapper INSTANCE_4 = new ModelMapper(4);
    public static final ModelMapper INSTANCE_5 = new ModelMapper(5);
    public static final ModelMapper INSTANCE_6 = new ModelMapper(6);
    public static final ModelMapper INSTANCE_7 = new ModelMapper(7);
    public static final ModelMapper INSTANCE_8 = new ModelMapper(8);
    public static final ModelMapper INSTANCE_9 = new ModelMapper(9);
    public static final ModelMapper INSTANCE_10 = new ModelMapper(10);
    public static final ModelMapper INSTANCE_11 = new ModelMapper(11);
    public static final ModelMapper INSTANCE_12 = new ModelMapper(12);
    public static final ModelMapper INSTANCE_13 = new ModelMapper(13);
    public static final ModelMapper INSTANCE_14 = new ModelMapper(14);
    public static final ModelMapper INSTANCE_15 = new ModelMapper(15);
    public static final ModelMapper INSTANCE_16 = new ModelMapper(16);
    public static final ModelMapper INSTANCE_17 = new ModelMapper(17);
    public static final ModelMapper INSTANCE_18 = new ModelMapper(18);
    public static final ModelMapper INSTANCE_19 = new ModelMapper(19);
    public static final ModelMapper INSTANCE_20 = new ModelMapper(20);
    public static final ModelMapper INSTANCE_21 = new ModelMapper(21);
    public static final ModelMapper INSTANCE_22 = new ModelMapper(22);
    public static final ModelMapper INSTANCE_23 = new ModelMapper(23);
    /** The "more" page's span size (kind 16). */
    public static final ModelMapper DEFAULT_SPEC = INSTANCE_16;

    /**
     * Read by apply(Object) and accept to pick a branch. A kind with no case of its own, such as 0
     * or 12 in apply, lands in the default, which casts the input to Throwable, so any other input
     * type there throws ClassCastException.
     */
    public final int kind;

    public ModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 1:
                // Kind 6 takes the same route, so both kinds give the same message for the same
                // model.
                MessageModel messageModel = (MessageModel) object;
                a_2.l(messageModel, "it");
                return AppPrefs.toMessage(messageModel);
            case 2:
                ShareInfoModel shareInfoModel = (ShareInfoModel) object;
                a_2.l(shareInfoModel, "it");
                // Arguments are positional (content, image, link, then title), so the getter order
                // must follow the ShareInfo constructor's parameter order.
                return new ShareInfo(shareInfoModel.getContent(), shareInfoModel.getImg(), shareInfoModel.getLink(), shareInfoModel.getTitle());
            case 3:
                PaymentOrderModel paymentOrderModel = (PaymentOrderModel) object;
                a_2.l(paymentOrderModel, "it");
                // Eleven order fields are copied one to one with no conversion. The call is
                // positional, so swapping two getters of the same type would compile and still
                // store the wrong values.
                return new PaymentOrder(paymentOrderModel.getId(), paymentOrderModel.getSkuId(), paymentOrderModel.getCoin(), paymentOrderModel.getPremium(), paymentOrderModel.getPrice(), paymentOrderModel.getCreateTime(), paymentOrderModel.getStatus(), paymentOrderModel.getStatusDesc(), paymentOrderModel.getExpiryTime(), paymentOrderModel.getChannel(), paymentOrderModel.getPaypalUrl());
            case 4:
                PaymentResultModel paymentResultModel = (PaymentResultModel) object;
                a_2.l(paymentResultModel, "it");
                // Kind 5 repeats this mapping exactly, so either instance gives the same payment
                // result.
                return ModelMappers.toPaymentResult(paymentResultModel);
            case 5:
                PaymentResultModel paymentResult = (PaymentResultModel) object;
                a_2.l(paymentResult, "it");
                return ModelMappers.toPaymentResult(paymentResult);
            case 6:
                MessageModel messageItem = (MessageModel) object;
                a_2.l(messageItem, "it");
                return AppPrefs.toMessage(messageItem);
            case 7:
                UserVipOwnerModel vipOwnerModel = (UserVipOwnerModel) object;
                a_2.l(vipOwnerModel, "it");
                return ModelMappers.toUserVipOwner(vipOwnerModel);
            case 8:
                BindAccountModel bindAccountModel = (BindAccountModel) object;
                a_2.l(bindAccountModel, "it");
                // Keeps only nick and site of each bound account, in the order received.
                return DomainMappersKt.toDomain(bindAccountModel);
            case 9:
                Iterable itemList = (List) object;
                a_2.l(itemList, "it");
                // The input is a List, so the initial capacity equals its size. Three feed models
                // give capacity 3 and a three-item result in the same order, and an empty list
                // gives an empty list.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemList, 10));
                for (Object item2 : itemList) {
                    UserFeedModel userFeedModel = (UserFeedModel) item2;
                    arrayList2.add(ModelMappers.toFeedItem(userFeedModel));
                }
                return arrayList2;
            case 10:
                VipDailyRewardsModel vipDailyRewardsModel = (VipDailyRewardsModel) object;
                a_2.l(vipDailyRewardsModel, "it");
                return new VipDailyRewards(vipDailyRewardsModel.getReward(), vipDailyRewardsModel.getPremiumName(), vipDailyRewardsModel.getHasReceived(), vipDailyRewardsModel.getDesc());
            case 14:
                Throwable throwable = (Throwable) object;
                a_2.l(throwable, "it");
                // The code and the description both come from ModelMappers.errorModel for the same
                // throwable, and the returned Resource holds only that failure status. Kinds 21,
                // 22 and every unlisted kind do the same.
                int code = ModelMappers.errorModel(throwable).getCode();
                String message = ModelMappers.errorModel(throwable).getDesc();
                a_2.l(message, "desc");
                ResourceStatus.Failure failure = new ResourceStatus.Failure(code, message);
                return new Resource(failure);
            case 15:
                List items = (List) object;
                a_2.l(items, "it");
                // The list goes into the Resource with no conversion of its items, and an empty
                // list is wrapped like any other.
                return new Resource(items);
            case 17:
                a_2.l((MessageData) object, "it");
                // Both casts must hold, so a value that is not MessageData throws
                // ClassCastException before anything is wrapped.
                Resource messageResult = new Resource((MessageData) object);
                return messageResult;
            case 21:
                Throwable error = (Throwable) object;
                a_2.l(error, "it");
                int errorCode = ModelMappers.errorModel(error).getCode();
                String errorMessage = ModelMappers.errorModel(error).getDesc();
                a_2.l(errorMessage, "desc");
                ResourceStatus.Failure errorFailure = new ResourceStatus.Failure(errorCode, errorMessage);
                return new Resource(errorFailure);
            case 22:
                Throwable exception = (Throwable) object;
                a_2.l(exception, "it");
                int exceptionCode = ModelMappers.errorModel(exception).getCode();
                String exceptionMessage = ModelMappers.errorModel(exception).getDesc();
                a_2.l(exceptionMessage, "desc");
                ResourceStatus.Failure exceptionFailure = new ResourceStatus.Failure(exceptionCode, exceptionMessage);
                return new Resource(exceptionFailure);
            // Covers kinds 0, 11, 12, 13, 16, 18, 19, 20 and 23 with the same error-to-failure
            // mapping as kind 14.
            default:
                Throwable cause = (Throwable) object;
                a_2.l(cause, "it");
                int causeCode = ModelMappers.errorModel(cause).getCode();
                String causeMessage = ModelMappers.errorModel(cause).getDesc();
                a_2.l(causeMessage, "desc");
                ResourceStatus.Failure causeFailure = new ResourceStatus.Failure(causeCode, causeMessage);
                return new Resource(causeFailure);
        }
    }

    @Override
    public final Object apply(Object t, Object u) {
        // The first message is cast but not otherwise used, and the second is returned, so folding
        // a run of messages with this function leaves the newest. A first argument that is not a
        // Message still throws ClassCastException.
        Message previous = (Message) t;
        Message latest = (Message) u;
        return latest;
    }

    @Override
    public final int getSpanSize(int singleInRow, int rowIndex, int rowCount) {
        // Kind 16: the width is 2 whatever the position or row count. The payment list's span
        // sizes (the other kinds) stand in PaymentController's own callbacks.
        return 2;
    }

    @Override
    public final void accept(final Object object) {
        switch (kind) {
            case 13:
                // Only isOpen of the share switch is kept. True or false is then stored under
                // system_share.
                boolean systemShare = ((ReaderWelfareCenter) object).getShareSwitch().isOpen();
                SharedPreferences mPreferences = AppPrefs.mPreferences2;
                // If mPreferences2 has not been set in AppPrefs yet, this branch ends in an
                // exception and nothing is written.
                if (mPreferences == null) {
                    a_2.F("mPreferences2");
                    throw null;
                }
                SharedPreferences.Editor editor = mPreferences.edit();
                a_2.k(editor, "editor");
                editor.putBoolean("system_share", systemShare);
                // Unlike commit, apply updates the in-memory preferences at once and writes to
                // disk in the background. A read right after sees the new value, but a failed disk
                // write is not reported here.
                editor.apply();
                break;
            case 18:
                // Only the cast runs: a Unit is accepted and dropped, and any other type throws
                // ClassCastException.
                Unit unit = (Unit) object;
                break;
            default:
                final Throwable e = (Throwable) object;
                // The error is printed and then dropped. Nothing is rethrown or recorded
                // elsewhere.
                e.printStackTrace();
        }
    }
}
