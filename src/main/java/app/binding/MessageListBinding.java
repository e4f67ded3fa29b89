/*
 * Gives typed access to a message list screen: a nested header binding, the list, its refresh
 * layout, two status layouts and a toolbar. bind first binds the header subtree through
 * MessageCenterBinding, then looks up the remaining children in a fixed order. It requires an app
 * bar to exist without keeping it, and throws naming the first id it cannot find. There is no
 * inflate, so callers pass an inflated CoordinatorLayout root. c returns that root.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

public final class MessageListBinding implements y3.a_2 {
    public final CoordinatorLayout root;
    /**
     * Holds a binding for the included header subtree rather than a single view, so header views
     * are reached through its own fields.
     */
    public final MessageCenterBinding header;
    public final EpoxyRecyclerView messageList;
    public final ScrollChildSwipeRefreshLayout messageListRefresh;
    public final StatusLayout messageListState;
    public final StatusLayout messagePageState;
    public final MaterialToolbar toolbar;

    public MessageListBinding(CoordinatorLayout rootView, MessageCenterBinding header2, EpoxyRecyclerView messageList2, ScrollChildSwipeRefreshLayout messageListRefresh2, StatusLayout messageListState2, StatusLayout messagePageState2, MaterialToolbar toolbar2) {
        this.root = rootView;
        this.header = header2;
        this.messageList = messageList2;
        this.messageListRefresh = messageListRefresh2;
        this.messageListState = messageListState2;
        this.messagePageState = messagePageState2;
        this.toolbar = toolbar2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static MessageListBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.header_root;
        // The header root is found here, and its children are bound only after it proves non-null.
        View headerRoot = a0.l_2.f(rootView, R.id.header_root);
        if (headerRoot != null) {
            // Runs before any later id is checked, so any exception thrown by the nested bind
            // propagates before message_list and the others are looked up.
            MessageCenterBinding header2 = MessageCenterBinding.bind(headerRoot);
            id = R.id.message_list;
            EpoxyRecyclerView messageList2 = (EpoxyRecyclerView) a0.l_2.f(rootView, R.id.message_list);
            if (messageList2 != null) {
                id = R.id.message_list_refresh;
                ScrollChildSwipeRefreshLayout messageListRefresh2 = (ScrollChildSwipeRefreshLayout) a0.l_2.f(rootView, R.id.message_list_refresh);
                if (messageListRefresh2 != null) {
                    id = R.id.message_list_state;
                    StatusLayout messageListState2 = (StatusLayout) a0.l_2.f(rootView, R.id.message_list_state);
                    if (messageListState2 != null) {
                        id = R.id.message_page_state;
                        StatusLayout messagePageState2 = (StatusLayout) a0.l_2.f(rootView, R.id.message_page_state);
                        if (messagePageState2 != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar2 = (MaterialToolbar) a0.l_2.f(rootView, R.id.toolbar);
                            if (toolbar2 != null) {
                                id = R.id.topPanel;
                                // topPanel only has to exist and is not stored. A missing app bar
                                // fails here even when every stored view was found.
                                if (((AppBarLayout) a0.l_2.f(rootView, R.id.topPanel)) != null) {
                                    // The root must be a CoordinatorLayout or this cast throws
                                    // ClassCastException.
                                    return new MessageListBinding((CoordinatorLayout) rootView, header2, messageList2, messageListRefresh2, messageListState2, messagePageState2, toolbar2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the header, message_list and message_list_refresh present but
        // message_list_state absent, id names message_list_state and the page state, toolbar and
        // topPanel are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
