package com.lorsania.app.fragments.history;

import api.service.ComicApi;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.MultiTaskHandler;

import dispatch.IntentMapper;
import app.dispatch.MappingFunction;

import fi.q_2;

import java.util.Objects;

import ti.o_2;

import ui.m_2;

/**
 * Tag 0 maps a refresh action to a result stream. Any other tag expects a HistoryAction.RemoveItem
 * and casts to it.
 */
public final class ResultMapper
implements ki.f_2 {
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
                // The Retry result and the recommend request are combined into one stream, and the
                // dispatcher is attached to the recommend request.
                q_2 retry = q_2.l(HistoryResult.Retry.INSTANCE);
                q_2 recommend = ComicApi.DefaultParams.fetchRecommendDefault(historyViewModel.repository, 0, 0, 2, null);
                CallbackDispatcher dispatcher = new CallbackDispatcher(historyViewModel, 2);
                Objects.requireNonNull(recommend);
                ui.f_2 withCallback = new ui.f_2<>(recommend, dispatcher);
                MultiTaskHandler handler = MultiTaskHandler.TWO_INSTANCE;
                fi.e_2 combined = q_2.d(retry, new m_2<>(withCallback, handler, null));
                return new o_2<>(combined);
            }
            default: {
                HistoryViewModel historyViewModel = this.target;
                HistoryAction.RemoveItem intent = (HistoryAction.RemoveItem) object;
                x3.a_2.l(historyViewModel, "this$0");
                x3.a_2.l(intent, "intent");
                // itemId is held as a string and parsed here. A non-numeric id throws
                // NumberFormatException before any stream is built.
                q_2 removal = historyViewModel.localStore.deleteHistory(Integer.parseInt(intent.itemId), false);
                MappingFunction mapping = MappingFunction.KIND_4;
                Objects.requireNonNull(removal);
                ui.d_2 mapped = new ui.d_2<>(removal, mapping);
                IntentMapper intentMapper = new IntentMapper(historyViewModel, intent, 1);
                return new ui.f_2<>(mapped, intentMapper);
            }
        }
    }
}
