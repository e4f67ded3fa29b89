/*
 * Serves as a single RxJava Consumer and Function whose kind field picks which branch of accept or
 * apply runs, with owner holding whatever that branch needs (a fragment, repository, view model,
 * subject, emitter or captured value). Consumer branches push results into UI widgets, Room
 * tables, subjects, WorkManager data or a Single emitter; function branches map a stream value
 * into a new value or a follow-up Single/Completable. One instance serves one kind, so the owner's
 * runtime type must match what that kind's branch casts to, or the cast throws.
 */
package app.content2;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import mappers.ModelMappers;
import androidx.core.content.ContextCompat;
import androidx.work.Data;

import api.service.ReaderApi;

import app.account.ActSplashRepository;
import app.account.HistoryRepository;
import app.account.LocalUserRepository;
import app.account.UserSessionManager;
import app.billing.SkuItem;
import app.binding.FeedBackBinding;
import app.bookshelf.CloudReadLogSyncTask;
import app.catalog.CatalogViewModel;
import app.data.AppDataAccessor;
import app.db.entity.BookInfo;
import app.db.entity.BookLabel;
import app.db.entity.PopupAct;
import entity.CloudReadLog;
import app.home.HomeFragment;
import app.listeners.VideoPlayerViewModel;
import app.model.Message;
import app.model.PaymentResult;
import app.model.PurchaseProduct;
import app.model.ReadLog;
import app.model.ShareUnlockMessage;
import app.model.UserBadge;
import app.model.VipDailyRewards;
import app.payment.ShareViewModel;
import app.payment2.CompleteOrder;
import app.payment2.ProductSku;
import prefs.AppPrefs;
import resource.Resource;
import resource.ResourceStatus;
import ui.textevent.TextViewAfterTextChangeEvent;

import bookshelf.BookShelfSyncMapper;

import app.db.entity.BookShelfEntry;
import com.lorsania.app.fragments.rewards.RewardEvent;
import com.lorsania.app.fragments.rewards.RewardEvent2;
import com.elritix.common.network.model.ImageModel;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.network.model.PopupActListModel;
import com.elritix.data.network.model.PopupActModel;
import com.elritix.data.network.model.ReadLogItemModel;

import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// One callback object for many call sites; kind selects the handler that runs.
// The library callbacks that R8 had merged in here (Crashlytics' analytics connector, the
// transport event store's cursor, the keyboard content receiver, ExoPlayer's listener events) are
// the served libraries' own again. Kinds whose lines now stand in their owners are not repeated:
// the feedback detail states (FeedBackDetailFragment), the exchange header (ExchangeFragment's
// header observer), the campaign splash (SplashRecommendScreen.showOperation), the main screen's
// stored operation (MainActivity) and the library load (LibraryViewModel).
public final class CallbackDispatcher implements Consumer<Object>, Function<Object, Object> {
    /**
     * Selects the branch in both accept and apply; a value with no matching case in one method
     * falls to that method's default branch.
     */
    public final int kind;
    /**
     * Captured context for the selected branch; each branch casts it to its own type, so it must
     * be built with the matching type.
     */
    public final Object owner;

    @Override
    public final void accept(final Object o) {
        // Kinds absent from the switch, including any kind meant only for apply, reach the default
        // branch and cast owner to HomeFragment.
        final int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 28: {
                final SubmitFeedBackFragment submitFeedBackFragment = (SubmitFeedBackFragment) this.owner;
                final TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent) o;
                // Kotlin's parameter check throws if the fragment is null, before any view work.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitFeedBackFragment, "this$0");
                final CharSequence editable = textViewAfterTextChangeEvent.getEditable();
                int length;
                // A null editable counts as zero characters, which keeps the counter at "0/500"
                // and the submit button dimmed.
                if (editable != null) {
                    length = editable.length();
                }
                else {
                    length = 0;
                }
                // The counter reads "count/500"; for 37 characters it is "37/500", and length
                // minus 4 gives 2, so only the "37" part is colored.
                final String countText = String.format("%s/500", length);
                final SpannableStringBuilder text = new SpannableStringBuilder(countText);
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(submitFeedBackFragment.requireContext(),
                        com.lorsania.app.R.color.colorAccent)), 0, countText.length() - 4, 18);
                final FeedBackBinding mBinding5 = submitFeedBackFragment.getBinding();
                mBinding5.editCount.setText(text);
                // Full opacity only when at least one character is entered, otherwise 0.4 signals
                // that submitting is not ready.
                mBinding5.submit.setAlpha((length > 0) ? 1.0f : 0.4f);
                return;
            }
            case 20: {
                final ActSplashRepository actSplashRepository = (ActSplashRepository) this.owner;
                final PopupActListModel popupActListModel = (PopupActListModel) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actSplashRepository, "this$0");
                final AppDataAccessor database = actSplashRepository.getStore().database;
                final Iterable popupActs = popupActListModel.getList();
                // Presizes the list to the source's size when it is a Collection, else to 10.
                final ArrayList<PopupAct> list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(popupActs, 10));
                for (final PopupActModel popupActModel : (Iterable<PopupActModel>) popupActs) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupActModel, "<this>");
                    list3.add(new PopupAct(popupActModel.getId(), popupActModel.getPopPosition(), popupActModel.getTitle(),
                            popupActModel.getDesc(), popupActModel.getImage(), popupActModel.getUrl(), popupActModel.getStartTime(),
                            popupActModel.getEndTime(), popupActModel.getIcon(), ArraysKt.joinToString(popupActModel.getCancelRectF(), ",", "", "", -1, "...", null),
                            ArraysKt.joinToString(popupActModel.getConfirmRectF(), ",", "", "", -1, "...", null), popupActModel.getDisplayTime()));
                }
                // The DAO's flush runs before insertAll, so whatever flush does to existing rows
                // happens before the new popup list is written.
                Objects.requireNonNull(database);
                database.primary.database.popupActDao().flush();
                database.primary.database.popupActDao().insertAll(list3);
                return;
            }
            case 25: {
                final Ref.ObjectRef outputData = (Ref.ObjectRef) this.owner;
                final VipDailyRewards vipDailyRewards = (VipDailyRewards) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outputData, "$outputData");
                // A one-element array of key/value pairs feeds the builder loop below, which puts
                // each pair into the WorkManager Data.
                final Pair[] array5 = new Pair[1];
                // Packs the reward as "reward,premiumName,desc"; for example, 50, coins and a
                // description give "50,coins,...". Readers must split on commas in that order.
                final String output = vipDailyRewards.getReward() + "," + vipDailyRewards.getPremiumName() + "," + vipDailyRewards.getDesc();
                array5[0] = new Pair<>("OUTPUT_STR", output);
                final Data.Builder builder = new Data.Builder();
                while (i < 1) {
                    final Pair pair = array5[i];
                    ++i;
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
                // Writes the built Data into the captured reference so the surrounding caller can
                // read it after this consumer runs.
                outputData.element = builder.build();
                return;
            }
            case 24: {
                final ReaderApi readerApi = (ReaderApi) this.owner;
                // The incoming set is not used; any emission simply triggers a progress reset.
                final Set set = (Set) o;
                readerApi.resetProgress();
                return;
            }
            case 19: {
                final SingleEmitter action = (SingleEmitter) this.owner;
                final MessageModel messageModel = (MessageModel) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                x3.a_2.k(messageModel, "it");
                // Completes the emitter's Single with the model converted through
                // AppPrefs.toMessage; a Single takes only its first result.
                action.onSuccess(AppPrefs.toMessage(messageModel));
                return;
            }
            case 11: {
                final ShareViewModel shareViewModel = (ShareViewModel) this.owner;
                final Throwable t = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareViewModel, "this$0");
                final Subject<Resource<ShareUnlockMessage>> shareResultState = shareViewModel.getShareResultState();
                x3.a_2.k(t, "it");
                // The throwable is mapped to an error model for both the code and the description,
                // which become a Failure resource on the share result subject.
                final int code = ModelMappers.errorModel(t).getCode();
                final String desc = ModelMappers.errorModel(t).getDesc();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(desc, "desc");
                shareResultState.onNext(new Resource<>(new ResourceStatus.Failure(code, desc)));
                return;
            }
            case 8: {
                final CatalogViewModel catalogViewModel = (CatalogViewModel) this.owner;
                final app.model.User user2 = (app.model.User) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalogViewModel, "this$0");
                ((Subject) (Object) catalogViewModel.getStateEvents()).onNext(user2);
                return;
            }
            case 5: {
                ((Subject) this.owner).onNext(o);
                return;
            }
            default: {
                // Only checks the fragment and badge for null; no further work is done with the
                // badge.
                final HomeFragment homeFragment = (HomeFragment) this.owner;
                final UserBadge userBadge = (UserBadge) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                x3.a_2.k(userBadge, "it");
                return;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        // An unlisted kind takes the default branch, which treats owner as a possibly null
        // BookInfo fallback.
        switch (this.kind) {
            case 22: {
                final LocalUserRepository localUserRepository = (LocalUserRepository) this.owner;
                final List list4 = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localUserRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list4, "it");
                final UserSessionManager container = localUserRepository.container;
                // Whether data for the current user level is cached is read once here and passed
                // to the sync mapper.
                final boolean cached = container.cache.isCached(container.getUserLevel());
                final UserSessionManager container2 = localUserRepository.container;
                final AppDataAccessor database2 = container2.database;
                final int userLevel = container2.getUserLevel();
                // History rows are read from the database now, when apply runs, not when the
                // returned stream is subscribed.
                final Single history = Single.just(ModelMappers.nonNull(database2.primary.database.historyDao().getRecords(userLevel)));
                // history.ConverterRegistry kind 29 (ChapterDetailNewModel) cannot take these rows: the merged
                // shelf's books (list4) go up as book entries, paired with the history rows.
                final Function<Object, Object> converter = rows -> new kotlin.Pair<>(rows, ((List<BookShelfEntry>) list4).stream().filter(e -> e.bookId > 0).map(e -> new com.elritix.data.network.request.BookShelfSyncBookModel(e.bookId, e.order, e.orderFile, e.top)).collect(java.util.stream.Collectors.toList()));
                final Single converted = history.map(converter);
                final BookShelfSyncMapper syncMapper = new BookShelfSyncMapper(localUserRepository, cached);
                // Returns a Completable: the pair of history rows and book models goes to
                // BookShelfSyncMapper, which decides the final sync.
                return converted.flatMapCompletable(syncMapper);
            }
            case 21: {
                final HistoryRepository historyRepository = (HistoryRepository) this.owner;
                final PaginationModel paginationModel = (PaginationModel) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paginationModel, "list");
                final AppDataAccessor database3 = historyRepository.getContainer().database;
                final Iterable readLogs = paginationModel.getData();
                final ArrayList<CloudReadLog> list6 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(readLogs, 10));
                for (final ReadLogItemModel readLogItemModel : (Iterable<ReadLogItemModel>) readLogs) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readLogItemModel, "<this>");
                    ImageModel bookCover;
                    CloudReadLog record;
                    // Each remote read log becomes a CloudReadLog; a missing cover yields a null
                    // label instead of failing.
                    record = new CloudReadLog(readLogItemModel.getBookId(), readLogItemModel.getBookName(),
                            readLogItemModel.getChapterId(), readLogItemModel.getChapterTitle(), readLogItemModel.getChapterCode(),
                            readLogItemModel.getPosition(), readLogItemModel.getReadTime(),
                            (bookCover = readLogItemModel.getBookCover()) != null ? new BookLabel(bookCover.getVert()) : null);
                    list6.add(record);
                }
                // The user level is read after conversion and passed into the sync task together
                // with the converted rows.
                final int userLevel2 = historyRepository.getContainer().getUserLevel();
                Objects.requireNonNull(database3);
                // An empty insertion-ordered set is handed to the transactional task and returned
                // afterwards, so callers receive whatever the task put into it, in the order it
                // was added.
                final LinkedHashSet value3 = new LinkedHashSet<>();
                database3.primary.database.runInTransaction(new CloudReadLogSyncTask(database3, list6, userLevel2, value3));
                return value3;
            }
            case 10: {
                final Iterable products = (List) this.owner;
                final Iterable skuItems = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "$products");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuItems, "skuItems");
                // Builds an id-to-SKU map; if two SKUs share an id, toMap keeps the later one.
                final ArrayList list6 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skuItems, 10));
                for (final SkuItem skuItem : (Iterable<SkuItem>) skuItems) {
                    final String id = skuItem.getId();
                    list6.add(new Pair(id, skuItem));
                }
                final Map map = MapsKt.toMap(list6);
                final ArrayList list7 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                // Output follows the products' order; for products A and B with only A's SKU
                // loaded, the result is A paired with its SKU and B paired with null.
                for (final PurchaseProduct purchaseProduct : (Iterable<PurchaseProduct>) products) {
                    list7.add(new ProductSku(purchaseProduct, (SkuItem) map.get(purchaseProduct.getId())));
                }
                return list7;
            }
            case 9: {
                final CompleteOrder completeOrder = (CompleteOrder) this.owner;
                final PaymentResult paymentResult = (PaymentResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completeOrder, "$order");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentResult, "it");
                // Records the order's channel as the result's remark before wrapping it as a
                // Resource.
                paymentResult.setRemark(completeOrder.getChannel());
                return new Resource<>(paymentResult);
            }
            case 7: {
                final VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) this.owner;
                final ReadLog readLog = (ReadLog) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readLog, "it");
                ((Subject) (Object) videoPlayerViewModel.getDetailSubject()).onNext(readLog);
                // Builds the play source for the log's chapter with 0 and all three flags false.
                return videoPlayerViewModel.buildPlaySource(readLog.getChapterId(), 0, false, false, false);
            }
            case 6: {
                final RewardEvent2.SelectDay selectDay = (RewardEvent2.SelectDay) this.owner;
                final Message message = (Message) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectDay, "$intent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "it");
                // The message content is ignored; the event carries only the day chosen in the
                // captured intent.
                return new RewardEvent.SelectIndexEvent(selectDay.getDay());
            }
            default: {
                final BookInfo bookInfo = (BookInfo) this.owner;
                final Throwable t = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "it");
                // Recovers from the error with the captured book when one exists; with a null book
                // the original error is emitted again.
                return bookInfo != null ? Single.just(bookInfo) : Single.error(t);
            }
        }
    }

    /**
     * Argument order is owner first, then kind; the pair fixes the branch for the object's
     * lifetime since both fields are final.
     */
    public CallbackDispatcher(final Object o, final int n) {
        this.kind = n;
        this.owner = o;
    }
}
