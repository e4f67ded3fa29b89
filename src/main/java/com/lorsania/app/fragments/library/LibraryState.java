/*
 * Immutable snapshot of the shelf screen. All fields are final, so every change builds a new
 * instance through update or copy$default.
 */
package com.lorsania.app.fragments.library;

import java.util.Collections;
import java.util.List;

import models.LibraryItem;
import resource.ResourceStatus;

/**
 * The older shelf screen's state, which the reducer in app.callbacks2.MultiCallback.reduce
 * rewrites: load status, pull-to-refresh, whether more pages follow, the books and the load-more
 * state (0 idle, 1 first page, 2 loading more, 3 ended).
 */
public final class LibraryState {
    public final ResourceStatus status;
    public final boolean refreshing;
    public final boolean hasMore;
    public final List<LibraryItem> items;
    public final int loadState;

    public LibraryState(ResourceStatus status, boolean refreshing, boolean hasMore, List<LibraryItem> items, int loadState) {
        this.status = status;
        this.refreshing = refreshing;
        this.hasMore = hasMore;
        this.items = items;
        this.loadState = loadState;
    }

    /**
     * The starting state: loading, not refreshing, no further pages, load state 0. The list is
     * Collections.emptyList(), which rejects adds, so callers replace items rather than add to
     * them.
     */
    public LibraryState() {
        this(ResourceStatus.Loading.INSTANCE, false, false, Collections.emptyList(), 0);
    }

    /**
     * Ignores this instance's values and only forwards the arguments to the constructor, so
     * callers must pass every field.
     */
    public LibraryState update(ResourceStatus status, boolean refreshing, boolean hasMore, List<LibraryItem> items, int loadState) {
        return new LibraryState(status, refreshing, hasMore, items, loadState);
    }

    /**
     * A copy with the given fields; each set bit of keep (1 status, 2 refreshing, 4 hasMore, which
     * is always kept, 8 items, 16 loadState) keeps this state's value instead.
     */
    public static LibraryState copy$default(LibraryState state, ResourceStatus status, boolean refreshing, List<LibraryItem> items, int loadState, int keep) {
        // Example: keep = 9 (1 + 8) keeps status and items from state and takes refreshing and
        // loadState from the arguments. hasMore comes from state whatever keep holds.
        return state.update((keep & 1) != 0 ? state.status : status, (keep & 2) != 0 ? state.refreshing : refreshing,
                state.hasMore, (keep & 8) != 0 ? state.items : items, (keep & 16) != 0 ? state.loadState : loadState);
    }
}
