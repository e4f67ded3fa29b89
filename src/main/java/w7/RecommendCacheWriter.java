/*
 * Writes a section's recommendation list as JSON plus a save time into the preference cache, keyed
 * by prefix, section and user value, then emits the list once and completes. The writes come
 * before the emission, so a subscriber that reacts by reading the cache finds the new entry.
 */
package w7;

import com.squareup.moshi.Types;
import com.elritix.data.network.model.StoreRecommendModel;

import java.util.List;

import app.account.ChannelRepository;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import prefs.PreferenceStore;
import storage.MmkvStore;

/**
 * Stores the store recommendations the server sent for a section under the keys that
 * StoreRecommendLoader reads (list and time, per section and user), then hands them on and ends
 * the stream.
 */
public final class RecommendCacheWriter implements Consumer<List<StoreRecommendModel>> {
    public final ChannelRepository repository;
    public final int section;
    public final FlowableEmitter<List<StoreRecommendModel>> emitter;

    public RecommendCacheWriter(ChannelRepository repository, int section, FlowableEmitter<List<StoreRecommendModel>> emitter) {
        this.repository = repository;
        this.section = section;
        this.emitter = emitter;
    }

    @Override
    public void accept(List<StoreRecommendModel> blocks) {
        PreferenceStore cache = repository.container.cache;
        // getUserLevel() is turned into text for the key, so each user value gets its own entry.
        String userId = String.valueOf(repository.container.getUserLevel());
        String prefix = cache.getPrefix();
        // Serialises through the Moshi of the cache's store, which must be an MmkvStore or the
        // cast throws ClassCastException.
        String json = ((MmkvStore) cache.store).getMoshi()
                .adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).toJson(blocks);
        // Example: prefix P, section 3 and user 42 give P:store_recommend_new_type3_42; the time
        // key differs only by _time.
        cache.putString(prefix + ":store_recommend_new_type" + section + "_" + userId, json);
        cache.putLong(prefix + ":store_recommend_new_type_time" + section + "_" + userId, System.currentTimeMillis());
        emitter.onNext(blocks);
        // Completing after one item ends the Flowable, so one writer serves a single load.
        emitter.onComplete();
    }
}
