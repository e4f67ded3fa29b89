/*
 * Groups RxJava mapping functions and filters behind one final int kind that each method switches
 * on. apply(Object) converts lists and single network models into app models, keeping item order.
 * It also reads the list out of a response map, rebuilds a map of action details, returns a
 * main-looper scheduler, wraps successes in a Resource, and turns errors into a failed Resource
 * through ModelMappers.errorModel. test passes a Boolean through for kind 0, and for every other
 * kind it checks the current user level in the store held by AppLocale. Instances for kinds 0 to
 * 25 are prebuilt. An unlisted kind takes apply's Throwable default and test's user-level default.
 */
package app.account;

import android.os.Looper;

import mappers.ModelMappers;

import locator.AppLocale;

import app.mapper.UserActionMapper;

import app.model.AppVersionNew;
import app.model.LibraryBook;
import app.model.MessageData;
import app.model.MessageTypeList;
import app.model.NewMessage;
import app.model.PaymentChannels;
import app.model.PaymentOrder;
import app.model.PurchaseProduct;
import app.model.RecommendBook;
import app.model.Recommend2;
import app.model.ShareUnlockMessage;

import app.payment2.ProductSku;

import prefs.AppPrefs;

import resource.Resource;
import resource.ResourceStatus;

import com.elritix.data.network.model.LibraryBookModel;
import com.elritix.data.network.model.MessageDataModel;
import com.elritix.data.network.model.MessageTypeListModel;
import com.elritix.data.network.model.MotionMenuModel;
import com.elritix.data.network.model.NewMessageModel;
import com.elritix.data.network.model.PaymentChannelModel;
import com.elritix.data.network.model.PaymentChannelsModel;
import com.elritix.data.network.model.PurchaseProductModel;
import com.elritix.data.network.model.Recommend2Model;
import com.elritix.data.network.model.RecommendBookModel;
import com.elritix.data.network.model.ShareUnlockMessageModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import group.video.common.VideoApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import x3.a_2;

// Shared callback for several mappings and checks; kind selects which one an instance performs.
public final class ResultMapper3 implements Function<Object, Object>, Predicate<Object> {

    /**
     * One prebuilt instance per kind from 0 to 25, and the kind decides the behavior of both apply
     * and test. INSTANCE_1 maps library lists in apply and INSTANCE_0 passes Booleans through in
     * test; calling the other method on either of them takes that method's default branch.
     */
    public static final ResultMapper3 INSTANCE_0 = new ResultMapper3(0);
    public static final ResultMapper3 INSTANCE_1 = new ResultMapper3(1);
    public static final ResultMapper3 INSTANCE_2 = new ResultMapper3(2);
    public static final ResultMapper3 INSTANCE_3 = new ResultMapper3(3);
    public static final ResultMapper3 INSTANCE_4 = new ResultMapper3(4);
    public static final ResultMapper3 INSTANCE_5 = new ResultMapper3(5);
    public static final ResultMapper3 INSTANCE_6 = new ResultMapper3(6);
    public static final ResultMapper3 INSTANCE_7 = new ResultMapper3(7);
    public static final ResultMapper3 INSTANCE_8 = new ResultMapper3(8);
    public static final ResultMapper3 INSTANCE_9 = new ResultMapper3(9);
    public static final ResultMapper3 INSTANCE_10 = new ResultMapper3(10);
    public static final ResultMapper3 INSTANCE_11 = new ResultMapper3(11);
    public static final ResultMapper3 INSTANCE_12 = new ResultMapper3(12);
    public static final ResultMapper3 INSTANCE_13 = new ResultMapper3(13);
    public static final ResultMapper3 INSTANCE_14 = new ResultMapper3(14);
    public static final ResultMapper3 INSTANCE_15 = new ResultMapper3(15);
    public static final ResultMapper3 INSTANCE_16 = new ResultMapper3(16);
    public static final ResultMapper3 INSTANCE_17 = new ResultMapper3(17);
    public static final ResultMapper3 INSTANCE_18 = new ResultMapper3(18);
    public static final ResultMapper3 INSTANCE_19 = new ResultMapper3(19);
    public static final ResultMapper3 INSTANCE_20 = new ResultMapper3(20);
    public static final ResultMapper3 INSTANCE_21 = new ResultMapper3(21);
    public static final ResultMapper3 INSTANCE_22 = new ResultMapper3(22);
    public static final ResultMapper3 INSTANCE_23 = new ResultMapper3(23);
    public static final ResultMapper3 INSTANCE_24 = new ResultMapper3(24);
    public static final ResultMapper3 INSTANCE_25 = new ResultMapper3(25);
    /** Passes a points refresh only while someone is signed in (the default check). */
    public static final ResultMapper3 REFRESH_POINTS_MAPPER = INSTANCE_25;

    /**
     * Fixed at construction. In apply, kinds 0, 12, 13, 14 and 25 have no case and take the
     * Throwable default. In test, only kind 0 has its own case.
     */
    public final int kind;

    public ResultMapper3(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object apply(Object object) {
        switch (kind) {
            case 1:
                Iterable list = (List) object;
                a_2.l(list, "list");
                // The capacity equals the list size. Each LibraryBookModel becomes a LibraryBook
                // with twelve positional fields: the cover passes through AppPrefs.toImage and the
                // rest are copied. Two book models yield two LibraryBooks in the same order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object item : list) {
                    LibraryBookModel bookModel = (LibraryBookModel) item;
                    a_2.l(bookModel, "<this>");
                    LibraryBook libraryBook = new LibraryBook(bookModel.getId(), bookModel.getName(), bookModel.getSection(), bookModel.getStatus(), bookModel.getChapterCount(), bookModel.getLastChapterId(), bookModel.getLastChapterName(), bookModel.getLastChapterCode(), AppPrefs.toImage(bookModel.getCover()), bookModel.getReadingChapterCode(), bookModel.getBadgeText(), bookModel.getBadgeColor());
                    arrayList.add(libraryBook);
                }
                return arrayList;
            case 2:
                ShareUnlockMessageModel shareUnlockMessageModel = (ShareUnlockMessageModel) object;
                a_2.l(shareUnlockMessageModel, "it");
                // The nested data is converted only when present. A null data field gives a
                // ShareUnlockMessage with null data, while code and desc still pass through.
                return new ShareUnlockMessage(shareUnlockMessageModel.getCode(), shareUnlockMessageModel.getDesc(), shareUnlockMessageModel.getData() != null ? ModelMappers.toShareUnlockMessageData(shareUnlockMessageModel.getData()) : null);
            case 3:
                PaymentChannelsModel paymentChannelsModel = (PaymentChannelsModel) object;
                a_2.l(paymentChannelsModel, "it");
                // The capacity is the channel count if getChannels returns a Collection, and 10
                // otherwise. Either way each channel model yields one PaymentChannel.
                Iterable iterable = paymentChannelsModel.getChannels();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object item2 : iterable) {
                    PaymentChannelModel channelModel = (PaymentChannelModel) item2;
                    arrayList2.add(ModelMappers.toPaymentChannel(channelModel));
                }
                // Channels keep their order, and the review flag is copied unchanged.
                return new PaymentChannels((List) arrayList2, paymentChannelsModel.isReview());
            case 4:
                Iterable list2 = (List) object;
                a_2.l(list2, "list");
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (Object item3 : list2) {
                    PurchaseProductModel productModel = (PurchaseProductModel) item3;
                    arrayList3.add(ModelMappers.toPurchaseProduct(productModel));
                }
                return arrayList3;
            case 5:
                Recommend2Model recommend2Model = (Recommend2Model) object;
                a_2.l(recommend2Model, "it");
                String groupName = recommend2Model.getName();
                Iterable bookModels = recommend2Model.getData();
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(bookModels, 10));
                for (Object item4 : bookModels) {
                    RecommendBookModel recommendBookModel = (RecommendBookModel) item4;
                    a_2.l(recommendBookModel, "<this>");
                    // Unlike the cover in kind 1, this cover is checked first, so a null cover
                    // stays null instead of going through AppPrefs.toImage.
                    RecommendBook recommendBook = new RecommendBook(recommendBookModel.getId(), recommendBookModel.getName(), recommendBookModel.getIntro(), recommendBookModel.getReadBookText(), recommendBookModel.getCover() != null ? AppPrefs.toImage(recommendBookModel.getCover()) : null, recommendBookModel.getTotalPv(), recommendBookModel.getLastChapterCode());
                    arrayList4.add(recommendBook);
                }
                // Group name, type, limit time and id pass through unchanged. Only the books are
                // converted.
                return new Recommend2(groupName, (List) arrayList4, recommend2Model.getType(), recommend2Model.getLimitTime(), recommend2Model.getPostId());
            case 6:
                a_2.l((MessageDataModel) object, "it");
                // Types and messages are converted separately, each keeping its order, and then
                // paired in one MessageData (the repositories' MessageDataModel.toDomain).
                return DomainMappersKt.toDomain((MessageDataModel) object);
            case 7:
                Iterable menuModels = (List) object;
                a_2.l(menuModels, "it");
                ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(menuModels, 10));
                for (Object item7 : menuModels) {
                    MotionMenuModel menuModel = (MotionMenuModel) item7;
                    // One MotionMenu per model, in list order. An empty list gives an empty list.
                    arrayList7.add(ModelMappers.toMotionMenu(menuModel));
                }
                return arrayList7;
            case 8:
                Iterable recommendModels = (List) object;
                a_2.l(recommendModels, "it");
                ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendModels, 10));
                for (Object item8 : recommendModels) {
                    StoreRecommendModel recommendModel = (StoreRecommendModel) item8;
                    // One store recommendation per model, in list order, with the same sizing as
                    // the other list kinds.
                    arrayList8.add(ModelMappers.toStoreRecommend(recommendModel));
                }
                return arrayList8;
            case 9:
                Map res = (Map) object;
                a_2.l(res, "it");
                // Only the "list" entry of the response map is read and other keys are ignored. A
                // value there that is not a List throws ClassCastException.
                List items = (List) res.get("list");
                if (items == null) {
                    // A missing or null "list" entry returns an empty list instead of null.
                    items = CollectionsKt.emptyList();
                }
                return items;
            case 10:
                Map userActionPopActionDetailModelMap = (Map) object;
                a_2.l(userActionPopActionDetailModelMap, "it");
                // A LinkedHashMap keeps the source map's iteration order. Each key is kept as is
                // and each value is converted with UserActionMapper.toActionDetail.
                Map destination = new LinkedHashMap(MapsKt.mapCapacity(userActionPopActionDetailModelMap.size()));
                for (Object item9 : userActionPopActionDetailModelMap.entrySet()) {
                    Object key = ((Map.Entry) item9).getKey();
                    destination.put(key, UserActionMapper.toActionDetail((UserActionPopActionDetailModel) ((Map.Entry) item9).getValue()));
                }
                // toMap returns a new map with the same entries in the same order, and an empty
                // source yields an empty map.
                return MapsKt.toMap(destination);
            case 11:
                // The callable is cast and passed to the check but plays no part in the result.
                // Every call returns a scheduler bound to the main looper, whatever the callable
                // holds.
                final Callable callable = (Callable) object;
                int flag = VideoApp.INITIAL_STATE;
                a_2.l(callable, "it");
                return AndroidSchedulers.from(Looper.getMainLooper());
            case 15:
                Throwable throwable = (Throwable) object;
                a_2.l(throwable, "it");
                // As in kinds 20, 22, 23, 24 and the default, the error's code and desc from
                // ModelMappers.errorModel become the single failure status of the returned
                // Resource.
                int code = ModelMappers.errorModel(throwable).getCode();
                String message = ModelMappers.errorModel(throwable).getDesc();
                a_2.l(message, "desc");
                ResourceStatus.Failure failure = new ResourceStatus.Failure(code, message);
                return new Resource(failure);
            case 16:
                a_2.l((AppVersionNew) object, "it");
                // Success kinds 16, 17, 19 and 21 wrap their input in a Resource with no
                // conversion and differ only in their casts, so a wrong input type throws
                // ClassCastException.
                Resource versionResult = new Resource((AppVersionNew) object);
                return versionResult;
            case 17:
                a_2.l((PaymentOrder) object, "it");
                Resource orderResult = new Resource((PaymentOrder) object);
                return orderResult;
            case 18:
                Iterable productList = (List) object;
                a_2.l(productList, "products");
                // Each PurchaseProduct becomes a ProductSku with null as its second argument.
                // Order and size are kept, so four products give four ProductSku entries.
                ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(productList, 10));
                for (Object product : productList) {
                    PurchaseProduct purchaseProduct = (PurchaseProduct) product;
                    ProductSku productDetails = new ProductSku(purchaseProduct, null);
                    products.add(productDetails);
                }
                return products;
            case 19:
                List entries = (List) object;
                a_2.l(entries, "it");
                Resource entriesResult = new Resource(entries);
                return entriesResult;
            case 20:
                Throwable error = (Throwable) object;
                a_2.l(error, "it");
                int errorCode = ModelMappers.errorModel(error).getCode();
                String errorMessage = ModelMappers.errorModel(error).getDesc();
                a_2.l(errorMessage, "desc");
                ResourceStatus.Failure errorFailure = new ResourceStatus.Failure(errorCode, errorMessage);
                return new Resource(errorFailure);
            case 21:
                List records = (List) object;
                a_2.l(records, "it");
                Resource recordsResult = new Resource(records);
                return recordsResult;
            case 22:
                Throwable exception = (Throwable) object;
                a_2.l(exception, "it");
                int exceptionCode = ModelMappers.errorModel(exception).getCode();
                String exceptionMessage = ModelMappers.errorModel(exception).getDesc();
                a_2.l(exceptionMessage, "desc");
                ResourceStatus.Failure exceptionFailure = new ResourceStatus.Failure(exceptionCode, exceptionMessage);
                return new Resource(exceptionFailure);
            case 23:
                Throwable cause = (Throwable) object;
                a_2.l(cause, "it");
                int causeCode = ModelMappers.errorModel(cause).getCode();
                String causeMessage = ModelMappers.errorModel(cause).getDesc();
                a_2.l(causeMessage, "desc");
                ResourceStatus.Failure causeFailure = new ResourceStatus.Failure(causeCode, causeMessage);
                return new Resource(causeFailure);
            case 24:
                Throwable problem = (Throwable) object;
                a_2.l(problem, "it");
                int problemCode = ModelMappers.errorModel(problem).getCode();
                String problemMessage = ModelMappers.errorModel(problem).getDesc();
                a_2.l(problemMessage, "desc");
                ResourceStatus.Failure problemFailure = new ResourceStatus.Failure(problemCode, problemMessage);
                return new Resource(problemFailure);
            // Reached by kinds 0, 12, 13, 14 and 25, and by any kind outside 0 to 25.
            default:
                Throwable fault = (Throwable) object;
                a_2.l(fault, "it");
                int faultCode = ModelMappers.errorModel(fault).getCode();
                String faultMessage = ModelMappers.errorModel(fault).getDesc();
                a_2.l(faultMessage, "desc");
                ResourceStatus.Failure faultFailure = new ResourceStatus.Failure(faultCode, faultMessage);
                return new Resource(faultFailure);
        }
    }

    // The Epoxy span sizes of the home and exchange lists (kinds 12 and the rest) stand in
    // HomeController's and ExchangeController's own span-size callbacks.

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 returns the incoming flag unchanged, so true passes the test and false
                // fails it.
                Boolean bool = (Boolean) value;
                a_2.l(bool, "it");
                return bool;
            default:
                // The Integer is cast but has no effect on the result. A value that is not an
                // Integer throws ClassCastException.
                Integer it = (Integer) value;
                a_2.l(it, "it");
                // The level is read on every call rather than cached, so the outcome follows the
                // current session.
                UserSessionManager store = AppLocale.INSTANCE.getStore();
                // A store that is not set yet ends the test in an exception instead of returning
                // false.
                if (store == null) {
                    a_2.F("store");
                    throw null;
                }
                // A level of 0 fails and a level of 1 or more passes.
                return store.getUserLevel() > 0;
        }
    }
}
