package app.account;

import android.os.Looper;

import androidx.compose.ui.platform.a0_2;

import com.elritix.data.network.model.BindDeviceModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.DailyRewardsModel;
import com.elritix.data.network.model.PurchaseWithBannerModel;
import com.elritix.data.network.model.UserModel;

import app.db.entity.UserEntity;
import app.home.HomeFragment;
import app.model.BindDevice;
import app.model.DailyRewards;
import app.model.PaymentOrder;
import app.model.User;
import checks.NullChecks;
import collections.CollectionUtils;
import externalweb.ReportErrorDialog;
import functions.ResultFunction;
import functions.ResultPredicate;
import group.video.common.VideoApp;
import group.video.common.ui.exchange.ExchangeController;
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;
import group.video.common.ui.home.HomeController;
import mapping.EntityMapper;
import reactive.SchedulerHandle;
import resource.Resource;
import resource.ResourceStatus;
import schedulers.LooperSchedulers;
import tuples.Pair;
import ui.textevent.TextViewAfterTextChangeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// One instance per kind; the kind selects what apply, test and f do.
public final class ResultMapper implements ResultFunction, ResultPredicate, com.airbnb.epoxy.s_2.c_2 {
    /**
     * The kind is fixed at construction and picks the branch in f, test and apply. A kind used
     * with the wrong method, or with input of another type, hits a default branch or throws
     * ClassCastException on the cast.
     */
    public final int kind;
    public static final ResultMapper BOOK_LIST_MAPPER = new ResultMapper(0);
    public static final ResultMapper USER_MAPPER = new ResultMapper(1);
    public static final ResultMapper CHAPTER_LIST_MAPPER = new ResultMapper(2);
    public static final ResultMapper BIND_DEVICE_MAPPER = new ResultMapper(3);
    public static final ResultMapper DAILY_REWARDS_MAPPER = new ResultMapper(4);
    public static final ResultMapper PURCHASE_BANNER_MAPPER = new ResultMapper(5);
    public static final ResultMapper EMPTY_SET_CHECK = new ResultMapper(6);
    public static final ResultMapper MAIN_LOOPER_MAPPER = new ResultMapper(7);
    public static final ResultMapper EXCHANGE_MAPPER = new ResultMapper(8);
    public static final ResultMapper LIST_RESULT_MAPPER = new ResultMapper(9);
    public static final ResultMapper TEXT_LENGTH_CHECK = new ResultMapper(10);
    public static final ResultMapper LIST_WRAPPER = new ResultMapper(11);
    public static final ResultMapper INT_EQUALS_ONE = new ResultMapper(12);
    public static final ResultMapper EMPTY_CHECK_RESULT = new ResultMapper(13);
    public static final ResultMapper FACEBOOK_RESULT = new ResultMapper(14);
    public static final ResultMapper ERROR_RESULT = new ResultMapper(15);
    public static final ResultMapper ERROR_RESULT_ALT = new ResultMapper(16);
    public static final ResultMapper LIST_RESULT_PASS = new ResultMapper(17);
    public static final ResultMapper ERROR_RESULT_DESC = new ResultMapper(18);
    public static final ResultMapper ITEM_RESULT = new ResultMapper(19);
    public static final ResultMapper DEFAULT_LIST_RESULT = new ResultMapper(20);
    public static final ResultMapper TEXT_LENGTH_CHECK_ALT = new ResultMapper(21);
    public static final ResultMapper DEFAULT_ITEM = new ResultMapper(22);

    /**
     * Span sizing. Only kind 8 uses the exchange layout. Every other kind, including those meant
     * for test or apply, falls back to the home layout.
     */
    @Override
    public final int f(int position, int totalSpanSize, int itemSpanSize) {
        switch (this.kind) {
            case 8: {
                return ExchangeController.resolveSpanSize4(position, totalSpanSize, itemSpanSize);
            }
            default:
                return HomeController.spanSize4(position, totalSpanSize, itemSpanSize);
        }
    }

    @Override
    public final boolean test(Object from) {
        switch (this.kind) {
            // True only when the text is longer than 500 characters, so exactly 500 passes as
            // false. A null editable counts as length 0. Kind 21 applies the same rule.
            case 10: {
                TextViewAfterTextChangeEvent it = (TextViewAfterTextChangeEvent) from;
                int i10 = SubmitFeedBackFragment.REQUEST_NONE;
                NullChecks.checkParameter(it, "it");
                CharSequence editable = it.editable;
                return (editable != null ? editable.length() : 0) > 500;
            }
            // Passes only a non-empty set. The value check fails on a null set.
            case 6: {
                Set it = (Set<?>) from;
                NullChecks.checkValue(it, "it");
                return !it.isEmpty();
            }
            case 21: {
                TextViewAfterTextChangeEvent it = (TextViewAfterTextChangeEvent) from;
                ReportErrorDialog.Companion companion = ReportErrorDialog.Companion;
                NullChecks.checkParameter(it, "it");
                CharSequence editable = it.editable;
                return (editable != null ? editable.length() : 0) > 500;
            }
            // True only for the value exactly 1. Any other number is false.
            case 12: {
                Integer it = (Integer) from;
                int i12 = HomeFragment.NONE_INDEX;
                NullChecks.checkParameter(it, "it");
                return it.intValue() == 1;
            }
            // Every other kind expects a List and passes it only when it is non-empty. Non-List
            // input throws ClassCastException.
            default: {
                Collection it = (List<?>) from;
                NullChecks.checkParameter(it, "it");
                return !it.isEmpty();
            }
        }
    }

    /**
     * Each kind casts its input to one fixed model type, so a kind must only be paired with the
     * stream it was written for.
     */
    @Override
    public final Object apply(Object to) {
        switch (this.kind) {
            case 0: {
                List<BookModel> list = (List<BookModel>) to;
                NullChecks.checkParameter(list, "list");
                // The list is presized via sizeOrDefault, with 10 as the fallback. The output
                // keeps the input order one-for-one.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                Iterator<BookModel> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(a0_2.b0((BookModel) it.next()));
                }
                return arrayList;
            }
            case 1: {
                UserModel it = (UserModel) to;
                NullChecks.checkParameter(it, "it");
                // userEmailVerify becomes true only when it equals 1, so 0, 2 or any other value
                // reads as unverified. The sixteenth argument is always 0 here.
                return new User(it.userId, it.userNick, it.userAvatar, it.userMobile, it.userEmail, it.userEmailVerify == 1, it.userRegTime, it.userVipLevel, it.userVipTime, it.userVipExpiry, it.userCoin, it.userPremium, it.dedicatedPremium, it.signIn, it.vipState, 0, it.followAuthorNumber, it.userIdentity);
            }
            case 3: {
                BindDeviceModel it = (BindDeviceModel) to;
                NullChecks.checkParameter(it, "it");
                return new BindDevice(it.isBound, it.token);
            }
            case 4: {
                DailyRewardsModel it = (DailyRewardsModel) to;
                NullChecks.checkParameter(it, "it");
                return new DailyRewards(it.reward, it.premiumName);
            }
            case 5: {
                PurchaseWithBannerModel it = (PurchaseWithBannerModel) to;
                NullChecks.checkParameter(it, "it");
                // Only the product list is passed on. The rest of the model is dropped.
                return it.products;
            }
            // The handle is only null-checked. The result is always a scheduler on the main
            // looper, whatever handle came in.
            case 7: {
                SchedulerHandle it = (SchedulerHandle) to;
                int i10 = VideoApp.INITIAL_STATE;
                NullChecks.checkParameter(it, "it");
                return LooperSchedulers.from(Looper.getMainLooper());
            }
            case 2: {
                List<UserEntity> it = (List<UserEntity>) to;
                NullChecks.checkParameter(it, "it");
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
                for (UserEntity userEntity : it) {
                    arrayList.add(EntityMapper.mapUserEntity(userEntity));
                }
                return arrayList;
            }
            case 14: {
                Boolean it = (Boolean) to;
                NullChecks.checkParameter(it, "it");
                // Tags the flag with the fixed label "facebook", so consumers of the pair can tell
                // which provider it came from.
                return new Resource<>(new Pair<>(it, "facebook"));
            }
            case 17: {
                List it = (List<?>) to;
                NullChecks.checkParameter(it, "it");
                return new Resource<>(it);
            }
            case 20: {
                List it = (List<?>) to;
                NullChecks.checkParameter(it, "it");
                return new Resource<>(it);
            }
            // An empty list yields the Ended status instead of an empty data resource. Kind 13
            // behaves the same.
            case 9: {
                List it = (List<?>) to;
                NullChecks.checkParameter(it, "it");
                return it.isEmpty() ? new Resource<>(ResourceStatus.Ended.INSTANCE) : new Resource<>(it);
            }
            case 13: {
                List it = (List<?>) to;
                NullChecks.checkParameter(it, "it");
                return it.isEmpty() ? new Resource<>(ResourceStatus.Ended.INSTANCE) : new Resource<>(it);
            }
            case 19: {
                PaymentOrder it = (PaymentOrder) to;
                NullChecks.checkParameter(it, "it");
                return new Resource<>(it);
            }
            // Kinds 15, 16 and 18 share this path. The throwable is turned into a Failure carrying
            // its code and description. The description must be non-null or the check throws.
            case 15:
            case 16:
            case 18: {
                Throwable it = (Throwable) to;
                NullChecks.checkParameter(it, "it");
                int code = a0_2.J(it).code;
                String desc = a0_2.J(it).desc;
                NullChecks.checkParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            // Kinds 11, 17, 20, 22 and any other unlisted kind wrap the list as-is. Unlike kinds 9
            // and 13, an empty list still counts as data.
            default: {
                List it = (List<?>) to;
                NullChecks.checkParameter(it, "it");
                return new Resource<>(it);
            }
        }
    }

    public ResultMapper(int i10) {
        this.kind = i10;
    }
}
