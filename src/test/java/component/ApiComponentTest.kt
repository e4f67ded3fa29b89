/*
 * Checks ApiComponent against a MockWebServer. The tests look at the request path and the bearer
 * header it sends, and at how ModelMappers.errorModel turns failures into codes. The base URL goes
 * in through a system property that must be set before ApiComponent is built and cleared
 * afterwards.
 */
package component

import mappers.ModelMappers
import network.ApiFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class ApiComponentTest {
    private val server = MockWebServer()
    private lateinit var api: ApiComponent

    @Before
    fun setUp() {
        server.start()
        // Set before ApiComponent(ApiFactory()) is built, so the client points at this server.
        System.setProperty("api.base.url", server.url("/").toString())
        api = ApiComponent(ApiFactory())
    }

    @After
    fun tearDown() {
        // Cleared so that later test classes do not reach a server that has shut down.
        System.clearProperty("api.base.url")
        server.shutdown()
    }

    @Test
    fun balanceRequestCarriesTheSessionToken() {
        server.enqueue(MockResponse().setBody("""{"coin":120,"premium":30}"""))
        // The token is set before the call, and the assertions below expect it back as "Bearer
        // tok-1".
        api.setToken("tok-1")

        val balance = api.service.getBalance().blockingGet()

        assertEquals(120, balance.coin)
        assertEquals(30, balance.premium)
        val request = server.takeRequest()
        assertEquals("/v1/user.surplus", request.path)
        assertEquals("Bearer tok-1", request.getHeader("Authorization"))
    }

    @Test
    fun errorMapperTakesTheServersCodeElseConnectionOrUnknown() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":-3,"desc":"shelf full"}"""))
        // ignoreElement().blockingGet() on the RxJava Completable returns the error rather than
        // throwing, which gives the mapper the raw Throwable.
        val serverError = api.service.getBalance().ignoreElement().blockingGet()!!
        // A 4xx response with a JSON body maps to the body's code, here -3.
        assertEquals(-3, ModelMappers.errorModel(serverError).code)
        assertEquals("shelf full", ModelMappers.errorModel(serverError).desc)

        server.enqueue(MockResponse().setResponseCode(500).setBody("oops"))
        // A 500 response whose body is not that JSON maps to -2.
        assertEquals(-2, ModelMappers.errorModel(api.service.getBalance().ignoreElement().blockingGet()!!).code)

        server.shutdown()
        // Once the server is shut down, the request fails to connect and maps to -1.
        assertEquals(-1, ModelMappers.errorModel(api.service.getBalance().ignoreElement().blockingGet()!!).code)
    }
}
