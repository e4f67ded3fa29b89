package bookshelf;

import player.MediaEntry;

import storage.DatabaseHolder;

import app.account.PurchaseRepository;
import app.data.AppDataAccessor;
import app.db.entity.BookShelfEntry;
import app.db.entity.PaymentOrder;
import app.bookshelf.ShelfMigrateTask;
import prefs.PreferenceStore;
import refs.ValueRef;
import runtime.Intrinsics;
import rx.ValueConsumer;
import rx.ValueFunction;
import util.ListenerDispatcher;

import com.elritix.data.database.AppDatabase;
import com.elritix.data.network.model.PaymentOrderModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Field meanings depend on the constructor; owner and skuList change type between accept, apply
 * and invoke.
 */
public final class PaymentOrderSaver implements ListenerDispatcher.Event, ValueConsumer, ValueFunction {
    public final Object owner;

    public final Object skuList;
    public final int shelfId;

    public PaymentOrderSaver(Object owner, int id, Object list) {
        this.owner = owner;
        this.shelfId = id;
        this.skuList = list;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseRepository purchaseRepository = (PurchaseRepository) owner;
        int i = this.shelfId;
        String skuId = (String) this.skuList;
        PaymentOrderModel paymentOrderModel = (PaymentOrderModel) obj;
        Intrinsics.checkNotNullParameter(purchaseRepository, "this$0");
        Intrinsics.checkNotNullParameter(skuId, "$skuId");
        AppDataAccessor appDataAccessor = purchaseRepository.container.dataAccessor;
        Intrinsics.checkNotNullExpressionValue(paymentOrderModel, "it");
        // shelfId goes into the stored order.
        PaymentOrder paymentOrder = new PaymentOrder(paymentOrderModel.userId, paymentOrderModel.channel, paymentOrderModel.orderId, paymentOrderModel.productId, paymentOrderModel.amount, paymentOrderModel.currency, paymentOrderModel.status, paymentOrderModel.createTime, paymentOrderModel.payTime, paymentOrderModel.extra, i, null, 2048);
        Objects.requireNonNull(appDataAccessor);
        ((AppDatabase) ((DatabaseHolder) appDataAccessor.holder).database).paymentOrderDao().insert(paymentOrder);
        PreferenceStore preferenceStore = purchaseRepository.container.preferences;
        Objects.requireNonNull(preferenceStore);
        // Written after the insert, so a failing insert leaves the last order id unchanged.
        preferenceStore.putString("last_payment_order_id", skuId);
    }

    @Override
    public final Object apply(Object obj) {
        // Returns true when any local shelf entry is absent from couldShelf. Matching is by
        // bookId, one pass over couldShelf per local entry.
        AppDataAccessor appDataAccessor = (AppDataAccessor) owner;
        int i = this.shelfId;
        List couldShelf = (List) skuList;
        List servers = (List) obj;
        Intrinsics.checkNotNullParameter(appDataAccessor, "this$0");
        Intrinsics.checkNotNullParameter(couldShelf, "$couldShelf");
        Intrinsics.checkNotNullParameter(servers, "it");
        AppDatabase appDatabase = (AppDatabase) ((DatabaseHolder) appDataAccessor.holder).database;
        Iterable locals = appDatabase.bookShelfDao().getAll();
        ArrayList needMigrateBooks = new ArrayList<>();
        Iterator iterator = locals.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object cache = iterator.next();
            BookShelfEntry local = (BookShelfEntry) cache;
            Iterator iterator2 = couldShelf.iterator();
            Object data;
            while (true) {
                if (!iterator2.hasNext()) {
                    data = null;
                    break;
                }
                Object other = iterator2.next();
                BookShelfEntry book = (BookShelfEntry) other;
                if (local.bookId == book.bookId) {
                    data = other;
                    break;
                }
            }
            // Only books missing from the shelf list need migrating.
            if (data == null) {
                needMigrateBooks.add(cache);
            }
        }
        Integer num = appDatabase.bookShelfDao().getTotal(i);
        // A null total counts as 0.
        int total = num != null ? num.intValue() : 0;
        // The counts are read before the transaction and wrapped in ValueRef, so the task can
        // update them.
        ValueRef couldShelfCount = new ValueRef();
        couldShelfCount.value = appDatabase.bookShelfDao().getShelfCount(i);
        ValueRef needCount = new ValueRef();
        needCount.value = appDatabase.bookShelfDao().getPendingCount(i);
        appDatabase.runInTransaction(new ShelfMigrateTask(total, appDataAccessor, i, needMigrateBooks, couldShelf, needCount, couldShelfCount));
        return !needMigrateBooks.isEmpty();
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        listener.onMediaEntryTransition();
    }

    /**
     * Listener form: invoke ignores every field.
     */
    public PaymentOrderSaver(AnalyticsListener.EventTime listener, MediaEntry list, int index) {
        this.owner = listener;
        this.skuList = list;
        this.shelfId = index;
    }
}
