/*
 * Packs three callback roles into one object whose behaviour is picked by the constructor's int
 * and three untyped slots, which each method casts to the types it expects. As a critical section
 * it persists a log event for a context and then schedules that context. As a listener it runs an
 * event batch through begin, update and finish. As a consumer it forwards a resource to one of two
 * payment view models, followed by the pair of strings held in the other two slots.
 */
package app.payment;

import bookshelf.EventBatch;

import callbacks.Notifier;

import events.EventContext;
import events.LogEvent;

import io.reactivex.functions.Consumer;

import resource.Resource;

import scheduling.EventSender;

import sync.SyncGuard;

import tuples.Pair;

public final class ChannelCallback implements Consumer<Object>, SyncGuard.CriticalSection, Notifier.Listener {
    public final int kind;
    public final Object host;
    public final Object first;
    public final Object second;

    public ChannelCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final Object execute() {
        EventSender eventSender = (EventSender) this.host;
        EventContext context = (EventContext) this.first;
        LogEvent logEvent = (LogEvent) this.second;
        // The event is persisted before the context is scheduled, and the scheduler call always
        // passes 1 as its second argument.
        eventSender.eventStore.persist(context, logEvent);
        eventSender.scheduler.schedule(context, 1);
        return null;
    }

    @Override
    public final void initialize(Object obj) {
        EventBatch eventBatch = (EventBatch) obj;
        eventBatch.begin();
        eventBatch.update();
        eventBatch.finish();
    }

    @Override
    public final void accept(Object obj) {
        Resource resource = (Resource) obj;
        // Kind 0 casts the host to this package's view model, and any other value takes the second
        // package's view model. The slots must match whichever branch the kind selects, or the
        // casts throw a ClassCastException.
        switch (this.kind) {
            case 0:
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.host;
                String str = (String) this.first;
                String str2 = (String) this.second;
                paymentViewModel.channelsState.emit(resource);
                paymentViewModel.resultState.emit(new Resource<>(new Pair<>(str, str2)));
                return;
            default:
                app.payment2.PaymentViewModel paymentViewModel2 = (app.payment2.PaymentViewModel) this.host;
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                paymentViewModel2.productsState.emit(resource);
                paymentViewModel2.priceState.emit(new Resource<>(new Pair<>(str3, str4)));
                return;
        }
    }
}
