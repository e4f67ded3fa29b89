/*
 * Maps history intents to RxJava streams for the captured HistoryViewModel, with tag choosing the
 * intent. Tag 0 reloads recommendations and emits a Retry marker first. Any other tag deletes one
 * history entry and hands the result on with the original intent.
 */
package com.lorsania.app.fragments.history;

import locator.AppLocale;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.MultiTaskHandler;

import dispatch.IntentMapper;
import app.dispatch.MappingFunction;

import io.reactivex.Single;

import java.util.Objects;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

public final class ResultMapper
implements Function<Object, Object> {
    public final int tag;
    public final HistoryViewModel target;

    public ResultMapper(HistoryViewModel historyViewModel, int tag) {
        this.tag = tag;
        this.target = historyViewModel;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.tag) {
            case 0: {
                HistoryViewModel historyViewModel = this.target;
                HistoryAction action = (HistoryAction) object;
                x3.a_2.l(historyViewModel, "this$0");
                x3.a_2.l(action, "it");
                // The action's contents are not read. Concat subscribes in order, so Retry always
                // comes before the fetch result, which asks for page 0 with 20 items.
                Single retry = Single.just(HistoryAction2.Retry.INSTANCE);
                Single recommend = AppLocale.comicApi().fetchRecommend(0, 20);
                CallbackDispatcher dispatcher = new CallbackDispatcher(historyViewModel, 2);
                Objects.requireNonNull(recommend);
                Single withCallback = recommend.flatMap(dispatcher);
                MultiTaskHandler handler = MultiTaskHandler.TWO_INSTANCE;
                // onErrorReturn replaces a failed fetch with the value MultiTaskHandler produces,
                // so the observable completes normally instead of erroring.
                Flowable combined = Single.concat(retry, withCallback.onErrorReturn(handler));
                return combined.toObservable();
            }
            default: {
                HistoryViewModel historyViewModel = this.target;
                HistoryAction.RemoveItem intent = (HistoryAction.RemoveItem) object;
                x3.a_2.l(historyViewModel, "this$0");
                x3.a_2.l(intent, "intent");
                // The item id must be decimal text, or Integer.parseInt throws
                // NumberFormatException before any deletion; for example, "42" deletes entry 42.
                Single removal = historyViewModel.getLocalStore().deleteHistory(Integer.parseInt(intent.getItemId()), false);
                MappingFunction mapping = MappingFunction.KIND_4;
                Objects.requireNonNull(removal);
                Single mapped = removal.map(mapping);
                IntentMapper intentMapper = new IntentMapper(historyViewModel, intent, 1);
                // The deletion result is mapped by MappingFunction.KIND_4 first, then IntentMapper
                // receives it along with the original intent.
                return mapped.flatMap(intentMapper);
            }
        }
    }
}
