/*
 * Loads the payment channel list as a Flowable source that can emit a cached copy and then the
 * network result. One class plays two roles with the same fields. Built with a repository, a mark
 * and a refresh flag, it is the source. Built with the cached model, the refresh flag and the
 * emitter, it is the network request's error handler. The cache key combines the user level and
 * the mark, and the stored time is checked against the repository's cacheDuration.
 */
package app.account;

import com.elritix.data.network.model.PaymentChannelsModel;
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import app.navigation.ViewModelTransformer;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import regex.StringUtils;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import x7.ChannelCacheWriter;

public final class PaymentChannelsLoader implements FlowableOnSubscribe<PaymentChannelsModel>, Consumer<Object> {
    /**
     * owner and argument change type with the constructor used: repository and mark for the source
     * role, cached model and emitter for the error role. Calling the other role's method fails on
     * the cast.
     */
    public final Object owner;
    public final boolean forceRefresh;
    public final Object argument;

    @Override
    public final void subscribe(FlowableEmitter emitter) throws IOException {
        PurchaseRepository this$0 = (PurchaseRepository) this.owner;
        String mark = (String) this.argument;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mark, "$mark");
        UserSessionManager container = this$0.container;
        PreferenceStore cache = container.cache;
        // The key uses the user level, whatever the variable is called. Example: level 2 and mark
        // vip give payment_channel_2_vip.
        String userId = String.valueOf(container.getUserLevel());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(userId, "userId");
        String json = cache.getString("payment_channel_" + userId + "_" + mark);
        boolean blank = StringUtils.isBlank(json);
        int hasChannels = 0;
        Pair pair;
        // A blank entry means no cache: time 0 and no model, which can never count as fresh.
        if (blank) {
            pair = new Pair<>(0L, null);
        } else {
            long savedAt = cache.getLong("payment_channel_time_" + userId + "_" + mark);
            PaymentChannelsModel model = new PaymentChannelsModelJsonAdapter(cache.store.getMoshi())
                    .fromJson(json);
            // JSON that parses to null becomes an empty model, so the cached model is non-null
            // whenever the entry is not blank.
            PaymentChannelsModel model1 = model == null ? new PaymentChannelsModel() : model;
            pair = new Pair<>(savedAt, model1);
        }
        long longValue = ((Number) pair.getFirst()).longValue();
        PaymentChannelsModel cached = (PaymentChannelsModel) pair.getSecond();
        if (cached != null) {
            Collection channels = cached.getChannels();
            if (channels != null && !channels.isEmpty()) {
                hasChannels = 1;
            }
        }
        // The cached copy is emitted only when it has channels. A model with no channels is held
        // back but still counts in the freshness check below.
        if (hasChannels != 0) {
            emitter.onNext(cached);
        }
        long cacheDuration = this$0.cacheDuration;
        // Example: a copy saved at 1,000,000 ms with a 600,000 ms duration is fresh until
        // 1,600,000 ms. Until then the stream completes without a request, even when the cached
        // model had no channels and nothing was emitted.
        if (longValue > 0 && longValue + cacheDuration >= System.currentTimeMillis() && cached != null && !forceRefresh) {
            emitter.onComplete();
        } else {
            // Reload from the network; on failure accept() decides between the cached channels and the error
            Single<PaymentChannelsModel> request = this$0.container.api.getService().getChannelList();
            // The ChannelCacheWriter handles success, and a second instance of this class in its
            // error role handles failure. The chain then drops the value and swallows errors, so
            // only those two handlers signal the emitter, and the subscription is not kept.
            ChannelCacheWriter cacheWriter = new ChannelCacheWriter(this$0, mark, emitter, 1);
            PaymentChannelsLoader fallback = new PaymentChannelsLoader(cached, forceRefresh, emitter);
            request.compose(ViewModelTransformer.instance).doOnSuccess(cacheWriter).doOnError(fallback)
                    .ignoreElement().onErrorComplete().subscribe();
        }
    }

    /**
     * Handles a failed request. The error is passed on only when the cached model has no channels
     * and the refresh was forced. Otherwise an empty channel model is emitted and the stream
     * completes. Example: cached channels with forceRefresh true were already emitted, and the
     * empty model follows them.
     */
    @Override
    public final void accept(Object obj) {
        PaymentChannelsModel cached = (PaymentChannelsModel) this.owner;
        boolean forceRefresh = this.forceRefresh;
        FlowableEmitter emitter = (FlowableEmitter) this.argument;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Collection channels;
        if (cached != null) {
            channels = cached.getChannels();
        } else {
            channels = null;
        }
        if ((channels != null && !channels.isEmpty() ? 0 : 1) != 0 && forceRefresh) {
            // tryOnError drops the error if the stream is already cancelled.
            emitter.tryOnError(it);
        } else {
            emitter.onNext(new PaymentChannelsModel(CollectionsKt.emptyList(), false));
            emitter.onComplete();
        }
    }

    /**
     * Error role: cached may be null.
     */
    public PaymentChannelsLoader(PaymentChannelsModel paymentChannelsModel, boolean z, FlowableEmitter emitter) {
        this.owner = paymentChannelsModel;
        this.forceRefresh = z;
        this.argument = emitter;
    }

    /**
     * Source role: the mark selects the cache entry.
     */
    public PaymentChannelsLoader(PurchaseRepository purchaseRepository, String str, boolean z) {
        this.owner = purchaseRepository;
        this.argument = str;
        this.forceRefresh = z;
    }
}
