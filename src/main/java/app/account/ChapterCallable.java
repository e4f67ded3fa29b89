/*
 * Produces a Single<Book> for one id, either from the local book record or from the network. The
 * record is read from bookDao first. A missing, expired, stale or force-refreshed record triggers
 * getBook, whose result goes through ViewModelTransformer and then BookListMapper, and is finally
 * mapped to the domain. On a network error, CallbackDispatcher receives the local record, which
 * may be null, to decide the fallback. Otherwise the cached record is mapped directly.
 */
package app.account;

import app.content2.CallbackDispatcher;
import app.db.entity.BookInfo;
import app.model.Book;
import app.navigation.ViewModelTransformer;
import mapper.BookInfoMapper;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * chapterId is used as the id for both getRecord and getBook.
 */
public final class ChapterCallable implements Callable<Single<Book>> {
    public final LocalUserRepository repository;
    public final int chapterId;
    /**
     * When true, the network is always used, even if the local record is fresh.
     */
    public final boolean forceRefresh;

    public ChapterCallable(LocalUserRepository localUserRepository, int i10, boolean z5) {
        this.repository = localUserRepository;
        this.chapterId = i10;
        this.forceRefresh = z5;
    }

    @Override
    public final Single<Book> call() {
        LocalUserRepository repository = this.repository;
        int chapterId = this.chapterId;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        BookInfo bookInfo = repository.container.database.holder.database.bookDao().getRecord(chapterId);
        // Reload from the network when there is no fresh, valid local copy.
        if (bookInfo == null || System.currentTimeMillis() - (bookInfo.syncTime * 1000) > repository.cacheDurationMs || forceRefresh || bookInfo.stale) {
            Single bookRequest = repository.container.api.getService().getBook(chapterId);
            return bookRequest.compose(ViewModelTransformer.instance).map(new BookListMapper(repository, 1)).onErrorResumeNext(new CallbackDispatcher(bookInfo, 23)).map(info -> BookInfoMapper.toDomain((BookInfo) info));
        }
        // The record is fresh, not stale and not forced, so no request is made.
        return Single.just(bookInfo).map(BookInfoMapper::toDomain);
    }
}
