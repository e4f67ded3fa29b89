/*
 * Adapts Android's X509TrustManagerExtensions to OkHttp's CertificateChainCleaner. The platform
 * builds and verifies the server chain for the hostname, and clean returns that chain. Two
 * cleaners are equal when they wrap the same trust manager instance.
 */
package sockets

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class AndroidCertificateChainCleaner(
        val trustManager: X509TrustManager,
        val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

  @Suppress("UNCHECKED_CAST")
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    var chain = chain
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    try {
      // Returns the chain the platform used for verification, from the server certificate to a
      // trusted anchor.
      chain = extensions.checkServerTrusted(certificates, "RSA", hostname)
      return chain
    } catch(ce: CertificateException) {
      // Rethrows as the SSLPeerUnverifiedException declared above and keeps the original as its
      // cause.
      var out: Throwable = SSLPeerUnverifiedException(ce.message)
      out.initCause(ce)
      throw out
    }
  }

  /**
   * Equality and hashCode both use trustManager identity and ignore extensions, so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    return other is AndroidCertificateChainCleaner &&
            other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }
}
