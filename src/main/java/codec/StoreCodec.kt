/*
 * Builds one Moshi instance with no adapters added.
 */
package codec

import com.squareup.moshi.Moshi

/** Turns the values the app's stores keep into and out of JSON text. */
class StoreCodec {
    val moshi: Moshi = Moshi.Builder().build()
}
