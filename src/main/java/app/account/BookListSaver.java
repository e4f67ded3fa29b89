package app.account;

import com.elritix.data.network.model.BookModel;

import app.data.AppDataAccessor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import mapping.EntityMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Converts fetched book models to entities and stores them. The flag is passed unchanged to
 * syncRecords.
 */
public final class BookListSaver implements Consumer<Object> {
    public final HistoryRepository repository;
    public final boolean flag;

    @Override
    public final void accept(Object item) {
        HistoryRepository repository = this.repository;
        boolean flag = this.flag;
        List<BookModel> it = (List<BookModel>) item;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        AppDataAccessor database = repository.getContainer().database;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Every model is mapped first so that syncRecords writes the whole batch in one call. An
        // empty list still calls syncRecords with no entities.
        List entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (BookModel model : it) {
            entities.add(EntityMapper.mapBookModel(model));
        }
        Objects.requireNonNull(database);
        database.holder.database.bookDao().syncRecords(entities, flag);
    }

    public BookListSaver(HistoryRepository historyRepository, boolean z5) {
        this.repository = historyRepository;
        this.flag = z5;
    }
}
