package androidx.appcompat.widget

import android.content.Context
import androidx.appcompat.app.q_2
import app.useraction.UserActionDbHolder
import codec.StoreCodec
import network.ApiFactory
import provider.DatabaseHolder

/**
 * The pop-ups' data source (AppLocale.secondaryStore, made by VideoApp): [a] the remote side,
 * [b] the local record of when each pop-up showed.
 */
class f_2(context: Context, val codec: StoreCodec) {
    @JvmField
    val a: Any = DatabaseHolder(ApiFactory())

    @JvmField
    val b: Any = q_2(UserActionDbHolder(context))
}
