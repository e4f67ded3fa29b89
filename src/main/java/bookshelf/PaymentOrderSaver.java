/*
 * Two Rx callbacks for purchases and the bookshelf, chosen by the method the stream calls. As a
 * Consumer it stores a server payment order in the local database and then writes the sku id to
 * preferences. As a Function it compares the local shelf table with a given shelf list and
 * collects local books missing from that list. It then runs a ShelfMigrateTask inside one database
 * transaction and emits whether anything needed migrating. The constructor's int is the order type
 * in the first role and the argument of the shelf queries in the second.
 */
package bookshelf;


import storage.DatabaseHolder;

import app.account.PurchaseRepository;
import app.data.AppDataAccessor;
import app.db.entity.BookShelfEntry;
import app.db.entity.PaymentOrder;
import app.bookshelf.ShelfMigrateTask;
import prefs.PreferenceStore;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.elritix.data.database.AppDatabase;
import com.elritix.data.network.model.PaymentOrderModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Field meanings depend on the constructor; owner and skuList change type between accept and
 * apply. The ExoPlayer listener event that R8 had merged in here is the player library's own.
 */
public final class PaymentOrderSaver implements Consumer<Object>, Function<Object, Object> {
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
        AppDataAccessor appDataAccessor = purchaseRepository.container.db;
        Intrinsics.checkNotNullExpressionValue(paymentOrderModel, "it");
        // shelfId goes into the stored order as its type; the purchase token is not known yet.
        PaymentOrder paymentOrder = new PaymentOrder(skuId, paymentOrderModel.getId(), paymentOrderModel.getCoin(), paymentOrderModel.getPremium(), paymentOrderModel.getPrice(), paymentOrderModel.getCreateTime(), paymentOrderModel.getStatus(), paymentOrderModel.getStatusDesc(), paymentOrderModel.getExpiryTime(), paymentOrderModel.getChannel(), i, "");
        Objects.requireNonNull(appDataAccessor);
        ((AppDatabase) ((DatabaseHolder) appDataAccessor.holder).database).paymentOrderDao().put(paymentOrder);
        PreferenceStore preferenceStore = purchaseRepository.container.cache;
        Objects.requireNonNull(preferenceStore);
        // The value stored under this key is skuId.
        preferenceStore.putString("last_payment_order_id", skuId);
    }

    @Override
    public final Object apply(Object obj) {
        AppDataAccessor appDataAccessor = (AppDataAccessor) owner;
        int i = this.shelfId;
        List couldShelf = (List) skuList;
        List servers = (List) obj;
        Intrinsics.checkNotNullParameter(appDataAccessor, "this$0");
        Intrinsics.checkNotNullParameter(couldShelf, "$couldShelf");
        Intrinsics.checkNotNullParameter(servers, "it");
        AppDatabase appDatabase = (AppDatabase) ((DatabaseHolder) appDataAccessor.holder).database;
        // Every local shelf row is looked up in couldShelf by bookId, a nested scan costing local
        // rows times list entries.
        Iterable locals = appDatabase.bookShelfDao().getAllItems();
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
        // The number of books on the user's shelf.
        Integer num = appDatabase.bookShelfDao().getColorAt(i);
        // A null count from the DAO is treated as 0.
        int total = num != null ? num.intValue() : 0;
        // The highest folder order and order are read before the transaction and wrapped in
        // FloatRefs, so the task can update them (its maxOrderFile and maxOrder).
        Ref.FloatRef couldShelfCount = new Ref.FloatRef();
        couldShelfCount.element = appDatabase.bookShelfDao().getWidthAt(i);
        Ref.FloatRef needCount = new Ref.FloatRef();
        needCount.element = appDatabase.bookShelfDao().getSize(i);
        // The task gets the count, the accessor, the id, the books to migrate, the shelf list and
        // both FloatRefs, and runs inside the database's transaction.
        appDatabase.runInTransaction(new ShelfMigrateTask(total, appDataAccessor, i, needMigrateBooks, couldShelf, needCount, couldShelfCount));
        // Example: local book ids 1, 2 and 3 with couldShelf ids 2 and 4 leave books 1 and 3 to
        // migrate, so apply returns true.
        return !needMigrateBooks.isEmpty();
    }
}
