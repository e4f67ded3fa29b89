package bookshelf;

import component.ApiComponent;

import com.squareup.moshi.Moshi;
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter;
import com.elritix.data.network.request.BookShelfSyncListModel;
import com.elritix.data.network.request.BookShelfSyncListModelJsonAdapter;

import app.account.LocalUserRepository;
import app.api.ApiService;
import app.reactive.SingleToCompletable;
import functions.ResultFunction;
import model.RequestBookShelfListModel;
import io.reactivex.Single;

import java.util.List;

/**
 * Builds the bookshelf sync request body from a list and sends it with bookShelfSync. g() calls
 * onSyncStarted and then onSyncCompleted on the listener, in that order.
 */
public final class BookShelfSyncMapper implements o9.o_2.a_2, ResultFunction {
    public final Object repository;

    public final boolean isFirstPush;

    public BookShelfSyncMapper(Object repository, boolean isFirstPush) {
        this.repository = repository;
        this.isFirstPush = isFirstPush;
    }

    @Override
    public final void g(Object listener) {
        ((EventBatch) listener).onSyncStarted();
        ((EventBatch) listener).onSyncCompleted();
    }

    @Override
    public final Object apply(Object value) {
        LocalUserRepository userRepository = (LocalUserRepository) repository;
        boolean firstPush = isFirstPush;
        fj.g_2 it = (fj.g_2) value;
        ApiComponent insert = userRepository.store.apiComponent;

        List list = (List) it.s;
        // This differs from BookShelfSyncAction kind 1 only in the second argument, which is 1
        // here and 0 there.
        BookShelfSyncListModel model = new BookShelfSyncListModel(firstPush, 1, 2, list);
        Moshi.Builder builder = new Moshi.Builder();
        Moshi moshi = new Moshi(builder);
        RequestBookShelfListModelJsonAdapter adapter = new RequestBookShelfListModelJsonAdapter(moshi);
        Moshi.Builder adapterBuilder = new Moshi.Builder();
        // The list adapter is registered on a second Moshi so that the sync list adapter can
        // resolve RequestBookShelfListModel through it.
        adapterBuilder.add(RequestBookShelfListModel.class, adapter);
        Moshi adapterMoshi = new Moshi(adapterBuilder);
        String bookSyncString = new BookShelfSyncListModelJsonAdapter(adapterMoshi).toJson(model);
        jk.b0_2 body = jk.b0_2.a.a(bookSyncString, jk.u_2.f.b("application/json; charset=utf-8"));
        Single response = ((ApiService) insert.serverComponent).bookShelfSync(body);
        return new SingleToCompletable<>(response);
    }
}
