/*
 * Combines one RxJava Function and one Predicate in a single class, and the kind picks the
 * behaviour, with 23 shared instances for kinds 0 through 22. test checks input for emptiness, a
 * text length over 500, or an integer equal to 1. apply converts network models into domain
 * objects and wraps lists, items, booleans or errors in a Resource. The two methods switch on kind
 * independently, so a kind's meaning in one method says nothing about the other. Kinds that lack a
 * case in a method fall into that method's default branch, which expects a List.
 */
package app.account;

import android.os.Looper;

import mappers.ModelMappers;

import com.elritix.data.network.model.BindDeviceModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.DailyRewardsModel;
import com.elritix.data.network.model.PurchaseWithBannerModel;
import com.elritix.data.network.model.UserModel;

import app.db.entity.UserEntity;
import app.model.BindDevice;
import app.model.DailyRewards;
import app.model.PaymentOrder;
import app.model.User;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import externalweb.ReportErrorDialog;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import group.video.common.VideoApp;
import group.video.common.ui.exchange.ExchangeController;
import mapper.UserMapper;
import resource.Resource;
import resource.ResourceStatus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Pair;
import ui.textevent.TextViewAfterTextChangeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// One instance per kind; the kind selects what apply, test and f do.
public final class ResultMapper implements Function<Object, Object>, Predicate<Object> {
    /**
     * Set only by the constructor, and it must match the type of value the stream passes in,
     * because each case casts its input directly.
     */
    public final int kind;
    public static final ResultMapper BOOK_LIST_MAPPER = new ResultMapper(0);
    public static final ResultMapper USER_MAPPER = new ResultMapper(1);
    public static final ResultMapper CHAPTER_LIST_MAPPER = new ResultMapper(2);
    public static final ResultMapper BIND_DEVICE_MAPPER = new ResultMapper(3);
    public static final ResultMapper DAILY_REWARDS_MAPPER = new ResultMapper(4);
    public static final ResultMapper PURCHASE_BANNER_MAPPER = new ResultMapper(5);
    /**
     * The test cases for kinds 6, 10, 12 and 21 expect a Set, a text event, an Integer and a text
     * event, and no other input type.
     */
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

    // The span sizes of kind 8 (exchange list) and the rest (home list) stand in
    // ExchangeController's and HomeController's own span-size callbacks.

    @Override
    public final boolean test(Object from) {
        switch (this.kind) {
            case 10: {
                TextViewAfterTextChangeEvent it = (TextViewAfterTextChangeEvent) from;
                Intrinsics.checkNotNullParameter(it, "it");
                CharSequence editable = it.getEditable();
                // A null editable counts as length 0 and fails the test. Example: 501 characters
                // passes, and exactly 500 does not.
                return (editable != null ? editable.length() : 0) > 500;
            }
            case 6: {
                Set it = (Set<?>) from;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return !it.isEmpty();
            }
            case 21: {
                TextViewAfterTextChangeEvent it = (TextViewAfterTextChangeEvent) from;
                ReportErrorDialog.Companion companion = ReportErrorDialog.Companion;
                Intrinsics.checkNotNullParameter(it, "it");
                CharSequence editable = it.getEditable();
                // This is the same threshold as kind 10, so both kinds accept the same events.
                return (editable != null ? editable.length() : 0) > 500;
            }
            case 12: {
                Integer it = (Integer) from;
                Intrinsics.checkNotNullParameter(it, "it");
                // Only the value 1 passes, so 0, 2 and negative numbers are all rejected.
                return it.intValue() == 1;
            }
            // Reached by every kind except 6, 10, 12 and 21, and it expects a List, passing only
            // non-empty lists.
            default: {
                Collection it = (List<?>) from;
                Intrinsics.checkNotNullParameter(it, "it");
                return !it.isEmpty();
            }
        }
    }

    @Override
    public final Object apply(Object to) {
        switch (this.kind) {
            case 0: {
                List<BookModel> list = (List<BookModel>) to;
                Intrinsics.checkNotNullParameter(list, "list");
                // The list is presized via collectionSizeOrDefault, with 10 as the fallback. The output
                // keeps the input order one-for-one.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<BookModel> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(ModelMappers.toBook(it.next()));
                }
                return arrayList;
            }
            case 1: {
                UserModel it = (UserModel) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // The repositories' UserModel.toDomain (through the stored-user form).
                return DomainMappersKt.toDomain(it);
            }
            case 3: {
                BindDeviceModel it = (BindDeviceModel) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // Copies only the bound flag and the token into the domain BindDevice.
                return new BindDevice(it.isBound(), it.getToken());
            }
            case 4: {
                DailyRewardsModel it = (DailyRewardsModel) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // Copies the reward and the premium name into the domain DailyRewards.
                return new DailyRewards(it.getReward(), it.getPremiumName());
            }
            case 5: {
                PurchaseWithBannerModel it = (PurchaseWithBannerModel) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the model's data directly, without wrapping it in a Resource.
                return it.getData();
            }
            case 7: {
                java.util.concurrent.Callable it = (java.util.concurrent.Callable) to;
                int i10 = VideoApp.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(it, "it");
                // The incoming Callable is never invoked, and the result is always a scheduler
                // backed by the main Looper.
                return AndroidSchedulers.from(Looper.getMainLooper());
            }
            case 2: {
                List<UserEntity> it = (List<UserEntity>) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // Works the same way as kind 0, but maps stored UserEntity rows to domain users
                // through UserMapper.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (UserEntity userEntity : it) {
                    arrayList.add(UserMapper.toDomain(userEntity));
                }
                return arrayList;
            }
            case 14: {
                Boolean it = (Boolean) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // Pairs the boolean with the fixed label "facebook" inside a Resource.
                return new Resource<>(new Pair<>(it, "facebook"));
            }
            case 17: {
                List it = (List<?>) to;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
            case 20: {
                List it = (List<?>) to;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
            case 9: {
                List it = (List<?>) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // An empty list becomes an Ended status instead of a Resource holding an empty
                // list. Example: [] gives Ended and [a] gives Resource([a]). Kind 13 behaves
                // identically.
                return it.isEmpty() ? new Resource<>(ResourceStatus.Ended.INSTANCE) : new Resource<>(it);
            }
            case 13: {
                List it = (List<?>) to;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.isEmpty() ? new Resource<>(ResourceStatus.Ended.INSTANCE) : new Resource<>(it);
            }
            case 19: {
                PaymentOrder it = (PaymentOrder) to;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
            case 15:
            case 16:
            case 18: {
                Throwable it = (Throwable) to;
                Intrinsics.checkNotNullParameter(it, "it");
                // errorModel is called once for the code and again for the desc, and both go into
                // a Failure status.
                int code = ModelMappers.errorModel(it).getCode();
                String desc = ModelMappers.errorModel(it).getDesc();
                // A null desc fails this check and throws, so no Resource is returned.
                Intrinsics.checkNotNullParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            // Reached by kinds 6, 8, 10, 11, 12, 21 and 22. It casts to List and wraps the list
            // unchanged, just as kinds 17 and 20 do.
            default: {
                List it = (List<?>) to;
                Intrinsics.checkNotNullParameter(it, "it");
                return new Resource<>(it);
            }
        }
    }

    public ResultMapper(int i10) {
        this.kind = i10;
    }
}
