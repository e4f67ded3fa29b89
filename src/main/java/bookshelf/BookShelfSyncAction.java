package bookshelf;

import component.ApiComponent;

import com.squareup.moshi.Moshi;
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter;
import com.elritix.data.network.model.MotionMenuModel;
import com.elritix.data.network.request.BookShelfSyncListModel;
import com.elritix.data.network.request.BookShelfSyncListModelJsonAdapter;

import app.account.LocalUserRepository;
import app.account.SyncResponseHandler;
import app.api.ApiService;
import app.banner.BannerViewModel;
import resource.Resource;
import functions.ResultConsumer;
import functions.ResultFunction;
import model.RequestBookShelfListModel;
import payment.PaymentSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One class covers several roles, chosen by kind. In apply, kind 1 uploads the bookshelf and every
 * other kind falls back to cached menu items on error. In accept, every kind delivers a Resource
 * to a BannerViewModel.
 */
public final class BookShelfSyncAction implements o9.o_2.a_2, ResultFunction, ResultConsumer {
    public final int kind;

    public final Object target;

    public final boolean isFirstPush;

    public BookShelfSyncAction(Object target, boolean isFirstPush, int kind) {
        this.kind = kind;
        this.target = target;
        this.isFirstPush = isFirstPush;
    }

    /**
     * Fixes kind at 3. apply treats 3 as the fallback branch, and accept has only one branch, so
     * it always runs.
     */
    public BookShelfSyncAction(boolean isFirstPush, BannerViewModel target) {
        this.kind = 3;
        this.isFirstPush = isFirstPush;
        this.target = target;
    }

    @Override
    public final void g(Object listener) {
        // Every kind calls onRefresh.
        switch (kind) {
            default:
                ((EventBatch) listener).onRefresh();
                break;
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default: {
                List list = (List) target;
                boolean firstPush = isFirstPush;
                Throwable e = (Throwable) value;
                // Falls back to the cached menu items unless this is the first push.
                if (list != null && !list.isEmpty() && !firstPush) {
                    Collection destination = new ArrayList(gj.m_2.P(list, 10));

                    for (Object item : list) {
                        MotionMenuModel it = (MotionMenuModel) item;
                        destination.add(androidx.compose.ui.platform.a0_2.g0(it));
                    }

                    // With cached items present and no first push, subscribers get these items as
                    // a success and never see e.
                    PaymentSource result = PaymentSource.just((List) destination);
                    return result;
                }
                // A null or empty list, or a first push, passes the original throwable on
                // unchanged.
                PaymentSource failure = PaymentSource.error(e);
                return failure;
            }
            case 1: {
                LocalUserRepository userRepository = (LocalUserRepository) target;
                boolean firstPush = isFirstPush;
                fj.g_2 it = (fj.g_2) value;
                ApiComponent insert = userRepository.store.apiComponent;

                List list = (List) it.s;
                // Same body as BookShelfSyncMapper except that the second argument is 0. The
                // upload reply then goes through SyncResponseHandler with this repository.
                BookShelfSyncListModel model = new BookShelfSyncListModel(firstPush, 0, 2, list);
                Moshi.Builder builder = new Moshi.Builder();
                Moshi moshi = new Moshi(builder);
                RequestBookShelfListModelJsonAdapter adapter = new RequestBookShelfListModelJsonAdapter(moshi);
                Moshi.Builder adapterBuilder = new Moshi.Builder();
                adapterBuilder.add(RequestBookShelfListModel.class, adapter);
                Moshi adapterMoshi = new Moshi(adapterBuilder);
                String bookSyncString = new BookShelfSyncListModelJsonAdapter(adapterMoshi).toJson(model);
                jk.b0_2 body = jk.b0_2.a.a(bookSyncString, jk.u_2.f.b("application/json; charset=utf-8"));
                return ((ApiService) insert.serverComponent).bookShelfUpload(body).flatMap(new SyncResponseHandler(userRepository, 0));
            }
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                boolean firstPush = isFirstPush;
                BannerViewModel viewModel = (BannerViewModel) target;
                Resource resource = (Resource) value;
                // On a first push the whole resource goes to resultEvents. Otherwise items is
                // replaced by the resource data and refreshEvents gets a new Resource, so
                // observers must read items rather than the event payload.
                if (firstPush) {
                    viewModel.resultEvents.f(resource);
                } else {
                    // Data that is not a List throws ClassCastException here, and null data leaves
                    // items null.
                    viewModel.items = (List) resource.data;
                    viewModel.refreshEvents.f(new Resource<>(""));
                }
        }
    }
}
