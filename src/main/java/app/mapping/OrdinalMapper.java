/*
 * Acts as a set of RxJava callbacks sharing one class. The one-argument apply turns network
 * models, lists of models and Throwables into app models, history events or failure Resources.
 * test keeps only history RemoveItem actions, and the two-argument apply returns the second of two
 * Messages. Several branches hand each nested model to ModelMappers for its own conversion, so the
 * code here mostly rebuilds containers and copies flat fields. Nothing is stored besides kind.
 */
package app.mapping;

import mappers.ModelMappers;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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
import prefs.AppPrefs;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.collections.CollectionsKt;

/**
 * One class stands in for many single-method callbacks. The kind chosen at construction selects
 * the branch in apply; the other overrides ignore it. The library code that R8 had merged in here
 * (ExoPlayer's bundles, extractors and listener events, the transport store's timeout, Crashlytics'
 * JSON reader, a Play-services task) is the served libraries' own again.
 */
public final class OrdinalMapper implements Function<Object, Object>, Predicate<Object>, BiFunction<Object, Object, Object> {

    /**
     * Each constant is an instance fixed to one kind from 1 to 29. Because kind is final and
     * nothing else is stored, one instance can serve many streams at once. test and the
     * two-argument apply never read kind, so for them every constant behaves the same.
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

    /**
     * Read only by the one-argument apply to choose a branch. Kinds without their own case, such
     * as 1, 2 or 29, fall to the default branch.
     */
    public final int kind;

    /**
     * Casts the value to HistoryAction, so any other type throws ClassCastException. It returns
     * true only for RemoveItem, and every other HistoryAction subtype gives false.
     */
    @Override
    public final boolean test(final Object obj) {
        final HistoryAction it = (HistoryAction) obj;
        x3.a_2.l(it, "it");
        return it instanceof HistoryAction.RemoveItem;
    }


    /**
     * Casts obj to the input type of the branch that kind selects. A value of another type throws
     * ClassCastException, so each instance must be attached to a stream that emits the type its
     * kind expects.
     */
    @Override
    public final Object apply(final Object obj) {
        switch (kind) {
            case 3: {
                // Turns the error into the history screen's message event (HistoryEvent.Message,
                // the screen's toast); kind 4 makes a failure Resource instead.
                final Throwable it = (Throwable) obj;
                x3.a_2.l(it, "it");
                final String desc = ModelMappers.errorModel(it).getDesc();
                return new HistoryEvent.Message(ModelMappers.errorModel(it).getCode(), desc);
            }
            case 4: {
                final Throwable it = (Throwable) obj;
                x3.a_2.l(it, "it");
                // ModelMappers.errorModel is called twice, once for the code and once for the description.
                final int code = ModelMappers.errorModel(it).getCode();
                String desc = ModelMappers.errorModel(it).getDesc();
                x3.a_2.l(desc, "desc");
                // The code and description travel only inside ResourceStatus.Failure, which is the
                // single argument given to the Resource.
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            case 17: {
                final AuthModel it = (AuthModel) obj;
                x3.a_2.l(it, "it");
                // Chains through getUser, so an AuthModel whose user is null throws
                // NullPointerException here rather than yielding a null id.
                return it.getUser().getUserId();
            }
            case 18: {
                final ReaderWelfareCenterModel it = (ReaderWelfareCenterModel) obj;
                x3.a_2.l(it, "it");
                // Only the share switch is read from the center model. Its deep link and open flag
                // are copied into a new ReaderWelfare.
                ReaderWelfareModel welfare = it.getShareSwitch();
                x3.a_2.l(welfare, "<this>");
                return new ReaderWelfareCenter(new ReaderWelfare(welfare.getDeepLink(), welfare.isOpen()));
            }
            case 19: {
                final DialogRecommendModel it = (DialogRecommendModel) obj;
                x3.a_2.l(it, "it");
                return ModelMappers.toDialogRecommend(it);
            }
            case 20: {
                final MessageModel it = (MessageModel) obj;
                x3.a_2.l(it, "it");
                // Same mapping as the default branch, which kind 20 would otherwise reach anyway.
                return AppPrefs.mapMessage(it);
            }
            case 21: {
                final List it = (List) obj;
                x3.a_2.l(it, "it");
                // collectionSizeOrDefault returns the list's own size here, so the result is
                // presized exactly. The ids keep the input order, and an empty input gives an
                // empty list.
                ArrayList bookIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (Object item : it) {
                    final BookModel book = (BookModel) item;
                    bookIds.add(book.getId());
                }
                return bookIds;
            }
            case 22: {
                final ShareUnlockMessageDataModel it = (ShareUnlockMessageDataModel) obj;
                x3.a_2.l(it, "it");
                return ModelMappers.toShareUnlockMessageData(it);
            }
            case 23: {
                final PaymentChannelsPayListModel it = (PaymentChannelsPayListModel) obj;
                x3.a_2.l(it, "it");
                Iterable<PaymentChannelModel> channelModels = it.getChannels();
                // Channels and products are mapped separately, each keeping its source order. Each
                // list is presized to its source's size when the source is a Collection, or to 10
                // otherwise.
                ArrayList<PaymentChannel> channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channelModels, 10));
                for (PaymentChannelModel channel : channelModels) {
                    channels.add(ModelMappers.toPaymentChannel(channel));
                }
                Iterable<PurchaseProductModel> productModels = it.getProducts();
                ArrayList<PurchaseProduct> products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productModels, 10));
                for (PurchaseProductModel product : productModels) {
                    products.add(ModelMappers.toPurchaseProduct(product));
                }
                // isReview passes through unchanged as the third argument.
                return new PaymentChannelsPayList(channels, products, it.isReview());
            }
            case 24: {
                final RetainPaymentModel it = (RetainPaymentModel) obj;
                x3.a_2.l(it, "it");
                // Stays null when the model carries no retain charge info, and RetainPayment then
                // gets a null first argument. Otherwise all twelve fields are copied in
                // constructor order.
                RetainChargeInfo chargeInfo = null;
                final RetainChargeInfoModel model = it.getRetainChargeInfoModel();
                if (model != null) {
                    chargeInfo = new RetainChargeInfo(model.getBadgeColor(), model.getBadgeText(), model.getCoinNum(), model.getId(), model.getName(), model.getOriginalPrice(), model.getPremium(), model.getPremiumNum(), model.getPriceValue(), model.getPrize(), model.getCurrencyCode(), model.getRetainId());
                }
                return new RetainPayment(chargeInfo, it.getContent(), it.isShow(), it.getTitle());
            }
            case 25: {
                final List it = (List) obj;
                x3.a_2.l(it, "it");
                // Maps each StoreRecommendModel through ModelMappers in input order, so an empty
                // list yields an empty list.
                ArrayList recommends = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (Object item : it) {
                    final StoreRecommendModel recommend = (StoreRecommendModel) item;
                    recommends.add(ModelMappers.toStoreRecommend(recommend));
                }
                return recommends;
            }
            case 26: {
                final AppVersionNewModel it = (AppVersionNewModel) obj;
                x3.a_2.l(it, "it");
                // Copies the nine fields by position, so the argument order must match the
                // AppVersionNew constructor.
                return new AppVersionNew(it.getContent(), it.getDownloadUrl(), it.getForcedUpdate(), it.getSiteName(), it.getTitle(), it.getUpdateVersion(), it.getVersion(), it.getVersionCode(), it.getAbTest());
            }
            case 27: {
                final UserBadgeModel it = (UserBadgeModel) obj;
                x3.a_2.l(it, "it");
                // Each of the six badges is mapped on its own, and a missing one leaves null in
                // its slot of UserBadge. For example, a model with only pay and feedback set gives
                // a UserBadge with four null slots.
                final BadgeItemModel payModel = it.getPay();
                final BadgeItem payBadge = payModel != null ? ModelMappers.toBadgeItem(payModel) : null;
                final BadgeItemModel feedbackModel = it.getFeedback();
                final BadgeItem feedbackBadge = feedbackModel != null ? ModelMappers.toBadgeItem(feedbackModel) : null;
                final BadgeItemModel taskDailyModel = it.getTaskDaily();
                final BadgeItem taskDailyBadge = taskDailyModel != null ? ModelMappers.toBadgeItem(taskDailyModel) : null;
                final BadgeItemModel messageModel = it.getMessageCenter();
                final BadgeItem messageBadge = messageModel != null ? ModelMappers.toBadgeItem(messageModel) : null;
                final BadgeItemModel eventCenterModel = it.getEventCenter();
                final BadgeItem eventCenterBadge = eventCenterModel != null ? ModelMappers.toBadgeItem(eventCenterModel) : null;
                final BadgeItemModel prizeCenterModel = it.getPrizeCenter();
                final BadgeItem prizeCenterBadge = prizeCenterModel != null ? ModelMappers.toBadgeItem(prizeCenterModel) : null;
                return new UserBadge(payBadge, feedbackBadge, taskDailyBadge, messageBadge, eventCenterBadge, prizeCenterBadge);
            }
            // Reached by kinds 1, 2, 5 to 16, 28 and 29. Each of them maps a MessageModel through
            // AppPrefs.mapMessage.
            default: {
                final MessageModel it = (MessageModel) obj;
                x3.a_2.l(it, "it");
                return AppPrefs.mapMessage(it);
            }
        }
    }

    /**
     * Returns the second argument cast to Message. Both arguments are cast, so a non-Message in
     * either position throws ClassCastException.
     */
    @Override
    public final Object apply(final Object curChapter, final Object oldChapter) {
        Message current = (Message) curChapter;
        return (Message) oldChapter;
    }

    /**
     * kind is not range-checked. Any value outside the listed cases takes the default branch of
     * apply.
     */
    public OrdinalMapper(int constantKind) {
        this.kind = constantKind;
    }
}
