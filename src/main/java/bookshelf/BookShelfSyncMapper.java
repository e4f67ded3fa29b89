package bookshelf;

import component.ApiComponent;

import com.squareup.moshi.Moshi;
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter;
import com.elritix.data.network.request.BookShelfSyncListModel;
import com.elritix.data.network.request.BookShelfSyncListModelJsonAdapter;

import app.account.LocalUserRepository;
import app.api.ApiService;
import io.reactivex.functions.Function;
import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.Single;

import java.util.List;

/**
 * Builds the bookshelf sync request body from a list and sends it with bookShelfSync. The player
 * listener event that R8 had merged in here is ExoPlayer's own.
 */
public final class BookShelfSyncMapper implements Function<Object, Object> {
    public final Object repository;

    public final boolean isFirstPush;

    public BookShelfSyncMapper(Object repository, boolean isFirstPush) {
        this.repository = repository;
        this.isFirstPush = isFirstPush;
    }

    @Override
    public final Object apply(Object value) {
        LocalUserRepository userRepository = (LocalUserRepository) repository;
        boolean firstPush = isFirstPush;
        Pair it = (Pair) value;
        ApiComponent insert = userRepository.container.api;

        List list = (List) it.getSecond();
        // This differs from BookShelfSyncAction kind 1 only in the second argument, which is 1
        // here and 0 there.
        BookShelfSyncListModel model = new BookShelfSyncListModel(firstPush, 1, 2, list);
        Moshi moshi = new Moshi.Builder().build();
        RequestBookShelfListModelJsonAdapter adapter = new RequestBookShelfListModelJsonAdapter(moshi);
        Moshi.Builder adapterBuilder = new Moshi.Builder();
        // The list adapter is registered on a second Moshi so that the sync list adapter can
        // resolve the list's BookShelfSyncModel elements through it.
        adapterBuilder.add(BookShelfSyncModel.class, adapter);
        Moshi adapterMoshi = adapterBuilder.build();
        String bookSyncString = new BookShelfSyncListModelJsonAdapter(adapterMoshi).toJson(model);
        RequestBody body = RequestBody.create(bookSyncString, MediaType.get("application/json; charset=utf-8"));
        Single response = ((ApiService) insert.getService()).syncBookshelf(body);
        return response.ignoreElement();
    }
}
