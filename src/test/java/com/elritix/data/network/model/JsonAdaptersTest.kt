/*
 * Decodes and re-encodes server JSON with the models' own Moshi adapters for the catalog and auth
 * models; the Moshi instance has no added factories. The tests check that unknown keys are
 * skipped, a missing nested object becomes null and absent keys keep their defaults. They also
 * check that a null in a non-null field or a missing required field throws JsonDataException.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** Server answers decoded through the app's own generated Moshi adapters, and encoded back. */
class JsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun bookCatalogWithChaptersRoundTrips() {
        val adapter = moshi.adapter(SimpleBookCatalogModel::class.java)
        val json = """{"data":[
            {"id":11,"title":"Episode 1","vip":0,"price":0,"utime":5,
             "video_info":{"book_id":7,"chapter_id":11,"video_cover":"c.png","video_id":3}},
            {"id":12,"title":"Episode 2","vip":1,"price":30,"unknown_key":[1,2]}],"total":2}"""

        // The second entry has an unknown key and no video_info, and both must decode without
        // error.
        val catalog = adapter.fromJson(json)!!

        assertEquals(2, catalog.total)
        assertEquals(listOf(11, 12), catalog.data.map { it.id })
        assertEquals(30, catalog.data[1].price)
        assertEquals(7, catalog.data[0].videoInfo!!.bookId)
        assertNull(catalog.data[1].videoInfo)
        // Encodes and then decodes again, so any field that toJson drops would show up as a
        // difference.
        val again = adapter.fromJson(adapter.toJson(catalog))!!
        // Compares selected fields rather than whole models, including hash, which the input JSON
        // never sets.
        assertEquals(catalog.data.map { listOf(it.id, it.title, it.vip, it.price, it.hash) },
            again.data.map { listOf(it.id, it.title, it.vip, it.price, it.hash) })
        assertEquals(catalog.data[0].videoInfo, again.data[0].videoInfo)
    }

    @Test
    fun userAnswerRoundTripsAndNullIsRejected() {
        val adapter = moshi.adapter(AuthModel::class.java)
        val json = """{"token":"t-1","user":{"user_id":42,"user_nick":"Ann","user_coin":120,
            "user_vip_level":2,"sign_in":true,"user_email_verify":1}}"""

        val auth = adapter.fromJson(json)!!

        assertEquals("t-1", auth.token)
        assertEquals(42, auth.user.userId)
        assertEquals(120, auth.user.userCoin)
        assertEquals(2, auth.user.userIdentity) // absent key keeps the model's default
        val back = adapter.fromJson(adapter.toJson(auth))!!
        assertEquals(listOf(42, 120, 2, 1), back.user.run { listOf(userId, userCoin, userVipLevel, userEmailVerify) })
        assertEquals(true, back.user.signIn)

        // Both inputs must be rejected: one has a null nick inside user, the other has no user at
        // all.
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"user":{"user_id":1,"user_nick":null}}""")
        }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"token":"x"}""") }
    }
}
