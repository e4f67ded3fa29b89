package app.account;

import android.content.SharedPreferences;

import androidx.compose.ui.platform.a0_2;

import app.db.entity.BookLabel;
import app.db.entity.BookShelfEntry;
import app.db.entity.BookShelfItem;
import app.mapper.UserActionMapper;
import app.model.AccountList;
import app.model.BindAccount;
import app.model.BookShelf;
import app.model.ExtendBookShelf;
import app.model.Image;
import app.model.Message;
import app.model.MessageData;
import app.model.PaymentOrder;
import app.model.ReaderWelfareCenter;
import app.model.ShareInfo;
import app.model.VipDailyRewards;
import prefs.AppPrefs;
import resource.Resource;
import resource.ResourceStatus;
import app.ui.PageState;
import app.useraction.Content;
import app.useraction.UserActionPop;

import com.airbnb.epoxy.s_2;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AccountListModel;
import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.PaymentOrderModel;
import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.ShareInfoModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.VipDailyRewardsModel;
import com.elritix.data.useraction.network.model.UserActionDialogDataModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;
import com.elritix.data.useraction.network.model.UserActionPopModel;

import group.video.common.ui.home.more.HomeMoreFragment;
import group.video.common.ui.payment.PaymentController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ki.b_2;
import ki.d_2;
import ki.f_2;

import t6.g_2;

import x3.a_2;

import gj.m_2;
import gj.x_2;

// Shared callback for several mappings; kind selects which one an instance performs.
public final class ModelMapper implements f_2, b_2, s_2.c_2, d_2 {

    /**
     * Each instance is shared and its kind is fixed at construction. Every method handles only
     * some kinds, so the same instance must go only to the callback type its kind was written for.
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

    /**
     * Chooses the branch in apply, f and accept. A kind with no case of its own in apply falls
     * into the default branch, which casts the input to Throwable.
     */
    public final int kind;

    public ModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                // Converts shelf rows to ExtendBookShelf one for one and in the same order. An
                // empty list gives an empty list.
                Iterable list = (List) object;
                a_2.l(list, "entity");
                ArrayList list2 = new ArrayList(m_2.P(list, 10));
                for (Object o : list) {
                    BookShelfItem bookShelfItem = (BookShelfItem) o;
                    a_2.l(bookShelfItem, "<this>");
                    BookShelfEntry bookShelfEntry = bookShelfItem.entry;
                    a_2.l(bookShelfEntry, "<this>");
                    int bookId = bookShelfEntry.bookId;
                    int sectionId = bookShelfEntry.sectionId;
                    long wordCount = bookShelfEntry.wordCount;
                    int chapterCount = bookShelfEntry.chapterCount;
                    int lastChapterId = bookShelfEntry.lastChapterId;
                    String name = bookShelfEntry.name;
                    int status = bookShelfEntry.status;
                    BookLabel label = bookShelfEntry.label;
                    // A book without a label gets a null image. Only the label's url is carried
                    // over.
                    Image image = label != null ? new Image(label.url) : null;
                    String intro = bookShelfEntry.intro;
                    String tags = bookShelfEntry.tags;
                    String authorName = bookShelfEntry.authorName;
                    int categoryId = bookShelfEntry.categoryId;
                    String lastChapterTitle = bookShelfEntry.lastChapterTitle;
                    int id = bookShelfEntry.id;
                    String category = bookShelfEntry.category;
                    String subcategory = bookShelfEntry.subcategory;
                    float score = bookShelfEntry.score;
                    float readProgress = bookShelfEntry.readProgress;
                    int popularity = bookShelfEntry.popularity;
                    long updateTime = bookShelfEntry.updateTime;
                    boolean original = bookShelfEntry.original;
                    // Arguments are positional. Many adjacent ones are ints or longs, so a swap
                    // still compiles and silently mixes fields, for example bookId and sectionId.
                    BookShelf bookShelf = new BookShelf(bookId, sectionId, wordCount, chapterCount, lastChapterId, name, status, image, intro, tags, authorName, categoryId, lastChapterTitle, id, category, subcategory, score, readProgress, popularity, updateTime, original);
                    int chapterId = bookShelfItem.chapterId;
                    int chapterPosition = bookShelfItem.chapterPosition;
                    int chapterIndex = bookShelfItem.chapterIndex;
                    String chapterTitle = bookShelfItem.chapterTitle;
                    long readTime = bookShelfItem.readTime;
                    boolean favorite = bookShelfItem.favorite;
                    boolean autoSubscribe = bookShelfItem.autoSubscribe;
                    long createTime = bookShelfItem.createTime;
                    // The chapter and reading state come from the item, not the entry. The order
                    // must match the ExtendBookShelf constructor.
                    ExtendBookShelf extendBookShelf = new ExtendBookShelf(bookShelf, chapterId, chapterPosition, chapterIndex, chapterTitle, readTime, favorite, autoSubscribe, createTime);
                    (list2).add(extendBookShelf);
                }
                return list2;
            case 1:
                MessageModel messageModel = (MessageModel) object;
                a_2.l(messageModel, "it");
                // Same conversion as kind 6.
                return AppPrefs.toMessage(messageModel);
            case 2:
                ShareInfoModel shareInfoModel = (ShareInfoModel) object;
                a_2.l(shareInfoModel, "it");
                return new ShareInfo(shareInfoModel.title, shareInfoModel.description, shareInfoModel.imageUrl, shareInfoModel.link);
            case 3:
                PaymentOrderModel paymentOrderModel = (PaymentOrderModel) object;
                a_2.l(paymentOrderModel, "it");
                return new PaymentOrder(paymentOrderModel.orderNumber, paymentOrderModel.channel, paymentOrderModel.coins, paymentOrderModel.premium, paymentOrderModel.price, paymentOrderModel.status, paymentOrderModel.createTime, paymentOrderModel.currency, paymentOrderModel.vipDays, paymentOrderModel.productId, paymentOrderModel.skuId);
            case 4:
                PaymentResultModel paymentResultModel = (PaymentResultModel) object;
                a_2.l(paymentResultModel, "it");
                // Same conversion as kind 5.
                return a0_2.i0(paymentResultModel);
            case 5:
                PaymentResultModel paymentResult = (PaymentResultModel) object;
                a_2.l(paymentResult, "it");
                return a0_2.i0(paymentResult);
            case 6:
                MessageModel messageItem = (MessageModel) object;
                a_2.l(messageItem, "it");
                return AppPrefs.toMessage(messageItem);
            case 7:
                UserVipOwnerModel vipOwnerModel = (UserVipOwnerModel) object;
                a_2.l(vipOwnerModel, "it");
                return a0_2.o0(vipOwnerModel);
            case 8:
                BindAccountModel bindAccountModel = (BindAccountModel) object;
                a_2.l(bindAccountModel, "it");
                // Keeps only type and name of each bound account, in the order received.
                Iterable iterable = bindAccountModel.accounts;
                ArrayList arrayList = new ArrayList(m_2.P(iterable, 10));
                for (Object item1 : iterable) {
                    AccountListModel accountModel = (AccountListModel) item1;
                    a_2.l(accountModel, "<this>");
                    AccountList accountList = new AccountList(accountModel.type, accountModel.name);
                    arrayList.add(accountList);
                }
                return new BindAccount((List) arrayList);
            case 9:
                Iterable itemList = (List) object;
                a_2.l(itemList, "it");
                ArrayList arrayList2 = new ArrayList(m_2.P(itemList, 10));
                for (Object item2 : itemList) {
                    UserFeedModel userFeedModel = (UserFeedModel) item2;
                    arrayList2.add(a0_2.n0(userFeedModel));
                }
                return arrayList2;
            case 10:
                VipDailyRewardsModel vipDailyRewardsModel = (VipDailyRewardsModel) object;
                a_2.l(vipDailyRewardsModel, "it");
                return new VipDailyRewards(vipDailyRewardsModel.title, vipDailyRewardsModel.reward, vipDailyRewardsModel.received, vipDailyRewardsModel.icon);
            case 11:
                UserActionDialogDataModel userActionDialogDataModel = (UserActionDialogDataModel) object;
                a_2.l(userActionDialogDataModel, "it");
                long updateTime = userActionDialogDataModel.updateTime;
                // Both map levels are rebuilt as LinkedHashMap, so the key order of the received
                // pops and of each pop's actions is kept.
                Map map = userActionDialogDataModel.pops;
                Map destination = new LinkedHashMap(g_2.D(map.size()));
                for (Object item3 : map.entrySet()) {
                    Object key = ((Map.Entry) item3).getKey();
                    UserActionPopModel userActionPopModel = (UserActionPopModel) ((Map.Entry) item3).getValue();
                    a_2.l(userActionPopModel, "<this>");
                    boolean enabled = userActionPopModel.enabled;
                    Map popDetailMap = userActionPopModel.actions;
                    Map destination2 = new LinkedHashMap(g_2.D(popDetailMap.size()));
                    for (Object item4 : popDetailMap.entrySet()) {
                        Object key2 = ((Map.Entry) item4).getKey();
                        destination2.put(key2, UserActionMapper.toActionDetail((UserActionPopActionDetailModel) ((Map.Entry) item4).getValue()));
                    }
                    // Each pop keeps its own enabled flag alongside its converted actions.
                    Map popActionDataModelMap = x_2.X(destination2);
                    destination.put(key, new UserActionPop(enabled, popActionDataModelMap));
                }
                Map userActionDialogDataPopModelMap = x_2.X(destination);
                // The update time is copied unchanged from the received data.
                return new Content(updateTime, userActionDialogDataPopModelMap);
            // Kinds 14, 21 and 22 and the default branch do the same thing. Each wraps an error as
            // a failure Resource instead of letting it escape as an exception.
            case 14:
                Throwable throwable = (Throwable) object;
                a_2.l(throwable, "it");
                // The code and desc both come from the same lookup on the throwable, made once for
                // each field.
                int code = a0_2.J(throwable).code;
                String message = a0_2.J(throwable).desc;
                a_2.l(message, "desc");
                ResourceStatus.Failure failure = new ResourceStatus.Failure(code, message);
                return new Resource(failure);
            case 15:
                List items = (List) object;
                a_2.l(items, "it");
                return new Resource(items);
            case 17:
                a_2.l((MessageData) object, "it");
                Resource messageResult = new Resource((MessageData) object);
                return messageResult;
            case 21:
                Throwable error = (Throwable) object;
                a_2.l(error, "it");
                int errorCode = a0_2.J(error).code;
                String errorMessage = a0_2.J(error).desc;
                a_2.l(errorMessage, "desc");
                ResourceStatus.Failure errorFailure = new ResourceStatus.Failure(errorCode, errorMessage);
                return new Resource(errorFailure);
            case 22:
                Throwable exception = (Throwable) object;
                a_2.l(exception, "it");
                int exceptionCode = a0_2.J(exception).code;
                String exceptionMessage = a0_2.J(exception).desc;
                a_2.l(exceptionMessage, "desc");
                ResourceStatus.Failure exceptionFailure = new ResourceStatus.Failure(exceptionCode, exceptionMessage);
                return new Resource(exceptionFailure);
            default:
                Throwable cause = (Throwable) object;
                a_2.l(cause, "it");
                int causeCode = a0_2.J(cause).code;
                String causeMessage = a0_2.J(cause).desc;
                a_2.l(causeMessage, "desc");
                ResourceStatus.Failure causeFailure = new ResourceStatus.Failure(causeCode, causeMessage);
                return new Resource(causeFailure);
        }
    }

    @Override
    public final Object e(Object t, Object u) {
        // Ignores kind and the first argument. The result is always the second message, so
        // combining a sequence keeps the latest one.
        Message previous = (Message) t;
        Message latest = (Message) u;
        return latest;
    }

    @Override
    public final int f(int singleInRow, int rowIndex, int rowCount) {
        switch (kind) {
            case 16:
                // Reads the static so the fragment class gets initialised.
                int flag = HomeMoreFragment.stableFlag;
                // The width is 2 whatever the position or row count.
                return 2;
            default:
                return PaymentController.spanSize(singleInRow, rowIndex, rowCount);
        }
    }

    @Override
    public final void accept(final Object object) {
        switch (kind) {
            case 13:
                // The nested shareSwitch object must be non-null, or this throws
                // NullPointerException before anything is written.
                boolean systemShare = ((ReaderWelfareCenter) object).shareSwitch.shareSwitch;
                SharedPreferences mPreferences = AppPrefs.preferences;
                // Writing before preferences are set up ends in throw null, which Java raises as
                // NullPointerException, so the value is never stored.
                if (mPreferences == null) {
                    a_2.F("mPreferences2");
                    throw null;
                }
                SharedPreferences.Editor editor = mPreferences.edit();
                a_2.k(editor, "editor");
                // The key "system_share" must match wherever the flag is read. apply() saves in
                // the background without blocking the caller.
                editor.putBoolean("system_share", systemShare);
                editor.apply();
                break;
            case 18:
                fj.m_2 unit = (fj.m_2) object;
                // Reads the static so the page class gets initialised.
                int pageFlag = PageState.stableFlag;
                break;
            default:
                final Throwable e = (Throwable) object;
                // Errors are only printed here. Nothing is rethrown or returned.
                e.printStackTrace();
        }
    }
}
