/*
 * OkHttp socket adapter built on android.net.ssl.SSLSockets from Android Q onward. isSupported
 * gates the API level, matchesSocket asks SSLSockets whether it can handle the socket, and
 * configureTlsExtensions enables session tickets and sets ALPN names.
 */
package sockets

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * The NewApi suppressions rely on callers checking isSupported before any other call.
 */
@SuppressLint("NewApi")
internal class ConscryptSocketAdapter : SocketAdapter {
  @SuppressLint("NewApi") override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol

    // An empty protocol counts as none.
    return if(protocol == null || protocol == "") null else protocol
  }

  override fun isSupported(): Boolean {
    return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
  }

  @SuppressLint("NewApi")
  @Throws(IOException::class) override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      // Enables session tickets before the ALPN parameters are written.
      SSLSockets.setUseSessionTickets(sslSocket, true)
      val sslParameters = sslSocket.sslParameters
      val names = Platform.alpnProtocolNames(protocols)
      // The parameters are changed, then assigned back to the socket.
      sslParameters.applicationProtocols = names.toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch(e: IllegalArgumentException) {
      throw IOException("Android internal error", e)
    }
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }
}
