/*
 * Holds one of several callbacks, chosen by the kind int, over three untyped slots that each
 * branch casts. As a store query function, kind 1 reads event rows into PersistedEvents added to a
 * caller-supplied list, fetching payloads from a side table when they are not inline. Any other
 * kind builds a metrics snapshot from dropped-event rows, the last upload state, database size and
 * namespace. As a consumer, kinds 0 and 4 report a failure and still emit a string pair. Kind 5
 * and the default emit a resource and a pair, and kind 3 records a purchase channel in a cache.
 */
package app.payment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import mappers.ModelMappers;

import group.deny.platform_api.payment.IPaymentClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.PurchaseRepository;
import app.directpay.DirectPaymentViewModel;
import app.payment2.ProductSku;

import events.EventContext;
import events.EventPayload;
import events.LogEvent;
import events.LogEventImpl;

import lambdas.CommonLambdas;

import logging.EventLogger;

import metrics.DroppedEvents;
import metrics.EventDropped;
import metrics.GlobalLogEventState;
import metrics.MetricsSnapshot;
import metrics.StorageMetrics;
import metrics.StorageResult;

import payload.PayloadId;

import io.reactivex.functions.Consumer;

import resource.Resource;
import resource.ResourceStatus;

import store.EventStore;
import store.LastUploadReader;
import store.PersistedEvent;
import store.StoreConfig;

import subjects.EventSubject;
import subjects.StateSubject;

import tuples.Pair;

public final class StoreCallbackHolder implements Consumer<Object>, EventStore.QueryFunction {
    public final int kind;
    public final Object host;
    public final Object first;
    public final Object second;

    public StoreCallbackHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * This constructor always sets kind 5 and puts the string in first and the client in second,
     * which is the order the kind 5 branch of accept reads them back.
     */
    public StoreCallbackHolder(app.payment2.PaymentViewModel paymentViewModel, IPaymentClient iPaymentClient, String str) {
        this.kind = 5;
        this.host = paymentViewModel;
        this.second = iPaymentClient;
        this.first = str;
    }

    @Override
    public final Object apply(Object obj) {
        // Only kind 1 reads events; any other kind falls to the metrics branch, where the slots
        // must hold an EventStore, a Map and a snapshot builder.
        switch (this.kind) {
            case 1: {
                EventStore eventStore = (EventStore) this.host;
                List list = (List) this.first;
                EventContext context = (EventContext) this.second;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    // Column 0 is the event id, used both as the PersistedEvent id and as the key
                    // for looking up out-of-line payload rows.
                    long j = cursor.getLong(0);
                    // column 7 tells whether the payload is stored inline
                    int inline = cursor.getInt(7) != 0 ? 1 : 0;
                    LogEvent.Builder builder = LogEvent.builder();
                    builder.setTransportName(cursor.getString(1));
                    builder.setEventMillis(cursor.getLong(2));
                    builder.setUptimeMillis(cursor.getLong(3));
                    if (inline != 0) {
                        String string;
                        // A null column 4 falls back to the store's default encoding, otherwise
                        // the text becomes a PayloadId; the bytes come straight from column 5.
                        EventPayload payload = new EventPayload((string = cursor.getString(4)) == null
                                ? EventStore.DEFAULT_ENCODING
                                : new PayloadId(string), cursor.getBlob(5));
                        ((LogEventImpl.Builder) builder).payload = payload;
                    } else {
                        String string;
                        // Out-of-line payloads are queried from event_payloads by event_id and
                        // ordered by sequence_num before READ_BLOBS reads them. Its result is cast
                        // to the payload byte array.
                        EventPayload payload = new EventPayload((string = cursor.getString(4)) == null
                                ? EventStore.DEFAULT_ENCODING
                                : new PayloadId(string),
                                (byte[]) EventStore.readCursor(eventStore.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(j)}, null, null, "sequence_num"),
                                CommonLambdas.READ_BLOBS));
                        ((LogEventImpl.Builder) builder).payload = payload;
                    }
                    // Column 6 is nullable. The code is set only when a value is present, so a
                    // NULL leaves the builder's code unset instead of becoming 0.
                    if (!cursor.isNull(6)) {
                        Integer code = cursor.getInt(6);
                        ((LogEventImpl.Builder) builder).code = code;
                    }
                    LogEvent logEvent = builder.build();
                    // Every event read from this cursor gets the same context, taken from the
                    // second slot.
                    list.add(new PersistedEvent(j, context, logEvent));
                }
                // Results go into the list passed in the first slot, so the query function itself
                // returns null.
                return null;
            }
            default: {
                EventStore eventStore2 = (EventStore) this.host;
                Map map = (Map) this.first;
                MetricsSnapshot.Builder snapshotBuilder = (MetricsSnapshot.Builder) this.second;
                Cursor cursor2 = (Cursor) obj;
                EventDropped.DropReason dropReason;
                while (cursor2.moveToNext()) {
                    // Each row gives a name used as the grouping key, a numeric reason code and a
                    // long that goes into the EventDropped.
                    String string3 = cursor2.getString(0);
                    int i2 = cursor2.getInt(1);
                    // Codes 1 to 6 map to specific reasons, and 0 maps to unknown without logging.
                    // Any other value, such as 9, is logged and then also treated as unknown.
                    if (i2 != 0) {
                        if (i2 == 1) {
                            dropReason = EventDropped.DropReason.MESSAGE_TOO_OLD;
                        } else if (i2 == 2) {
                            dropReason = EventDropped.DropReason.CACHE_FULL;
                        } else if (i2 == 3) {
                            dropReason = EventDropped.DropReason.PAYLOAD_TOO_BIG;
                        } else if (i2 == 4) {
                            dropReason = EventDropped.DropReason.MAX_RETRIES_REACHED;
                        } else if (i2 == 5) {
                            dropReason = EventDropped.DropReason.INVALID_PAYLOD;
                        } else if (i2 == 6) {
                            dropReason = EventDropped.DropReason.SERVER_ERROR;
                        } else {
                            EventLogger.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i2);
                            dropReason = EventDropped.DropReason.REASON_UNKNOWN;
                        }
                    } else {
                        dropReason = EventDropped.DropReason.REASON_UNKNOWN;
                    }
                    long j2 = cursor2.getLong(2);
                    // Rows are grouped by name: the first row for a name creates its list and
                    // later rows append to it. For example, two rows for one name yield one
                    // DroppedEvents with two entries.
                    if (!map.containsKey(string3)) {
                        map.put(string3, new ArrayList<>());
                    }
                    ((List) map.get(string3)).add(new EventDropped(j2, dropReason));
                }
                // The map comes from the first slot, so any entries it already held are turned
                // into DroppedEvents alongside the rows just read.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int defaultValue = DroppedEvents.DEFAULT_VALUE;
                    new ArrayList<>();
                    String str5 = (String) entry.getKey();
                    List events = (List) entry.getValue();
                    // Each group is wrapped read-only before it joins the builder's dropped-event
                    // list.
                    DroppedEvents droppedEvents = new DroppedEvents(str5, Collections.unmodifiableList(events));
                    snapshotBuilder.droppedEvents.add(droppedEvents);
                }
                // The current clock time is passed into LastUploadReader, which reads the
                // single-row query result into the global state.
                long now = eventStore2.clock.getTime();
                SQLiteDatabase database = eventStore2.getDatabase();
                // The read runs in a transaction that is marked successful only after the reader
                // returns. endTransaction in finally closes it even if the query or reader throws.
                database.beginTransaction();
                GlobalLogEventState globalLogEventState;
                try {
                    globalLogEventState = (GlobalLogEventState) EventStore.readCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]), new LastUploadReader(now));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                snapshotBuilder.logEventState = globalLogEventState;
                long pageCount = eventStore2.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Despite its name, this is the total database size in bytes: page size times page
                // count. For example, 4096 bytes times 250 pages gives 1,024,000.
                long pageSize = eventStore2.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // The size limit always comes from StoreConfig.DEFAULT.
                long maxSize = StoreConfig.DEFAULT.maxStorageSizeBytes;
                StorageMetrics storageMetrics = new StorageMetrics(pageSize, maxSize);
                snapshotBuilder.storageResult = new StorageResult(storageMetrics);
                snapshotBuilder.namespace = eventStore2.namespaceProvider.get();
                // The snapshot is built from the builder's fields, with the dropped-event list
                // wrapped read-only.
                return new MetricsSnapshot(snapshotBuilder.logEventState, Collections.unmodifiableList(snapshotBuilder.droppedEvents), snapshotBuilder.storageResult, snapshotBuilder.namespace);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Any kind without its own case here, such as 1, takes the default branch and needs a
        // DirectPaymentViewModel host.
        switch (this.kind) {
            case 0: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.host;
                String str = (String) this.first;
                String str2 = (String) this.second;
                Throwable th = (Throwable) obj;
                EventSubject<Resource<List<ProductSku>>> channelsState = paymentViewModel.channelsState;
                // The throwable is mapped twice, once for the code and once for the description.
                int code = ModelMappers.errorModel(th).code;
                String desc = ModelMappers.errorModel(th).desc;
                channelsState.emit(new Resource<>(new ResourceStatus.Failure(code, desc)));
                StateSubject<Resource<Pair<String, String>>> resultState = paymentViewModel.resultState;
                Pair pair = new Pair<>(str, str2);
                // The pair is emitted after the failure, just as on the success path in
                // ChannelCallback, so observers of the result state get the two strings either
                // way.
                resultState.emit(new Resource<>(pair));
                return;
            }
            case 3: {
                PurchaseRepository purchaseRepository = (PurchaseRepository) this.host;
                String sku = (String) this.first;
                String channel = (String) this.second;
                purchaseRepository.container.refresh();
                // A null channel is stored as the literal default channel, so the cache always
                // maps the sku to a non-null value.
                purchaseRepository.container.purchaseCache.put(sku, channel == null ? "huawei" : channel);
                return;
            }
            case 4: {
                app.payment2.PaymentViewModel paymentViewModel = (app.payment2.PaymentViewModel) this.host;
                String str = (String) this.first;
                String str2 = (String) this.second;
                Throwable th = (Throwable) obj;
                EventSubject<Resource<List<ProductSku>>> productsState = paymentViewModel.productsState;
                int code = ModelMappers.errorModel(th).code;
                String desc = ModelMappers.errorModel(th).desc;
                // Same failure handling as kind 0, but aimed at the second package's products and
                // price states.
                productsState.emit(new Resource<>(new ResourceStatus.Failure(code, desc)));
                StateSubject<Resource<Pair<String, String>>> priceState = paymentViewModel.priceState;
                Pair pair = new Pair<>(str, str2);
                priceState.emit(new Resource<>(pair));
                return;
            }
            case 5: {
                app.payment2.PaymentViewModel paymentViewModel = (app.payment2.PaymentViewModel) this.host;
                IPaymentClient iPaymentClient = (IPaymentClient) this.second;
                String str4 = (String) this.first;
                Resource resource = (Resource) obj;
                paymentViewModel.productsState.emit(resource);
                StateSubject<Resource<Pair<String, String>>> priceState = paymentViewModel.priceState;
                // Unlike the other branches, the pair's first string is the client's platform
                // name, read at emit time, and the stored string comes second.
                Pair pair = new Pair<>(iPaymentClient.getPlatformName(), str4);
                priceState.emit(new Resource<>(pair));
                return;
            }
            default: {
                // The default branch serves the direct payment view model, passing the resource
                // through unchanged before emitting the pair of stored strings.
                DirectPaymentViewModel directPaymentViewModel = (DirectPaymentViewModel) this.host;
                String str = (String) this.first;
                String str2 = (String) this.second;
                Resource resource = (Resource) obj;
                directPaymentViewModel.productsState.emit(resource);
                StateSubject<Resource<Pair<String, String>>> priceState = directPaymentViewModel.priceState;
                Pair pair = new Pair<>(str, str2);
                priceState.emit(new Resource<>(pair));
                return;
            }
        }
    }
}
