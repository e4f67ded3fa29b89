package com.elritix.data.network

import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.LibraryBookModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.UserModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fakebackend.FakeBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The replacement server's answers, decoded through the app's own Moshi models and adapters. */
class ReplacementServerTest {
    private val moshi = Moshi.Builder().build()
    private val http = OkHttpClient()
    private val base = FakeBackend.start()
    private lateinit var token: String

    @After
    fun stop() = FakeBackend.stop()

    private fun get(path: String, status: Int = 200) = send(Request.Builder().url(base + path), status)
    private fun post(path: String, json: String, status: Int = 200) =
        send(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())), status)

    private fun send(builder: Request.Builder, status: Int): String {
        if (::token.isInitialized) builder.header("Authorization", "Bearer $token")
        http.newCall(builder.build()).execute().use {
            val body = it.body!!.string()
            assertEquals(body, status, it.code)
            return body
        }
    }

    private fun <T> decode(cls: Class<T>, json: String): T = moshi.adapter(cls).fromJson(json)!!

    private fun guest(): UserModel {
        val auth = decode(AuthModel::class.java, post("v1/user.auto_register", """{"device_id":"","timestamp":1,"auth_token":"dev-1"}"""))
        token = auth.token
        return auth.user
    }

    @Test
    fun guestRegisterGivesASessionAndTheSameDeviceKeepsIt() {
        val user = guest()
        val info = decode(UserModel::class.java, get("v1/user.info"))
        assertEquals(user.userId, info.userId)
        assertEquals(user.userId, decode(AuthModel::class.java, post("v1/user.auto_register", """{"auth_token":"dev-1"}""")).user.userId)
        token = "wrong"
        assertTrue(get("v1/user.info", 401).contains("\"code\""))
    }

    @Test
    fun unlockingAPaidEpisodeSpendsBonusThenCoins() {
        val before = guest()
        val book = decode(BookModel::class.java, get("v1/book.show?book_id=101"))
        val chapters = decode(SimpleBookCatalogModel::class.java, get("v1/book/101/simple_chapters?sort=0"))
        assertEquals(book.chapterCount, chapters.total)
        val paid = chapters.data.first { it.vip == 1 }

        assertTrue(get("v1/chapter2/101/${paid.id}?auto_subscribe=0").contains("\"success\":0"))
        assertTrue(get("v1/chapter2/101/${paid.id}?auto_subscribe=1").contains("\"success\":1"))
        get("v1/chapter2/101/${paid.id}?auto_subscribe=1") // already unlocked: no second charge

        val after = decode(BookSubscriptionModel::class.java, get("v1/chapter.ordered?book_id=101"))
        assertEquals(listOf(paid.id), after.chapterIds.toList())
        assertEquals(before.userCoin + before.userPremium - paid.price, after.coin + after.premium)
        assertEquals(maxOf(0, before.userPremium - paid.price), after.premium)
    }

    @Test
    fun bookshelfSyncThenListShowsTheBookAndARemovalDropsIt() {
        guest()
        val listType = Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, LibraryBookModel::class.java))
        val lists = moshi.adapter<Map<String, List<LibraryBookModel>>>(listType)
        post("v1/bookshelf.sync", """{"is_first_push":true,"mode":2,"list":[{"tid":"102","order":5,"top":0}]}""")
        get("v1/bookshelf.save?tid=103&status=1&top=0&order=9&order_file=0&parent_tid=")

        assertEquals(listOf("103", "102"), lists.fromJson(get("v1/bookshelf.lists?limit=20&offset=0"))!!["list"]!!.map { it.id })
        get("v1/bookshelf.save?tid=102&status=0&top=0&order=0&order_file=0&parent_tid=")
        assertEquals(listOf("103"), lists.fromJson(get("v1/bookshelf.lists?limit=20&offset=0"))!!["list"]!!.map { it.id })
    }
}
