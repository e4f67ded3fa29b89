/*
 * Writes a payment-channels model as JSON plus a save time under keys built from the user value
 * and mark, then emits the model once and completes. Writing first means a subscriber reading the
 * cache on that emission finds the new entry.
 */
package x7;

import com.elritix.data.network.model.PaymentChannelsModel;
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter;

import app.account.PurchaseRepository;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import prefs.PreferenceStore;
import storage.MmkvStore;

/**
 * Stores the payment channels the server sent for a mark under the keys PaymentChannelsLoader
 * reads (model and time, per user and mark), then hands them on and ends the stream. kind is the
 * loader's selector; the channel loader passes 1.
 */
public final class ChannelCacheWriter implements Consumer<PaymentChannelsModel> {
    public final PurchaseRepository repository;
    public final String mark;
    public final FlowableEmitter<PaymentChannelsModel> emitter;
    public final int kind;

    public ChannelCacheWriter(PurchaseRepository repository, String mark, FlowableEmitter<PaymentChannelsModel> emitter, int kind) {
        this.repository = repository;
        this.mark = mark;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(PaymentChannelsModel model) {
        PreferenceStore cache = repository.container.cache;
        String userId = String.valueOf(repository.container.getUserLevel());
        // Example: user 42 and mark vip give payment_channel_42_vip and
        // payment_channel_time_42_vip. The adapter is built on each call from the store's Moshi,
        // and a store that is not an MmkvStore fails the cast.
        cache.putString("payment_channel_" + userId + "_" + mark,
                new PaymentChannelsModelJsonAdapter(((MmkvStore) cache.store).getMoshi()).toJson(model));
        cache.putLong("payment_channel_time_" + userId + "_" + mark, System.currentTimeMillis());
        emitter.onNext(model);
        // Completing after one item ends the Flowable, so one writer serves a single load.
        emitter.onComplete();
    }
}
