/*
 * Lets OkHttp defer choosing an adapter until it meets a socket from the package prefix. create
 * then walks up the socket's superclasses to the one named OpenSSLSocketImpl and wraps it in
 * AndroidSocketAdapter.
 */
package sockets

import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

/** Socket adapter factory for sockets whose class is in the Play Services Conscrypt package. */
@Suppress("UNCHECKED_CAST")
internal class ConscryptPlatform : DeferredSocketAdapter.Factory {
  /**
   * A dot is appended when matching, so only classes inside this package match.
   */
  val packagePrefix = "com.google.android.gms.org.conscrypt"

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return sslSocket.javaClass.name.startsWith("$packagePrefix.")
  }

  override fun create(sslSocket: SSLSocket): SocketAdapter {
    // Walk up to the OpenSSLSocketImpl superclass.
    var socketClass: Class<*> = sslSocket.javaClass
    var possibleClass: Class<*>? = sslSocket.javaClass
    // Each pass moves one step up. A socket class that is itself OpenSSLSocketImpl skips the loop,
    // and reaching Object's null superclass throws instead.
    while(possibleClass!!.simpleName != "OpenSSLSocketImpl") {
      if((possibleClass.getSuperclass().also {
                  possibleClass = it
                }) == null) {
        throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
      }
    }
    return AndroidSocketAdapter(possibleClass!! as Class<SSLSocket>)
  }
}
