/*
 * Provides shared instances of one RxJava Function and Consumer, each fixed to a kind that picks a
 * conversion in apply. Most kinds wrap a value in a Resource: lists, a StoreRecommend, a Message
 * and a BindAccount's account list become success values. Throwables become Failure statuses built
 * from the mapped error code and description. Other kinds convert a MessageModel through
 * AppPrefs.toMessage, pull book_ids out of a map, build an ActionItem or make a one-element
 * ProductSku list. accept ignores kind and only prints the throwable's stack trace.
 */
package app.account;

import com.elritix.common.network.model.MessageModel;

import entity.ActionItem;
import app.dialog2.UserActionDialogTimeEntity;
import app.model.BindAccount;
import app.model.Message;
import app.model.PurchaseProduct;
import app.model.StoreRecommend;
import app.payment2.ProductSku;
import prefs.AppPrefs;
import resource.Resource;
import resource.ResourceStatus;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from kind, so each shared static instance can serve every subscriber. Kinds 3
 * and 4 were the exchange and home lists' span sizes, which stand in ExchangeController's and
 * HomeController's own callbacks; in apply they fall to the default branch and cast their input
 * to Message.
 */
public final class ResultMapper2 implements Function<Object, Object>, Consumer<Object> {
    public static final ResultMapper2 BIND_ACCOUNT_MAPPER_15;
    public static final ResultMapper2 DIALOG_TIME_MAPPER;
    public static final ResultMapper2 BOOK_IDS_MAPPER;
    public static final ResultMapper2 ERROR_MAPPER_14;
    public static final ResultMapper2 ERROR_MAPPER_16;
    public static final ResultMapper2 ERROR_MAPPER_6;
    public static final ResultMapper2 ERROR_MAPPER_8;
    public static final ResultMapper2 ERROR_MAPPER_9;
    public static final ResultMapper2 EXCHANGE_SPAN_SIZE;
    public static final ResultMapper2 HOME_SPAN_SIZE;
    public static final ResultMapper2 MESSAGE_MODEL_MAPPER;
    public static final ResultMapper2 LIST_MAPPER_10;
    public static final ResultMapper2 LIST_MAPPER_12;
    public static final ResultMapper2 LIST_OR_EMPTY_MAPPER_13;
    public static final ResultMapper2 MAPPER_7;
    public static final ResultMapper2 MESSAGE_MAPPER_17;
    public static final ResultMapper2 MESSAGE_MAPPER_18;
    public static final ResultMapper2 PURCHASE_LIST_MAPPER_11;
    public static final ResultMapper2 STORE_RECOMMEND_MAPPER;

    /**
     * The static fields use kinds 0 through 18. Kinds 7, 17 and 18, and any value not listed in
     * the switch, use the default branch, so their input must be a Message or the cast throws
     * ClassCastException.
     */
    public final int kind;

    static {
        MESSAGE_MODEL_MAPPER = new ResultMapper2(0);
        BOOK_IDS_MAPPER = new ResultMapper2(1);
        DIALOG_TIME_MAPPER = new ResultMapper2(2);
        EXCHANGE_SPAN_SIZE = new ResultMapper2(3);
        HOME_SPAN_SIZE = new ResultMapper2(4);
        STORE_RECOMMEND_MAPPER = new ResultMapper2(5);
        ERROR_MAPPER_6 = new ResultMapper2(6);
        MAPPER_7 = new ResultMapper2(7);
        ERROR_MAPPER_8 = new ResultMapper2(8);
        ERROR_MAPPER_9 = new ResultMapper2(9);
        LIST_MAPPER_10 = new ResultMapper2(10);
        PURCHASE_LIST_MAPPER_11 = new ResultMapper2(11);
        LIST_MAPPER_12 = new ResultMapper2(12);
        LIST_OR_EMPTY_MAPPER_13 = new ResultMapper2(13);
        ERROR_MAPPER_14 = new ResultMapper2(14);
        BIND_ACCOUNT_MAPPER_15 = new ResultMapper2(15);
        ERROR_MAPPER_16 = new ResultMapper2(16);
        MESSAGE_MAPPER_17 = new ResultMapper2(17);
        MESSAGE_MAPPER_18 = new ResultMapper2(18);
    }

    public ResultMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                MessageModel it = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return AppPrefs.toMessage(it);
            }
            case 1: {
                Map it2 = (Map) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // A missing key gives the empty list. The cast is unchecked, so a value that is
                // not a List fails here, while wrong element types fail only later when the
                // elements are read.
                List<String> list = (List) it2.get("book_ids");
                return list == null ? EmptyList.INSTANCE : list;
            }
            case 2: {
                UserActionDialogTimeEntity it3 = (UserActionDialogTimeEntity) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return new ActionItem(it3.getId(), it3.getShowTime());
            }
            case 5: {
                StoreRecommend it4 = (StoreRecommend) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return new Resource<>(it4);
            }
            case 6: {
                Throwable it5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                // errorModel is called twice on the same throwable, once for the code and once for
                // the description. Kinds 6, 8, 9, 14 and 16 all share this same conversion.
                int code = mappers.ModelMappers.errorModel(it5).getCode();
                String desc = mappers.ModelMappers.errorModel(it5).getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            case 8: {
                Throwable it7 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                int code = mappers.ModelMappers.errorModel(it7).getCode();
                String desc = mappers.ModelMappers.errorModel(it7).getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            case 9: {
                Throwable it8 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                int code = mappers.ModelMappers.errorModel(it8).getCode();
                String desc = mappers.ModelMappers.errorModel(it8).getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            case 10: {
                List it9 = (List) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                return new Resource<>(it9);
            }
            case 11: {
                PurchaseProduct it10 = (PurchaseProduct) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                ArrayList skus = new ArrayList();
                // Wraps the product (an immutable copy of itself) as a one-element list with a null
                // second argument.
                skus.add(new ProductSku(it10, null));
                return skus;
            }
            case 12: {
                List it11 = (List) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                return new Resource<>(it11);
            }
            case 13: {
                List it12 = (List) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                // An empty list maps to the Ended status instead of an empty success. For example,
                // [] gives Ended, while [a] gives a success holding [a].
                return it12.isEmpty() ? new Resource<>(ResourceStatus.Ended.INSTANCE) : new Resource<>(it12);
            }
            case 14: {
                Throwable it13 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                int code = mappers.ModelMappers.errorModel(it13).getCode();
                String desc = mappers.ModelMappers.errorModel(it13).getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            case 15: {
                BindAccount it14 = (BindAccount) obj;
                Intrinsics.checkNotNullParameter(it14, "it");
                // Only the accounts list is kept; the rest of the BindAccount is not passed on.
                List accounts = it14.getAccounts();
                return new Resource<>(accounts);
            }
            case 16: {
                Throwable it15 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                int code = mappers.ModelMappers.errorModel(it15).getCode();
                String desc = mappers.ModelMappers.errorModel(it15).getDesc();
                Intrinsics.checkNotNullParameter(desc, "desc");
                return new Resource<>(new ResourceStatus.Failure(code, desc));
            }
            default: {
                Message it16 = (Message) obj;
                Intrinsics.checkNotNullParameter(it16, "it");
                return new Resource<>(it16);
            }
        }
    }

    /**
     * Any instance can serve as an error handler, since this cast assumes a Throwable and kind
     * plays no part.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
