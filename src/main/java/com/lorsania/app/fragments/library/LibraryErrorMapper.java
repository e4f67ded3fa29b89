/*
 * Serves both as an Epoxy span-size callback and as an RxJava error mapper for the library screen.
 * getSpanSize hands off to a LibraryScreen.Controller span helper picked by kind, while apply
 * turns a Throwable into an ErrorState.
 */
package com.lorsania.app.fragments.library;

import mappers.ModelMappers;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyModel;

import app.error.CodedException;

import io.reactivex.functions.Function;

public final class LibraryErrorMapper implements EpoxyModel.SpanSizeOverrideCallback, Function<Object, Object> {
    // Selects which span size this instance reports
    public final int kind;
    public static final LibraryErrorMapper ZERO_CASE = new LibraryErrorMapper(0);
    public static final LibraryErrorMapper ONE_CASE = new LibraryErrorMapper(1);
    public static final LibraryErrorMapper TWO_CASE = new LibraryErrorMapper(2);

    public LibraryErrorMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Only kind 0 uses errorSpan; every other value, including ONE_CASE and TWO_CASE, falls
        // through to loadingSpan.
        switch (kind) {
            case 0:
                return LibraryScreen.Controller.errorSpan(totalSpanCount, position, itemCount);
            default:
                return LibraryScreen.Controller.loadingSpan(totalSpanCount, position, itemCount);
        }
    }

    @Override
    public final Object apply(Object o) {
        // Ignores kind. A non-Throwable argument fails this cast with ClassCastException before
        // the null check is reached; ModelMappers.errorModel supplies the code and description
        // that ErrorState carries.
        final Throwable error = (Throwable) o;
        NullChecks.checkParam(error, "it");
        final CodedException exception = ModelMappers.errorModel(error);
        return new LibraryViewState.ErrorState(exception.code, exception.description);
    }
}
