/*
 * Holds the settings backend and the message bus. The bus is serialized, so messages may be posted
 * from several threads at once.
 */
package data

import android.content.Context
import app.model.Message
import codec.StoreCodec
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kv.KvBackend

/**
 * The app's settings store, made by VideoApp at start: the key-value settings (the chosen
 * language among them) and the bus on which the app's messages go out.
 */
class AppStore(context: Context, val codec: StoreCodec) {
    val prefs = Prefs(KvBackend(context))

    /** Every message posted here runs the start's refresh (see VideoApp.StartupAction). */
    val eventBus: Subject<Message> = PublishSubject.create<Message>().toSerialized()

    class Prefs(val backend: KvBackend) {
        /** The BCP 47 tag of the language the user chose; "" while none is stored. */
        fun getLanguage(): String = backend.prefs.getString("system:lang", "") ?: ""

        fun putString(key: String, value: String) {
            // apply() updates memory now and saves to disk in the background, so a read right
            // after already sees the value.
            backend.prefs.edit().putString(key, value).apply()
        }
    }
}
