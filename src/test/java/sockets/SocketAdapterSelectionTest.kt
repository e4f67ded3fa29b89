/*
 * Checks which TLS sockets the socket adapters accept, using a BouncyCastle JSSE socket and a
 * default JDK socket, each built by the socket helper from a fresh SSLContext. The BouncyCastle
 * adapter is created for the BouncyCastle socket and writes the requested protocols onto that
 * socket's parameters as ALPN names. The same adapter leaves a JDK socket's parameters unchanged.
 * The Conscrypt checks turn down the JDK socket off Android.
 */
package sockets

import okhttp3.Protocol
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

/** OkHttp picks the BouncyCastle adapter only for BouncyCastle sockets, and it sets their ALPN names. */
class SocketAdapterSelectionTest {
    /**
     * init(null, null, null) makes the context use its provider's default key managers, trust
     * managers and randomness. The unconnected socket from createSocket() is enough here, because
     * only its parameters are read and no handshake takes place.
     */
    private fun socket(context: SSLContext) = context.apply { init(null, null, null) }.socketFactory.createSocket() as SSLSocket

    @Test
    fun bouncyCastleSocketGetsTheBouncyCastleAdapter() {
        // The JSSE provider is handed a BouncyCastleProvider instance directly, so nothing is
        // added to the java.security provider list.
        val bcSocket = socket(SSLContext.getInstance("TLS", BouncyCastleJsseProvider(BouncyCastleProvider())))
        val jdkSocket = socket(SSLContext.getInstance("TLS"))

        assertTrue(BouncyCastleSocketAdapter.FACTORY.matchesSocket(bcSocket))
        assertFalse(BouncyCastleSocketAdapter.FACTORY.matchesSocket(jdkSocket))
        val adapter = BouncyCastleSocketAdapter.FACTORY.create(bcSocket)
        adapter.configureTlsExtensions(bcSocket, "example.com", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        // Worked order: HTTP_2 becomes "h2" and HTTP_1_1 becomes "http/1.1", kept in the order the
        // list gave them.
        assertEquals(listOf("h2", "http/1.1"), (bcSocket as BCSSLSocket).parameters.applicationProtocols.toList())
        // Before a handshake no protocol is chosen, and the empty answer reads as none.
        assertNull(adapter.getSelectedProtocol(bcSocket))
        // A JDK socket is left as it was.
        adapter.configureTlsExtensions(jdkSocket, null, listOf(Protocol.HTTP_2))
        // Size 0 means the adapter wrote nothing, because a fresh JDK socket's parameters start
        // with no application protocols.
        assertEquals(0, jdkSocket.sslParameters.applicationProtocols.size)
    }

    @Test
    fun conscryptFactoryMatchesOnlyPlayServicesSockets() {
        val jdkSocket = socket(SSLContext.getInstance("TLS"))
        assertFalse(ConscryptPlatform().matchesSocket(jdkSocket))
        // Off Android the platform Conscrypt adapter is not offered.
        assertFalse(ConscryptSocketAdapter().isSupported())
    }
}
