/*
 * Stand-in for the app's REST backend, which can't be had. A loopback HTTP server (the JDK's
 * com.sun.net.httpserver) answers the endpoints that app/api/ApiService.kt declares. Its state is
 * held in memory, seeded from stubs/fakebackend/seed.json, and every answer is computed from the
 * request and that state.
 *
 * Wire format: a success is HTTP 200 with the bare model JSON that the Retrofit method returns;
 * a failure is a non-2xx status with {"code": n, "desc": "..."}, which is what
 * NetworkErrorHandler.toErrorModel reads. The user is found by the token that auto_register or
 * user.sns hand out, sent as "Authorization: Bearer <token>" (a bare token, or a "Token" header,
 * is accepted too).
 *
 * Start: `val url = FakeBackend.start()` gives "http://127.0.0.1:<port>/" with fresh state and
 * sets the system property `api.base.url` to it.
 */
package fakebackend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

typealias Json = Map<String, Any?>

/** A failed call: HTTP [status] with the app's error body {code, desc}. */
class ApiError(val status: Int, val code: Int, val desc: String) : Exception(desc)

object FakeBackend {
    private val moshi = Moshi.Builder().build()
    private val any = moshi.adapter(Any::class.java)
    private var server: HttpServer? = null
    private var state: Backend? = null
    // A restart takes the port of the last run, so a session made earlier in the same process
    // (its base URL fixed at creation) reaches the new server too.
    private var lastPort = 0

    /** Starts a server with fresh state (stopping an earlier one) and returns its base URL. */
    @JvmStatic
    @JvmOverloads
    fun start(seed: File = File(System.getProperty("backend.seed", "stubs/fakebackend/seed.json"))): String {
        stop()
        @Suppress("UNCHECKED_CAST")
        val data = parseJson(seed.readText()) as Json
        val http = runCatching { HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0) }
            .getOrElse { HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0) }
        lastPort = http.address.port
        val url = "http://127.0.0.1:${http.address.port}/"
        val backend = Backend(data, url)
        http.createContext("/") { ex -> serve(backend, ex) }
        http.start() // the default executor runs one exchange at a time, so state needs no locks
        server = http
        state = backend
        System.setProperty("api.base.url", url)
        return url
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
        state = null
    }

    private fun serve(backend: Backend, ex: HttpExchange) {
        var status = 200
        val body: Any? = try {
            backend.handle(Call(ex, ex.requestBody.readBytes()))
        } catch (e: ApiError) {
            status = e.status
            mapOf("code" to e.code, "desc" to e.desc)
        } catch (e: Exception) {
            status = 500
            mapOf("code" to -2, "desc" to (e.message ?: e.toString()))
        }
        // A ByteArray answer (an offline H5 package) goes out as it is.
        val bytes = body as? ByteArray ?: any.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", if (body is ByteArray) "application/zip" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Parses JSON; whole numbers come back as Int (Moshi reads every number as a Double). */
    internal fun parseJson(text: String): Any? = if (text.isBlank()) null else whole(any.fromJson(text))

    private fun whole(v: Any?): Any? = when (v) {
        is Double -> if (v == Math.rint(v) && Math.abs(v) <= Int.MAX_VALUE) v.toInt() else v
        is Map<*, *> -> v.mapValues { whole(it.value) }
        is List<*> -> v.map(::whole)
        else -> v
    }
}

/** One request: path without the leading slash, and its query, form, JSON or multipart fields. */
class Call(ex: HttpExchange, private val raw: ByteArray) {
    val method: String = ex.requestMethod
    val path: String = ex.requestURI.rawPath.trimStart('/')
    private val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
    val token: String? = (ex.requestHeaders.getFirst("Authorization") ?: ex.requestHeaders.getFirst("Token"))
        ?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
    val deviceId: String? = ex.requestHeaders.getFirst("Device-Uuid")
    private val fields: Map<String, List<String>> = decode(ex.requestURI.rawQuery) +
        (if (type.startsWith("application/x-www-form-urlencoded")) decode(String(raw)) else emptyMap())

    /** The JSON object body, or an empty map. */
    @Suppress("UNCHECKED_CAST")
    val json: Json by lazy {
        if (type.contains("json")) FakeBackend.parseJson(String(raw)) as? Json ?: emptyMap() else emptyMap()
    }

    /** Multipart parts by name: text parts as their value, file parts as their byte count. */
    val parts: List<Triple<String, String?, String>> by lazy { multipart() }

    fun all(name: String): List<String> = fields[name] ?: fields["$name[]"] ?: emptyList()
    fun str(name: String): String? = all(name).firstOrNull() ?: json[name]?.let(::text)
        ?: parts.firstOrNull { it.first == name && it.second == null }?.third
    fun int(name: String, def: Int = 0): Int = str(name)?.toDoubleOrNull()?.toInt() ?: def

    private fun decode(s: String?): Map<String, List<String>> =
        s.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val kv = it.split('=', limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    /** (name, filename or null, value) for each part; a file's value is its size in bytes. */
    private fun multipart(): List<Triple<String, String?, String>> {
        val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1) ?: return emptyList()
        return String(raw, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val split = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = part.substring(0, split)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val value = part.substring(split + 4).removeSuffix("\r\n")
            // Retrofit's Moshi converter writes a String part as a JSON string, quotes included.
            val plain = String(value.toByteArray(Charsets.ISO_8859_1)).removeSurrounding("\"")
            Triple(name, file, if (file != null) value.length.toString() else plain)
        }
    }
}

internal fun text(v: Any?): String = when (v) {
    is Double -> if (v == Math.floor(v)) v.toLong().toString() else v.toString()
    else -> v.toString()
}

internal fun num(v: Any?): Int = when (v) {
    is Number -> v.toInt()
    else -> v?.toString()?.toDoubleOrNull()?.toInt() ?: 0
}

/** One account and everything the server keeps for it. */
class User(val id: Int, var nick: String, var coin: Int, var premium: Int) {
    var token = ""
    var avatar = ""
    var device: String? = null
    val sns = linkedMapOf<String, String>()
    val regTime = now()
    var firstLogin = true
    /** Shelf entries as the client syncs them: tid, order, top, items (folders). */
    val shelf = linkedMapOf<String, MutableMap<String, Any?>>()
    var shelfPulled = false
    val readLogs = linkedMapOf<Int, MutableMap<String, Any?>>()
    val unlocked = mutableSetOf<Int>()
    val messages = mutableListOf<MutableMap<String, Any?>>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val orders = linkedMapOf<String, MutableMap<String, Any?>>()
    val costs = mutableListOf<Map<String, Any?>>()
    /** Bonus vouchers, one a grant: premium_coin granted, premium_remain left (spent oldest first). */
    val vouchers = mutableListOf<MutableMap<String, Any?>>()
    /** End of Prime membership (seconds); 0 never bought. */
    var vipExpiry = 0
    val charges = mutableListOf<Map<String, Any?>>()
    val welfareDone = mutableSetOf<Int>()
    var signDays = 0
    var lastSign = ""
}

internal fun now(): Int = (System.currentTimeMillis() / 1000).toInt()
internal fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

/** The endpoints. Each handler reads the request and the state and returns the model as a map. */
@Suppress("UNCHECKED_CAST")
class Backend(private val seed: Json, private val url: String) {
    private val ids = AtomicInteger(1000)
    private val users = linkedMapOf<Int, User>()
    private val usedPurchaseTokens = mutableSetOf<String>()
    private val books: Map<Int, Json> = (seed["books"] as List<Json>).associateBy { num(it["book_id"]) }

    private fun list(key: String): List<Json> = seed[key] as? List<Json> ?: emptyList()
    private fun seedObj(key: String): Json = seed[key] as? Json ?: emptyMap()

    fun handle(c: Call): Any? {
        Regex("v1/chapter2/(\\d+)/(\\d+)").matchEntire(c.path)?.let {
            // Chapter 0 (a book with no read log yet) is the book's first episode.
            val bookId = it.groupValues[1].toInt()
            return chapter(c, bookId, it.groupValues[2].toInt().takeIf { ch -> ch != 0 } ?: chapterId(book(bookId), 1))
        }
        Regex("v1/book/(\\d+)/simple_chapters").matchEntire(c.path)?.let {
            return chapters(it.groupValues[1].toInt(), c.int("sort"))
        }
        Regex("v1/h5/offline/(\\w+)\\.zip").matchEntire(c.path)?.let { return h5Zip(it.groupValues[1]) }
        return when (c.path.removePrefix("v1/")) {
            "h5/offline/packages" -> h5PackageList()
            // account
            "user.auto_register" -> autoRegister(c)
            "user.sns" -> snsLogin(c)
            "user.info" -> userModel(user(c))
            "user.surplus" -> balance(user(c))
            "user.nick" -> nick(c)
            "user.snsdetail" -> user(c).let { u -> mapOf("accounts" to u.sns.keys.map { mapOf("other_site" to it, "other_user_nick" to u.nick) }) }
            "user.bindsns", "user.snscancel" -> bindSns(c)
            "user.bind_device_number" -> user(c).let { it.device = c.str("new-device-uuid"); mapOf("status" to 1, "token" to it.token) }
            "user.upload_avatar" -> user(c).let {
                it.avatar = "${url}avatar/${it.id}.jpg"
                mapOf("avatar_data" to mapOf("avatar_url" to it.avatar))
            }
            "user.userCenterMotionMenu" -> emptyList<Any>()
            // The Mine tab's badges: the unread messages.
            "notification.usercenter" -> user(c).messages.count { num(it["status"]) == 0 }.let { n ->
                mapOf("message_center" to mapOf("show" to (n > 0), "unread_num" to n))
            }
            // books
            "book.show" -> bookModel(book(c.int("book_id")))
            "book.batch" -> (c.json["book_id"] as? List<Any?>).orEmpty().mapNotNull { books[num(it)] }.map(::bookModel)
            "book.end_relation" -> endRelation(c.int("book_id"))
            "chapter.ordered" -> ordered(c)
            "chapter.like", "chapter.cancel_like" -> ok()
            // shelf and history
            "bookshelf.lists" -> user(c).let { u -> mapOf("list" to page(c, shelfBooks(u), 100).map { libraryBook(it) + mapOf("read_chapter_code" to readCode(u, it)) }) }
            "bookshelf.checkExists" -> shelfBooks(user(c)).map { text(it["book_id"]) }.let { on -> mapOf("book_ids" to c.all("book_ids").filter { it in on }) }
            "bookshelf.save" -> shelfSave(c)
            "bookshelf.sync" -> shelfSync(c)
            "bookshelf.pull" -> shelfPull(user(c))
            "readlog.save" -> readLogSave(c)
            "readlog.get" -> user(c).readLogs[c.int("book_id")] ?: readLog(num(book(c.int("book_id"))["book_id"]), 0).also { it["readtime"] = 0 }
            "readlog.pull" -> readLogPull(c)
            "readlog.delete", "readlog.batchsave" -> readLogBatch(c)
            // recommendations and home
            "index.guessyoulike" -> guessYouLike(c)
            "recommend.index2", "recommend.get_vip_list" -> list("blocks").map(::block)
            "recommend.get_more" -> block(list("blocks").firstOrNull { text(it["pos_id"]) == c.str("tj_id") } ?: notFound("block"))
            "recommend.get" -> recommend(c)
            // popups, welfare, sign-in
            "popup.list" -> popups(null).let { mapOf("list" to it, "total" to it.size) }
            "popup.adsense" -> popups(c.int("pop_position")).let { mapOf("data" to it, "total" to it.size) }
            "user.action_dialog" -> userActions()
            "welfare.daily_new" -> welfare(user(c))
            "welfare.receive" -> welfareReceive(c)
            "sign.continued_list" -> signList(user(c))
            "sign.continued2" -> signIn(user(c))
            "task.finish" -> ok()
            // messages and feedback
            "messagecenter.listByType" -> messages(c)
            "messagecenter.batchDelete" -> deleteMessages(c)
            "feedback.add" -> feedbackAdd(c)
            "feedback.my_feedback_list" -> user(c).feedback.let { all ->
                page(c, all.filter { num(it["parent_id"]) == 0 }.reversed().map { f -> f + ("reply_num" to all.count { num(it["parent_id"]) == num(f["feed_id"]) }) })
            }
            "feedback.detail" -> feedbackThread(user(c), c.int("feed_id"))
            // payment
            "channel.list" -> mapOf("data" to list("channels"), "is_review" to false)
            "charge.list" -> mapOf("data" to list("products").map(::product))
            "charge.channel_pay_list" -> mapOf(
                // not_in_channel is the one store the app offers (1 Google Play, 2 Huawei): the
                // other store's channel is left out; 0 keeps every channel.
                "channel_list" to list("channels").filter {
                    when (c.int("not_in_channel", 0)) { 1 -> it["channel_code"] != "huawei"; 2 -> it["channel_code"] != "googleplay"; else -> true }
                },
                "charge_list" to list("products").map(::product), "is_review" to false
            )
            "charge.info_by_product_id" -> product(productById(c.str("product_id")))
            "order.create" -> orderCreate(c)
            "charge.google", "charge.huawei" -> chargeVerify(c)
            "user.charge" -> page(c, user(c).charges.reversed())
            "user.cost_list" -> page(c, costBooks(user(c)))
            "user.cost_detail" -> page(c, user(c).costs.filter { num(it["book_id"]) == c.int("book_id") }.reversed())
            "user.premium" -> page(c, user(c).vouchers.reversed())
            "charge.vip_list" -> vipList(c)
            "charge.toStayPopup" -> mapOf("is_show" to false)
            "myvip.detail" -> mapOf("is_open" to isVip(user(c)), "desc" to "")
            "vip.pick_daily_premium", "vip.pick_daily_premium2" -> throw ApiError(403, 1006, "not a VIP member")
            "ads.list_new", "ads.unlogin_list_new" -> mapOf("update_time" to 0, "list" to emptyList<Any>())
            // share and version
            "share.info", "share.video_info" -> share(c)
            "share.user_unlock_balance" -> mapOf("user_share_unlock_balance" to 0, "share_unlock" to shareSwitch)
            "share.unlock" -> throw ApiError(400, 4201, "no share unlocks left")
            "version.update_tips" -> seedObj("version")
            "version.system_switch" -> mapOf("share_unlock" to shareSwitch)
            "report.error_submit", "report.app_id", "report.ad_convert", "firebase.upload_id" -> ok()
            else -> throw ApiError(404, 404, "no such endpoint: ${c.path}")
        }
    }

    private val shareSwitch = mapOf("deep_link" to "", "is_open" to false)

    private fun ok(message: String = "") = mapOf("code" to 0, "desc" to "ok", "message" to message)
    private fun bad(field: String): Nothing = throw ApiError(400, 1001, "missing $field")
    private fun notFound(what: String): Nothing = throw ApiError(404, 404, "no such $what")
    private fun <T> page(c: Call, all: List<T>, limit: Int = 20) = all.drop(c.int("offset")).take(c.int("limit", limit))

    /** user.bindsns links a platform identity to this account; user.snscancel unlinks it. */
    private fun bindSns(c: Call): Json {
        val u = user(c)
        val platform = c.str("sns_platform") ?: bad("sns_platform")
        if (c.path.endsWith("snscancel")) {
            if (u.sns.remove(platform) == null) throw ApiError(400, 1005, "not bound")
        } else {
            val id = c.str("access_token") ?: c.str("code") ?: bad("access_token")
            if (users.values.any { it !== u && it.sns[platform] == id }) throw ApiError(400, 1007, "bound to another account")
            u.sns[platform] = id
        }
        return ok()
    }

    private fun user(c: Call): User =
        users.values.firstOrNull { c.token != null && it.token == c.token } ?: throw ApiError(401, 1002, "not signed in")

    private fun newUser(): User {
        val start = seedObj("new_user")
        val u = User(ids.incrementAndGet(), "", num(start["coin"]), num(start["premium"]))
        u.nick = "Guest${u.id}"
        u.token = "t${u.id}-${System.nanoTime().toString(36)}"
        u.premium = 0
        grant(u, num(start["premium"]), "Welcome bonus")
        // status 0: unread, 1: read (listing a page marks it read).
        list("messages").forEach { m -> u.messages += (m + mapOf("id" to ids.incrementAndGet(), "add_time" to now(), "status" to 0)).toMutableMap() }
        users[u.id] = u
        return u
    }

    private fun auth(u: User) = mapOf("user" to userModel(u), "token" to u.token).also { u.firstLogin = false }

    /** A device keeps its guest account: the same auth_token (or Device-Uuid) gets the same user. */
    private fun autoRegister(c: Call): Json {
        val device = c.str("auth_token")?.takeIf { it.isNotEmpty() } ?: c.str("device_id")?.takeIf { it.isNotEmpty() } ?: c.deviceId
        val u = users.values.firstOrNull { device != null && it.device == device && it.sns.isEmpty() }
            ?: newUser().also { it.device = device }
        return auth(u)
    }

    /** Facebook (access_token) or Google (code) sign-in: one account per platform identity. */
    private fun snsLogin(c: Call): Json {
        val platform = c.str("sns_platform") ?: bad("sns_platform")
        val id = c.str("access_token") ?: c.str("code") ?: bad("access_token")
        if (id.isBlank()) throw ApiError(400, 1003, "sign-in failed")
        // A new identity is bound to the signed-in guest, who keeps shelf and coins; else a new user.
        val guest = users.values.firstOrNull { c.token != null && it.token == c.token && it.sns.isEmpty() }
        val u = users.values.firstOrNull { it.sns[platform] == id } ?: (guest ?: newUser()).also { it.sns[platform] = id }
        return auth(u)
    }

    private fun nick(c: Call): Json {
        val nick = c.str("nickname")?.trim().orEmpty()
        if (nick.isEmpty() || nick.length > 30) throw ApiError(400, 1004, "invalid nickname")
        user(c).nick = nick
        return ok()
    }

    /** user_identity: 0 a guest, 2 a user signed in with a linked account (the Mine tab shows only its nickname). */
    private fun userModel(u: User) = mapOf(
        "user_id" to u.id, "user_nick" to u.nick, "user_avatar" to u.avatar, "user_reg_time" to u.regTime,
        "user_coin" to u.coin, "user_premium" to u.premium, "dedicated_premium" to 0,
        "sign_in" to (u.lastSign == today()), "vip_state" to isVip(u), "user_vip_level" to if (isVip(u)) 1 else 0, "user_vip_expiry" to u.vipExpiry,
        "first_login" to u.firstLogin, "user_identity" to if (u.sns.isEmpty()) 0 else 2
    )

    private fun balance(u: User) = mapOf("coin" to u.coin, "premium" to u.premium, "dedicated_premium" to 0)

    // ---- books and chapters ----

    private fun book(id: Int): Json = books[id] ?: notFound("book")
    private fun cover(b: Json) = mapOf("vert" to "${url}cover/${b["book_id"].let(::num)}.jpg")
    private fun chapterId(b: Json, n: Int) = num(b["book_id"]) * 1000 + n
    private fun chapterCount(b: Json) = num(b["chapters"])
    private fun isFree(b: Json, n: Int) = n <= num(b["free"])

    private fun bookModel(b: Json): Json {
        val n = chapterCount(b)
        return b.filterKeys { it !in setOf("chapters", "free", "price") } + mapOf(
            "book_chapters" to n, "last_chapter_id" to chapterId(b, n), "last_chapter_code" to n,
            "last_chapter_title" to "Episode $n", "book_cover" to cover(b), "book_update" to now()
        )
    }

    private fun chapters(bookId: Int, sort: Int): Json {
        val b = book(bookId)
        val list = (1..chapterCount(b)).map { n ->
            val id = chapterId(b, n)
            mapOf(
                "id" to id, "title" to "Episode $n", "vip" to if (isFree(b, n)) 0 else 1,
                "price" to if (isFree(b, n)) 0 else num(b["price"]), "utime" to 0,
                "video_info" to videoInfo(bookId, id)
            )
        }
        return mapOf("data" to if (sort == 1) list.reversed() else list, "total" to list.size)
    }

    private fun videoInfo(bookId: Int, id: Int) = mapOf(
        "book_id" to bookId, "chapter_id" to id, "video_id" to id,
        "video_cover" to "${url}cover/$bookId.jpg",
        "video_url" to mapOf("default" to "${url}media/$bookId/$id.mp4")
    )

    private fun chapterRef(b: Json, n: Int) = mapOf("id" to chapterId(b, n), "name" to "Episode $n", "vip" to if (isFree(b, n)) 0 else 1, "chapter_code" to n)

    /**
     * A free or already unlocked episode is returned with its content. A paid one is unlocked
     * when auto_subscribe is 1 and the balance covers the price (bonus spent before coins);
     * otherwise success is 0 with a hint carrying the price.
     */
    private fun chapter(c: Call, bookId: Int, chapterId: Int): Json {
        val b = book(bookId)
        val n = chapterId - bookId * 1000
        if (n !in 1..chapterCount(b)) notFound("chapter")
        val u = if (isFree(b, n)) null else user(c)
        val price = num(b["price"])
        var spent = 0
        if (u != null && chapterId !in u.unlocked) {
            if (c.int("auto_subscribe") != 1 || u.coin + u.premium < price) {
                // The app shows its unlock panel for 9006 (locked) and 9008 (too few coins).
                return mapOf(
                    "success" to 0, "code" to if (c.int("auto_subscribe") != 1) 9006 else 9008,
                    "desc" to if (c.int("auto_subscribe") != 1) "episode locked" else "insufficient balance",
                    "chapter" to chapterRef(b, n), "balance" to balance(u),
                    "hint" to mapOf("price" to price, "original_price" to price, "cost_type" to 1, "read_tips" to "Unlock for $price coins")
                )
            }
            val fromPremium = minOf(u.premium, price)
            u.premium -= fromPremium
            var left = fromPremium
            for (v in u.vouchers) {
                val take = minOf(left, num(v["premium_remain"]))
                v["premium_remain"] = num(v["premium_remain"]) - take
                left -= take
            }
            u.coin -= price - fromPremium
            u.unlocked += chapterId
            spent = price
            u.costs += mapOf(
                "id" to ids.incrementAndGet(), "book_id" to bookId, "chapter_id" to chapterId, "chapter_title" to "Episode $n",
                "coin" to price - fromPremium, "premium" to fromPremium, "cost_time" to now(), "is_batch" to 0
            )
        }
        val chapter = chapterRef(b, n) + mapOf(
            // An episode's content is its video info (as JSON text), which the app parses.
            "content" to Moshi.Builder().build().adapter(Any::class.java).toJson(videoInfo(bookId, chapterId)),
            "prev_chapter" to if (n > 1) chapterRef(b, n - 1) else null,
            "next_chapter" to if (n < chapterCount(b)) chapterRef(b, n + 1) else null
        )
        return mapOf(
            "success" to 1, "code" to 0, "desc" to "ok", "chapter" to chapter,
            "balance" to u?.let(::balance), "this_subscribe" to if (spent > 0) 1 else 0, "subscribe_price" to spent
        )
    }

    private fun ordered(c: Call): Json {
        val u = user(c)
        val b = book(c.int("book_id"))
        return balance(u) + mapOf(
            "chapter_ids" to (1..chapterCount(b)).map { chapterId(b, it) }.filter { it in u.unlocked },
            "whole_subscribe" to false, "book_vip" to 0
        )
    }

    private fun endRelation(bookId: Int): Json {
        book(bookId)
        val next = books.keys.firstOrNull { it > bookId } ?: books.keys.first()
        return mapOf("relation_book_id" to next.toString(), "deep_link" to "lorsania://book/$next")
    }

    // ---- shelf and history ----

    /** The shelf's books in order, folder contents included, as catalogue entries. */
    private fun shelfBooks(u: User): List<Json> {
        val flat = u.shelf.values.flatMap { e -> listOf(e) + (e["items"] as? List<Json>).orEmpty() }
        return flat.sortedByDescending { (it["order"] as? Number)?.toDouble() ?: 0.0 }
            .mapNotNull { books[text(it["tid"]).toIntOrNull() ?: -1] }
    }

    private fun libraryBook(b: Json) = mapOf(
        "tid" to text(b["book_id"]), "name" to b["book_name"], "section_id" to b["section_id"],
        "book_status" to b["book_status"], "book_chapters" to chapterCount(b),
        "last_chapter_id" to chapterId(b, chapterCount(b)).toString(), "last_chapter_title" to "Episode ${chapterCount(b)}",
        "last_chapter_code" to chapterCount(b), "book_cover" to cover(b), "badge_text" to "", "badge_color" to ""
    )

    private fun cloudEntry(e: Map<String, Any?>): Json {
        val b = books[text(e["tid"]).toIntOrNull() ?: -1]
        val items = (e["items"] as? List<Json>)?.map(::cloudEntry)
        return mapOf("tid" to text(e["tid"]), "order" to e["order"], "top" to (e["top"] ?: 0)) +
            (if (b != null) libraryBook(b) + mapOf("book_id" to b["book_id"], "book_name" to b["book_name"]) else mapOf("name" to e["name"])) +
            (if (items != null) mapOf("items" to items) else emptyMap())
    }

    private fun shelfPull(u: User): Json {
        val first = !u.shelfPulled
        u.shelfPulled = true
        return mapOf("is_first_pull" to first, "list" to u.shelf.values.map(::cloudEntry))
    }

    /** status 1 puts (or moves) a book on the shelf; any other status takes it off. */
    private fun shelfSave(c: Call): Json {
        val u = user(c)
        val tid = c.str("tid") ?: bad("tid")
        if (c.int("status") == 1) {
            book(tid.toIntOrNull() ?: -1)
            if (tid !in u.shelf && u.shelf.size >= 100) throw ApiError(400, -3, "ERROR_BOOKSHELF_FULL")
            u.shelf[tid] = mutableMapOf("tid" to tid, "order" to (str0(c.str("order"))), "top" to c.int("top"))
        } else if (u.shelf.remove(tid) == null) {
            throw ApiError(404, 404, "not on the shelf")
        }
        return ok()
    }

    private fun str0(s: String?): Double = s?.toDoubleOrNull() ?: now().toDouble()

    /** The client pushes its whole shelf: a first push is merged in, a later push replaces it. */
    private fun shelfSync(c: Call): Json {
        val u = user(c)
        val pushed = (c.json["list"] as? List<Json>).orEmpty()
        if (c.json["is_first_push"] != true) u.shelf.clear()
        pushed.forEach { e -> u.shelf[text(e["tid"])] = e.toMutableMap() }
        return mapOf("is_first_pull" to false, "list" to u.shelf.values.map(::cloudEntry))
    }

    /** The episode that the user's read log of [b] stands at (as readlog.pull gives it); no log: the first. */
    private fun readCode(u: User, b: Json) = u.readLogs[num(b["book_id"])]?.let { chapterCode(it, b) } ?: 1

    /** The episode number of a read [log] of [b] (its chapter id is the book id times 1000 plus it). */
    private fun chapterCode(log: Json, b: Json) = num(log["chapter_id"]) - num(b["book_id"]) * 1000

    private fun readLog(bookId: Int, chapterId: Int): MutableMap<String, Any?> =
        mutableMapOf("book_id" to bookId, "chapter_id" to chapterId, "chapter_title" to "", "position" to 0, "readtime" to now())

    private fun readLogSave(c: Call): Json {
        val u = user(c)
        val bookId = c.int("book_id")
        book(bookId)
        u.readLogs.remove(bookId)
        u.readLogs[bookId] = readLog(bookId, c.int("chapter_id")).apply {
            this["chapter_title"] = c.str("chapter_title").orEmpty()
            this["position"] = c.int("position")
            this["readtime"] = c.int("readtime", now()).takeIf { it > 0 } ?: now()
        }
        return ok()
    }

    /** Newest first, a page at a time; at the end next_id is left out. */
    /**
     * readlog.delete drops the listed books' logs; readlog.batchsave adds a log for each new one.
     * A batchsave entry is a book id, or "bookId_chapterId_readTime", which also sets the position.
     */
    private fun readLogBatch(c: Call): Json {
        val u = user(c)
        val entries = (c.json["book_id"] ?: c.json["books"]) as? List<Any?> ?: bad("book_id")
        for (parts in entries.map { it.toString().split("_") }) {
            val id = num(parts[0])
            if (c.path.endsWith("delete")) u.readLogs.remove(id)
            else books[id]?.let { b ->
                val log = u.readLogs.getOrPut(id) { readLog(id, chapterId(b, 1)) }
                if (parts.size == 3) { log["chapter_id"] = num(parts[1]); log["readtime"] = num(parts[2]) }
            }
        }
        return ok()
    }

    private fun readLogPull(c: Call): Json {
        val all = user(c).readLogs.values.sortedByDescending { num(it["readtime"]) }
        // next_id is a cursor: the book id of the last log already seen ("" or unknown: the start).
        val from = all.indexOfFirst { text(it["book_id"]) == c.str("next_id") } + 1
        // A limit of 0 (the discover tab's continue-watching card asks so) means the default page.
        val limit = c.int("limit", 20).takeIf { it > 0 } ?: 20
        val page = all.drop(from).take(limit).map { log ->
            val b = book(num(log["book_id"]))
            val n = chapterCode(log, b)
            log + mapOf(
                "book_name" to b["book_name"], "book_cover" to cover(b), "section_id" to b["section_id"], "chapter_code" to n,
                "last_chapter_id" to chapterId(b, chapterCount(b)).toString(), "last_chapter_code" to chapterCount(b),
                "last_chapter_title" to "Episode ${chapterCount(b)}"
            )
        }
        val more = from + limit < all.size
        return mapOf(
            "data" to page, "total" to all.size, "next_offset" to if (more) from + limit else null,
            "next_id" to if (more) text(page.last()["book_id"]) else null
        )
    }

    // ---- recommendations ----

    private fun block(bl: Json) = bl + mapOf("books" to (bl["books"] as List<Any?>).mapNotNull { books[num(it)] }.map(::bookModel))

    private fun guessYouLike(c: Call): List<Json> {
        val shelf = c.token?.let { runCatching { shelfBooks(user(c)) }.getOrNull() }.orEmpty()
        // The app asks for its own section (51), which no seed book is in: then every section.
        val section = c.int("section").takeIf { s -> books.values.any { num(it["section_id"]) == s } } ?: 0
        return books.values.filter { it !in shelf && (section == 0 || num(it["section_id"]) == section) }
            .drop(c.int("offset")).take(c.int("limit", 10)).map(::bookModel)
    }

    private fun recommend(c: Call): Json {
        val page = c.str("app_page").orEmpty()
        val bl = list("blocks").firstOrNull { it["name"] == page } ?: list("blocks").first()
        val data = (bl["books"] as List<Any?>).mapNotNull { books[num(it)] }.take(c.int("num", 100)).map { b ->
            mapOf(
                "book_id" to b["book_id"], "book_name" to b["book_name"], "book_intro" to b["book_intro"],
                "book_cover" to cover(b), "total_pv" to "0", "last_chapter_code" to chapterCount(b)
            )
        }
        return mapOf("name" to page, "type" to bl["type"], "pos_id" to bl["pos_id"], "data" to data)
    }

    // ---- popups, welfare, sign-in ----

    /** Popups run from an hour ago to a day ahead, so the app's time window shows them. */
    private fun popups(position: Int?) = list("popups").filter { position == null || num(it["pop_position"]) == position }
        .map { it + mapOf("start_time" to now() - 3600, "end_time" to now() + 86400, "image" to "${url}popup/${num(it["id"])}.png") }

    /** The popup config of each page (seed "user_actions"), live from an hour ago to a day ahead. */
    private fun userActions() = mapOf("expire_time" to now() + 3600, "pops" to seedObj("user_actions").mapValues { (_, pop) ->
        pop as Json
        pop + mapOf("actions" to (pop["actions"] as Json).mapValues { (_, a) -> a as Json + mapOf("start_time" to now() - 3600, "end_time" to now() + 86400) })
    })

    /** status_code "receive": the reward can be claimed; "already_received": claimed. */
    private fun welfare(u: User) = mapOf(
        "welfare_list" to list("welfare").map { it + mapOf("status_code" to if (num(it["id"]) in u.welfareDone) "already_received" else "receive") },
        "once_welfare_list" to emptyList<Any>()
    )

    private fun welfareReceive(c: Call): Json {
        val u = user(c)
        // The app sends {"id":[task id]} (WelfareReceiveModel); a plain id is taken as well.
        val id = (c.json["id"] as? List<*>)?.firstOrNull()?.let(::num) ?: c.int("id")
        val task = list("welfare").firstOrNull { num(it["id"]) == id } ?: notFound("task")
        if (!u.welfareDone.add(num(task["id"]))) throw ApiError(400, 4001, "reward already received")
        grant(u, num(task["reward_value"]), text(task["task_name"]))
        return ok("+${num(task["reward_value"])}")
    }

    private fun signRewards() = (seed["sign_rewards"] as List<Any?>).map(::num)

    private fun signList(u: User): Json {
        val rewards = signRewards()
        val done = u.signDays % rewards.size
        // Each day carries its date; today's is the next one to sign, or the one signed today.
        val todayIndex = if (u.lastSign == today()) (u.signDays - 1) % rewards.size else done
        return mapOf(
            "list" to rewards.mapIndexed { i, r ->
                val signed = i < done || (u.lastSign == today() && done == 0 && u.signDays > 0)
                val date = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + (i - todayIndex) * 86_400_000L))
                mapOf("day" to i + 1, "premium" to r, "final_premium" to r, "status" to if (signed) "signed" else "unsigned", "icon" to "", "date" to date)
            },
            "today_premium" to rewards[if (u.lastSign == today()) (u.signDays - 1) % rewards.size else done].toString(),
            "tomorrow_premium" to rewards[(done + if (u.lastSign == today()) 0 else 1) % rewards.size].toString(),
            "today_date" to today()
        )
    }

    /** One sign-in a day; each day of the streak gives the next reward of the seed's list. */
    private fun signIn(u: User): Json {
        if (u.lastSign == today()) throw ApiError(400, 4002, "already signed in today")
        val reward = signRewards()[u.signDays % signRewards().size]
        u.signDays++
        u.lastSign = today()
        grant(u, reward, "Sign-in reward")
        return mapOf(
            "result" to mapOf("code" to 0, "desc" to "ok", "message" to "+$reward", "coin" to 0, "premium" to reward),
            "is_first" to (u.signDays == 1), "sign_tips" to "Signed in: +$reward bonus"
        )
    }

    // ---- messages and feedback ----

    private fun messages(c: Call): Json {
        val u = user(c)
        val type = c.int("type")
        val page = u.messages.filter { type == 0 || num(it["type"]) == type }.drop(c.int("offset")).take(c.int("limit", 20))
        page.forEach { it["status"] = 1 }
        return mapOf(
            "type_list" to list("message_types").map { t ->
                t + mapOf("show" to true, "checked" to if (num(t["type"]) == type) 1 else 0,
                    "unread_num" to u.messages.count { num(it["type"]) == num(t["type"]) && num(it["status"]) == 0 })
            },
            "list" to page
        )
    }

    private fun deleteMessages(c: Call): Json {
        val u = user(c)
        val wanted = (c.json["message_ids"] as? List<Any?>).orEmpty().map(::num).toSet()
        if (wanted.isEmpty()) bad("message_ids")
        val removed = u.messages.removeAll { num(it["id"]) in wanted }
        if (!removed) notFound("message")
        return ok()
    }

    private fun feedbackAdd(c: Call): Json {
        val u = user(c)
        val content = c.str("feed_content")?.trim().orEmpty()
        if (content.isEmpty()) throw ApiError(400, 4003, "feedback is empty")
        val parent = c.int("parent_id")
        if (parent != 0) feedbackThread(u, parent) // a reply's parent must be one of the user's feedback (else 404)
        val id = ids.incrementAndGet()
        val images = c.parts.filter { it.second != null }.mapIndexed { i, _ -> "${url}feedback/$id/$i.jpg" }
        u.feedback += mapOf(
            "feed_id" to id, "parent_id" to parent, "user_id" to u.id, "user_nick" to u.nick, "feed_content" to content,
            "feed_type" to c.int("feed_class"), "feed_pubtime" to today(), "feed_timeseconds" to now(),
            "feed_images" to images, "reply_num" to 0, "has_new_reply" to false
        )
        // The app takes only 200 as a sent feedback.
        return ok() + ("code" to 200)
    }

    /** A feedback and the user's replies to it, oldest first, each as `feed` (no staff answers here, so no `reply`). */
    private fun feedbackThread(u: User, id: Int): List<Json> {
        val thread = u.feedback.filter { num(it["feed_id"]) == id || num(it["parent_id"]) == id }
        if (thread.isEmpty() || num(thread[0]["parent_id"]) != 0) notFound("feedback")
        return thread.map { mapOf("feed" to it) }
    }

    // ---- payment ----

    private fun productById(id: String?): Json = (list("products") + list("vip_plans")).firstOrNull { it["id"] == id } ?: notFound("product")

    private fun isVip(u: User) = u.vipExpiry > now()

    /** Bonus credited as a voucher valid for 30 days (status 1), titled by [label]. */
    private fun grant(u: User, amount: Int, label: String) {
        if (amount <= 0) return
        u.premium += amount
        u.vouchers += mutableMapOf(
            "id" to ids.incrementAndGet(), "premium_coin" to amount, "premium_remain" to amount, "premium_create" to now(),
            "premium_end" to now() + 30 * 86400, "type" to label, "status" to 1, "desc" to ""
        )
    }

    /** The Prime plans, the privileges they give and whether the signed-in user is a member. */
    private fun vipList(c: Call): Json {
        val u = users.values.firstOrNull { c.token != null && it.token == c.token }
        val plans = list("vip_plans").map {
            mapOf("id" to it["id"], "title" to it["name"], "price" to fee(it), "currency" to it["currency"], "effective_days" to num(it["days"]))
        }
        return mapOf(
            "data" to plans, "is_open" to (u != null && isVip(u)), "expiry_time" to (u?.vipExpiry ?: 0),
            "privilege_info" to mapOf("member_privilege" to list("vip_privileges"))
        )
    }

    private fun product(p: Json) = mapOf(
        "id" to p["id"], "name" to p["name"], "priceValue" to num(p["price"]), "currency" to p["currency"],
        "premium" to text(p["premium"] ?: 0), "coin_num" to text(p["coin"] ?: 0), "premium_num" to text(p["premium"] ?: 0), "type" to "1"
    )

    private fun fee(p: Json) = String.format("%.2f", num(p["price"]) / 100.0)

    private fun orderCreate(c: Call): Json {
        val u = user(c)
        val p = productById(c.str("product_id"))
        val id = "O${u.id}-${ids.incrementAndGet()}"
        val order = mutableMapOf<String, Any?>(
            "order_id" to id, "product_id" to p["id"], "channel_code" to (c.str("channel_code") ?: ""),
            "order_coin" to num(p["coin"]), "order_premium" to num(p["premium"]), "order_fee" to num(p["price"]) / 100.0,
            "order_create" to now(), "expiry_time" to now() + 1800, "order_status" to 0, "order_status_desc" to "unpaid"
        )
        u.orders[id] = order
        return order
    }

    /**
     * Verifies a store purchase against an unpaid order of this user for the same product; each
     * purchase token counts once. On success the order's coins and bonus are credited.
     */
    private fun chargeVerify(c: Call): Json {
        val u = user(c)
        val order = u.orders[c.str("order_id")] ?: throw ApiError(400, 4101, "no such order")
        val token = c.str("purchase_token").orEmpty()
        if (token.isEmpty()) throw ApiError(400, 4103, "missing purchase token")
        if (order["product_id"] != c.str("product_id")) throw ApiError(400, 4104, "product does not match the order")
        if (num(order["order_status"]) != 0 || !usedPurchaseTokens.add(token)) throw ApiError(400, 4102, "purchase already used")
        val p = productById(c.str("product_id"))
        order["order_status"] = 1
        order["order_status_desc"] = "paid"
        u.coin += num(p["coin"])
        grant(u, num(p["premium"]), "Top-up bonus")
        // A Prime plan extends the membership by its days.
        if (p["days"] != null) u.vipExpiry = maxOf(u.vipExpiry, now()) + num(p["days"]) * 86400
        u.charges += mapOf(
            "order_fee" to fee(p), "order_coin" to num(p["coin"]), "order_premium" to num(p["premium"]), "order_modify" to now(),
            "product_name" to p["name"], "channel_name" to order["channel_code"], "currency_code" to p["currency"]
        )
        val result = mapOf(
            "code" to 0, "desc" to "ok", "message" to "", "coin" to num(p["coin"]), "premium" to num(p["premium"]),
            "order_type" to 1, "order_fee" to fee(p)
        )
        // The app counts a charge answer as credited when its code is 200.
        return mapOf("code" to 200, "desc" to "Purchase completed", "data" to mapOf("result" to result))
    }

    private fun costBooks(u: User) = u.costs.groupBy { num(it["book_id"]) }.map { (bookId, list) ->
        val b = book(bookId)
        mapOf(
            "book_id" to bookId, "book_name" to b["book_name"], "author_name" to b["author_name"], "book_cover" to cover(b),
            "coin" to list.sumOf { num(it["coin"]) }, "premium" to list.sumOf { num(it["premium"]) }, "cost_num" to list.size,
            "cost_time" to list.maxOf { num(it["cost_time"]) }, "section_id" to b["section_id"]
        )
    }

    // ---- offline H5 packages ----

    /** The list that OfflinePackageManager.parsePackageList reads; each zip is served from this server. */
    private fun h5PackageList() = mapOf("code" to 200, "desc" to "ok", "data" to mapOf("enable" to 1, "items" to list("h5_packages").map {
        mapOf("name" to it["name"], "url" to "${url}v1/h5/offline/${it["name"]}.zip", "update_time" to it["update_time"], "size" to h5Zip(text(it["name"])).size)
    }))

    /** A package's zip, built from its seeded files (entry path to text). */
    private fun h5Zip(name: String): ByteArray {
        val p = list("h5_packages").firstOrNull { it["name"] == name } ?: notFound("package")
        val out = java.io.ByteArrayOutputStream()
        ZipOutputStream(out).use { zip -> (p["files"] as Json).forEach { (path, text) -> zip.putNextEntry(ZipEntry(path)); zip.write(text.toString().toByteArray()) } }
        return out.toByteArray()
    }

    // ---- share ----

    private fun share(c: Call): Json {
        val share = seedObj("share")
        val b = books[c.int("target_id")]
        return mapOf(
            "title" to (b?.get("book_name") ?: share["title"]), "content" to (b?.get("book_intro") ?: ""),
            "img" to (b?.let { cover(it)["vert"] } ?: ""),
            "link" to "${share["link"]}?type=${c.int("share_type")}&id=${c.int("target_id")}"
        )
    }
}
