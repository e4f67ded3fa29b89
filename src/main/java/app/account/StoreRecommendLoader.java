/*
 * Loads store recommendations for one section as a Flowable source. It emits a cached list first
 * when allowed, then refreshes from the network. The section comes from the given type, or from
 * the cache's current section when the type is null. Cache keys combine the store prefix, the
 * section and the user level. A forced refresh uses the repository's retryDelay as the freshness
 * window instead of cacheDuration.
 */
package app.account;

import com.squareup.moshi.Types;
import com.elritix.data.network.model.StoreRecommendModel;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.api.ApiService;
import app.navigation.ViewModelTransformer;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import kotlin.Pair;
import regex.StringUtils;
import prefs.PreferenceStore;
import w7.CachedErrorConsumer;
import w7.RecommendCacheWriter;
import kotlin.jvm.internal.Intrinsics;

public final class StoreRecommendLoader implements FlowableOnSubscribe<List<StoreRecommendModel>> {
    public final Integer type;
    public final ChannelRepository repository;
    public final boolean forceRefresh;
    public final int isNewUser;

    public StoreRecommendLoader(Integer num, ChannelRepository channelRepository, boolean z, int i) {
        this.type = num;
        this.repository = channelRepository;
        this.forceRefresh = z;
        this.isNewUser = i;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) throws IOException {
        Integer num = this.type;
        ChannelRepository this$0 = this.repository;
        boolean forceRefresh = this.forceRefresh;
        int isNewUser = this.isNewUser;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int intValue;
        // The resolved section is used for the cache key, the request and the cache writer alike.
        if (num != null) {
            intValue = num;
        } else {
            intValue = this$0.container.cache.getSection();
        }
        UserSessionManager container = this$0.container;
        PreferenceStore cache = container.cache;
        String userId = String.valueOf(container.getUserLevel());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(userId, "userId");
        String prefix = cache.getPrefix();
        // Example: prefix p, section 3 and user level 2 give p:store_recommend_new_type3_2.
        String json = cache.getString(prefix + ":store_recommend_new_type" + intValue + "_" + userId);
        boolean blank = StringUtils.isBlank(json);
        int notEmpty = 0;
        Pair pair;
        // No entry gives time 0 and no list, which never counts as fresh.
        if (blank) {
            pair = new Pair<>(0L, null);
        } else {
            List list = (List) cache.store.getMoshi()
                    .adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class))
                    .fromJson(json);
            pair = new Pair<>(cache.getLong(prefix + ":store_recommend_new_type_time" + intValue + "_" + userId), list);
        }
        long longValue = ((Number) pair.getFirst()).longValue();
        Collection cached = (List) pair.getSecond();
        // Cached entries are shown only when the list is non-empty and no refresh was forced.
        if ((cached != null && !cached.isEmpty() ? 0 : 1) == 0 && !forceRefresh) {
            emitter.onNext(cached);
        }
        // Example: a list saved at 1,000,000 ms with a 30,000 ms retryDelay and a forced refresh
        // completes at 1,020,000 ms with no request and no emission, because the cache was not
        // shown.
        long duration = forceRefresh ? this$0.retryDelay : this$0.cacheDuration;
        // Completing needs a saved time, a non-empty cached list and a time inside the window, so
        // an empty cached list always leads to a request.
        if (longValue > 0 && longValue + duration >= System.currentTimeMillis()
                && (cached == null || cached.isEmpty() ? 1 : notEmpty) == 0) {
            emitter.onComplete();
        } else {
            Single<List<StoreRecommendModel>> request = ((ApiService) this$0.container.api.getService()).getIndexRecommend(intValue, isNewUser);
            // The new-user flag goes only into the request; the cache read above ignores it.
            RecommendCacheWriter cacheWriter = new RecommendCacheWriter(this$0, intValue, emitter);
            // The cached list, possibly null, goes to the error consumer. The chain swallows the
            // value and errors, so only the writer and this consumer signal the emitter.
            CachedErrorConsumer errorConsumer = new CachedErrorConsumer(cached, emitter, 5);
            request.compose(ViewModelTransformer.instance).doOnSuccess(cacheWriter).doOnError(errorConsumer)
                    .ignoreElement().onErrorComplete().subscribe();
        }
    }
}
