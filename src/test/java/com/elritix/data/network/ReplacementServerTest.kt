/*
 * Exercises the app's ApiService against the server FakeBackend starts: guest registration and
 * token checks, paying for an episode, and bookshelf syncing. Each test instance starts the server
 * in its field initializer, and the After hook stops it and clears api.base.url, so every test
 * begins with a fresh server. guest() registers a device and installs the returned token on the
 * ApiComponent, which every later call depends on.
 */
package com.elritix.data.network

import com.elritix.data.network.model.AuthUuidModel
import com.elritix.data.network.model.UserModel
import component.ApiComponent
import fakebackend.FakeBackend
import network.ApiFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** The replacement server reached through the app's own ApiService, Retrofit and Moshi models. */
class ReplacementServerTest {
    /**
     * start() yields the base URL that chapter2 prefixes to its raw request paths.
     */
    private val base = FakeBackend.start()
    private val api = ApiComponent(ApiFactory())
    private val service = api.service

    @After
    fun stop() {
        FakeBackend.stop()
        System.clearProperty("api.base.url")
    }

    private fun guest(): UserModel {
        val auth = service.autoRegister(AuthUuidModel("", 1L, "dev-1")).blockingGet()
        api.setToken(auth.token)
        return auth.user
    }

    /** chapter2's model has no adapter in the build yet, so its answer is read as text. */
    private fun chapter2(bookId: Int, chapterId: Int, auto: Int): String =
        api.factory.client.newCall(Request.Builder().url("${base}v1/chapter2/$bookId/$chapterId?auto_subscribe=$auto").build())
            .execute().use { it.body!!.string() }

    @Test
    fun guestRegisterGivesASessionAndTheSameDeviceKeepsIt() {
        val user = guest()
        assertEquals(user.userId, service.getUserInfo().blockingGet().userId)
        // Registering again from the same device id, even with a different second argument, yields
        // the same user id.
        assertEquals(user.userId, service.autoRegister(AuthUuidModel("", 2L, "dev-1")).blockingGet().user.userId)
        api.setToken("wrong")
        // ignoreElement turns the Single into a Completable, whose blockingGet returns the error
        // instead of throwing, so the HTTP status can be read.
        assertEquals(401, (service.getUserInfo().ignoreElement().blockingGet() as HttpException).code())
    }

    @Test
    fun unlockingAPaidEpisodeSpendsBonusThenCoins() {
        guest()
        val before = service.getBalance().blockingGet()
        val book = service.getBook(101).blockingGet()
        val chapters = service.getSimpleChapters(101, 0, null).blockingGet()
        assertEquals(book.chapterCount, chapters.total)
        val paid = chapters.data.first { it.vip == 1 }

        // Without auto_subscribe the server refuses the paid episode; with it the unlock succeeds.
        assertTrue(chapter2(101, paid.id, 0).contains("\"success\":0"))
        assertTrue(chapter2(101, paid.id, 1).contains("\"success\":1"))
        chapter2(101, paid.id, 1) // already unlocked: no second charge

        val after = service.getOrderedChapters(101, null).blockingGet()
        assertEquals(listOf(paid.id), after.chapterIds.toList())
        // The coin plus premium total drops by the price exactly once, and bonus is spent first:
        // with 50 coins, 20 bonus and a price of 30, the total becomes 40 and premium becomes
        // max(0, 20 - 30) = 0.
        assertEquals(before.coin + before.premium - paid.price, after.coin + after.premium)
        assertEquals(maxOf(0, before.premium - paid.price), service.getBalance().blockingGet().premium)
    }

    @Test
    fun bookshelfSyncThenListShowsTheBookAndARemovalDropsIt() {
        guest()
        val push = """{"is_first_push":true,"mode":2,"list":[{"tid":"102","order":5,"top":0}]}"""
        service.syncBookshelf(push.toRequestBody("application/json".toMediaType())).blockingGet()
        service.saveBookshelf("103", 1, 0, 9L, 0f, "").blockingGet()

        // The individually saved 103 is listed ahead of the synced 102.
        assertEquals(listOf("103", "102"), service.getBookshelfList(20, 0).blockingGet()["list"]!!.map { it.id })
        // Saving 102 again with 0 as the second argument removes it from the shelf.
        service.saveBookshelf("102", 0, 0, 0L, 0f, "").blockingGet()
        assertEquals(listOf("103"), service.getBookshelfList(20, 0).blockingGet()["list"]!!.map { it.id })
    }
}
