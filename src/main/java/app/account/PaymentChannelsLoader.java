package app.account;

import com.elritix.data.network.model.PaymentChannelsModel;
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import app.api.ApiService;
import app.navigation.NetworkErrorHandler;
import app.navigation.ViewModelTransformer;
import fi.Emitter;
import fi.PaymentSource;
import fi.SourceEmitter;
import fi.SourceOnSubscribe;
import fj.Pair;
import gj.PremiumResources;
import ki.ResultConsumer;
import app.reactive.ErrorFilterCompletable;
import app.reactive.SingleToCompletable;
import qi.CreateSource;
import regex.StringUtils;
import prefs.PreferenceStore;
import ui.ChapterObservable;
import ui.ErrorPeekSource;
import storage.MmkvStore;
import x3.Intrinsics;
import x7.ChannelCacheWriter;

/**
 * The constructor sets the role. The repository, mark and flag make the source that loads payment
 * channels for a mark. The cached model, flag and emitter make the error consumer for a failed
 * reload. In each role, owner and argument hold different types.
 */
public final class PaymentChannelsLoader implements SourceOnSubscribe, ResultConsumer {
    public final Object owner;
    public final boolean forceRefresh;
    public final Object argument;

    @Override
    public final void subscribe(SourceEmitter emitter) throws IOException {
        PurchaseRepository this$0 = (PurchaseRepository) this.owner;
        String mark = (String) this.argument;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mark, "$mark");
        DataContainer container = this$0.container;
        PreferenceStore cache = container.cache;
        // The cache keys hold the user level and the mark, so each pair has its own entry. Level 3
        // with mark "m" reads "payment_channel_3_m" and "payment_channel_time_3_m".
        String userId = String.valueOf(container.getUserLevel());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(userId, "userId");
        String json = cache.getString("payment_channel_" + userId + "_" + mark);
        boolean blank = StringUtils.isBlank(json);
        int hasChannels = 0;
        Pair pair;
        if (blank) {
            pair = new Pair<>(0L, null);
        } else {
            long savedAt = cache.getLong("payment_channel_time_" + userId + "_" + mark);
            PaymentChannelsModel model = (PaymentChannelsModel) new PaymentChannelsModelJsonAdapter(((MmkvStore) cache.store).getMoshi())
                    .fromJson(json);
            // JSON that parses to null is replaced by a default model. It keeps the saved time and
            // counts as cached for the check below.
            PaymentChannelsModel model1 = model == null ? new PaymentChannelsModel(null, false, 3, null) : model;
            pair = new Pair<>(savedAt, model1);
        }
        long longValue = ((Number) pair.first).longValue();
        PaymentChannelsModel cached = (PaymentChannelsModel) pair.second;
        if (cached != null) {
            Collection channels = cached.channels;
            if (channels != null && !channels.isEmpty()) {
                hasChannels = 1;
            }
        }
        // Cached channels go out first, but only when there are some. A network reload may still
        // follow, so subscribers can receive two values.
        if (hasChannels != 0) {
            emitter.onNext(cached);
        }
        long cacheDuration = this$0.cacheDuration;
        // The cache ends the load only when all of these hold: the time passes the check, the time
        // is within cacheDuration of now, a model exists, and no refresh is forced. Saved at
        // 1,000,000 ms with a duration of 60,000, it stays valid through 1,060,000 ms.
        if (com.bumptech.glide.g_2.a(longValue) && longValue + cacheDuration >= System.currentTimeMillis() && cached != null && !forceRefresh) {
            emitter.onComplete();
        } else {
            // Reload from the network; on failure accept() decides between the cached channels and the error
            PaymentSource request = ((ApiService) this$0.container.api.service).getChannelList();
            ViewModelTransformer transformer = ViewModelTransformer.INSTANCE;
            PaymentSource handled = request.compose(NetworkErrorHandler.INSTANCE);
            ChannelCacheWriter cacheWriter = new ChannelCacheWriter(this$0, mark, emitter, 1);
            ChapterObservable withCache = new ChapterObservable<>(handled, cacheWriter);
            PaymentChannelsLoader fallback = new PaymentChannelsLoader(cached, forceRefresh, emitter);
            ErrorPeekSource withFallback = new ErrorPeekSource<>(withCache, fallback);
            SingleToCompletable completable = new SingleToCompletable<>(withFallback);
            new ErrorFilterCompletable(completable).subscribe();
        }
    }

    @Override
    public final void accept(Object obj) {
        PaymentChannelsModel cached = (PaymentChannelsModel) this.owner;
        boolean forceRefresh = this.forceRefresh;
        Emitter emitter = (SourceEmitter) this.argument;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Collection channels;
        if (cached != null) {
            channels = cached.channels;
        } else {
            channels = null;
        }
        if ((channels != null && !channels.isEmpty() ? 0 : 1) != 0 && forceRefresh) {
            ((CreateSource.CreateEmitter) emitter).onError(it);
        } else {
            emitter.onNext(new PaymentChannelsModel(PremiumResources.INSTANCE, false));
            emitter.onComplete();
        }
    }

    public PaymentChannelsLoader(PaymentChannelsModel paymentChannelsModel, boolean z, SourceEmitter emitter) {
        this.owner = paymentChannelsModel;
        this.forceRefresh = z;
        this.argument = emitter;
    }

    public PaymentChannelsLoader(PurchaseRepository purchaseRepository, String str, boolean z) {
        this.owner = purchaseRepository;
        this.argument = str;
        this.forceRefresh = z;
    }
}
