/*
 * OkHttp socket adapter for BouncyCastle JSSE sockets. It sets ALPN protocol names on the socket's
 * parameters and reads back the negotiated protocol. FACTORY lets OkHttp defer creating the
 * adapter until it sees a matching socket.
 */
package sockets

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

  override fun isSupported(): Boolean {
    return BouncyCastlePlatform.isSupported
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return sslSocket is BCSSLSocket
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = (sslSocket as BCSSLSocket).applicationProtocol
    // An empty negotiated protocol is reported as none, the same as null.
    return if(protocol == null || protocol == "") null else protocol
  }

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // Sockets that are not BCSSLSocket are left unchanged without error.
    if(matchesSocket(sslSocket)) {
      (sslSocket as BCSSLSocket).apply {
        // Reads the parameters, sets the ALPN names from the protocols list and assigns them back
        // to the socket.
        val parameters = sslSocket.parameters.apply {
          Platform.alpnProtocolNames(protocols)
            .toTypedArray()
            .let(this::setApplicationProtocols)
        }
        this.parameters = parameters
      }
    }
  }

  companion object {
    /**
     * Matches only when BouncyCastle is available and the socket is a BCSSLSocket. create ignores
     * the socket and returns a fresh adapter.
     */
    val FACTORY = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
