/*
 * Groups the pop-ups' sources for each instance. remote is a new DatabaseHolder over a new
 * ApiFactory, and local is a PopupShowLog over the user-action database opened with the given
 * context.
 */
package app.popup

import android.content.Context
import app.useraction.UserActionDbHolder
import codec.StoreCodec
import network.ApiFactory
import provider.DatabaseHolder

/**
 * The pop-ups' data source (AppLocale.secondaryStore, made by VideoApp): [remote] the remote
 * side, [local] the local record of when each pop-up showed.
 */
class PopupDataSource(context: Context, val codec: StoreCodec) {
    @JvmField
    val remote = DatabaseHolder(ApiFactory())

    @JvmField
    val local = PopupShowLog(UserActionDbHolder(context))
}
