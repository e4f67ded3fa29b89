/*
 * Handles two steps for LocalUserRepository, with `kind` choosing the branch. Kind 0 lets a Book
 * through only while the user's shelf count is under 100, and otherwise returns a failed Single.
 * Any other kind parses a response body into the cloud bookshelf model, using an adapter built on
 * the cache store's Moshi instance.
 */
package app.account;

import com.elritix.data.network.model.CloudBookDataModelJsonAdapter;

import prefs.PreferenceStore;
import app.data.AppDataAccessor;
import app.error.CodedException;
import app.model.Book;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Objects;

public final class CloudBookParser implements Function<Object, Object> {
    public final int kind;

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                LocalUserRepository this$0 = this.owner;
                Book it = (Book) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                UserSessionManager userSessionManager = this$0.container;
                AppDataAccessor appDataAccessor = userSessionManager.database;
                int userLevel = userSessionManager.getUserLevel();
                // The number of books (positive ids) on the user's shelf.
                Integer shelfCount = appDataAccessor.primary.db.bookShelfDao().getColorAt(userLevel);
                // A null count is treated as 0. At 100 or more, the Book becomes a failed Single
                // with code -3: for example, 99 passes and 100 fails. Because a Single is
                // returned, callers must flatMap this function rather than map it.
                if ((shelfCount == null ? 0 : shelfCount.intValue()) >= 100) {
                    return Single.error(new CodedException(-3, "ERROR_BOOKSHELF_FULL"));
                }
                return Single.just(it);
            default:
                LocalUserRepository this$02 = this.owner;
                ResponseBody it2 = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                PreferenceStore preferenceStore = this$02.container.cache;
                // Reading the body consumes it and can throw IOException, which apply declares.
                String rawJson = it2.string();
                Objects.requireNonNull(preferenceStore);
                Intrinsics.checkNotNullParameter(rawJson, "json");
                // The adapter's result is returned as it is, and no empty fallback is applied,
                // unlike the list parse in BookListMapper.
                return new CloudBookDataModelJsonAdapter(preferenceStore.store.getMoshi()).fromJson(rawJson);
        }
    }

    public CloudBookParser(LocalUserRepository localUserRepository, int kind) {
        this.kind = kind;
        this.owner = localUserRepository;
    }

    public final LocalUserRepository owner;
}
