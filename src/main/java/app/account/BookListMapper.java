/*
 * Parses or stores book data inside an RxJava chain, with `kind` choosing the branch. Kind 0 reads
 * a response body as a JSON list of CloudBookModel, using the Moshi instance held by the owner's
 * cache store. Every other kind converts a BookModel to a BookInfo row, inserts it through the
 * book DAO and returns it.
 */
package app.account;

import com.squareup.moshi.Types;
import com.elritix.data.network.model.BookModel;

import prefs.PreferenceStore;
import app.db.entity.BookInfo;
import mapping.EntityMapper;
import cloudmodel.CloudBookModel;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class BookListMapper implements io.reactivex.functions.Function {
    /**
     * Picks the branch in apply. Only 0 is tested, so any other value, negative ones included,
     * takes the book-insert path.
     */
    public final int kind;

    public BookListMapper(LocalUserRepository localUserRepository, int kind) {
        this.kind = kind;
        this.owner = localUserRepository;
    }

    public final LocalUserRepository owner;

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                LocalUserRepository this$0 = this.owner;
                ResponseBody responseBody = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(responseBody, "it");
                PreferenceStore preferenceStore = this$0.container.cache;
                // string() reads the whole body into memory and can throw IOException, which apply
                // declares. A body can be read this way only once.
                String rawJson = responseBody.string();
                Objects.requireNonNull(preferenceStore);
                Intrinsics.checkNotNullParameter(rawJson, "json");
                List<CloudBookModel> cloudBookModels = (List) preferenceStore.store.getMoshi().adapter(Types.newParameterizedType(List.class, CloudBookModel.class)).fromJson(rawJson);
                // Moshi returns null for a JSON null, so the empty Kotlin list is returned in that
                // case and downstream never receives null.
                return cloudBookModels == null ? EmptyList.INSTANCE : cloudBookModels;
            default:
                LocalUserRepository this$02 = this.owner;
                BookModel it = (BookModel) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The book is stored as the book table's row, and that row is the result.
                BookInfo book = EntityMapper.mapBookModel(it);
                // The insert runs before the row is returned, so an exception from it ends the
                // stream with an error instead of emitting the book.
                this$02.container.database().bookDao().insertRecord(book);
                return book;
        }
    }
}
