/*
 * Turns a library event into the stream that loads the screen's data. With kind 0, a Start state
 * is placed ahead of a zip of the genre and ranked-book requests, which LibraryListMapper combines
 * into a CombinedState. That stream is paired with LibraryStateMapper.THREE_CASE for errors and
 * wrapped in a LoadResult. Any other kind runs a keyword search and returns its ResultPair without
 * a LoadResult wrapper.
 */
package com.lorsania.app.fragments.library;

import adapters.LoadResult;

import api.service.ComicApi;

import checks.NullChecks;

import io.reactivex.functions.Function;

import lambdas.BoundMapper;

import operators.ResultPair;

import reactive.DataFlow;
import reactive.PaymentSource;

public final class LibraryLoadFunction implements Function<Object, Object> {
    // 0 loads the library page, any other value runs a search
    public final int kind;
    /**
     * Supplies the api that both branches call, so it must be non-null when apply runs.
     */
    public final ControllerVisibilityListener viewModel;

    public LibraryLoadFunction(final ControllerVisibilityListener viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(final Object value) {
        switch (kind) {
            case 0: {
                final ControllerVisibilityListener viewModel = this.viewModel;
                // The event is only null-checked here; neither request depends on its contents.
                final LibraryEvent event = (LibraryEvent) value;
                NullChecks.checkParam(viewModel, "this$0");
                NullChecks.checkParam(event, "it");
                final PaymentSource start = PaymentSource.just(LibraryViewState.Start.INSTANCE);
                final PaymentSource content = PaymentSource.zip(viewModel.api.fetchGenres(3), ComicApi.DefaultParams.fetchRankedBooksDefault$default(viewModel.api, 0, 0, 2, null), LibraryListMapper.FOUR_CASE);
                // THREE_CASE falls to the default branch of LibraryStateMapper.apply, which maps a
                // Throwable to an ErrorState with its code and description.
                final LibraryStateMapper errorMapper = LibraryStateMapper.THREE_CASE;
                final DataFlow flow = PaymentSource.concat(start, new ResultPair<>(content, errorMapper, null));
                return new LoadResult<>(flow);
            }
            default: {
                final ControllerVisibilityListener viewModel = this.viewModel;
                // Any value that is not a SearchEvent throws ClassCastException here, so this
                // branch must only receive events already filtered by type.
                final LibraryEvent.SearchEvent event = (LibraryEvent.SearchEvent) value;
                NullChecks.checkParam(viewModel, "this$0");
                NullChecks.checkParam(event, "intent");
                // The keyword comes from the event, and BoundMapper also receives the event
                // itself.
                final PaymentSource results = viewModel.api.fetchSearchResult(event.keyword).map(new BoundMapper(event, 7));
                final LibraryEventFilter errorMapper = LibraryEventFilter.THREE_CASE;
                return new ResultPair<>(results, errorMapper, null);
            }
        }
    }
}
