/*
 * Cleans a server certificate chain by passing it, with the hostname, to the platform trust
 * manager extensions and returning the chain they give back. A CertificateException becomes
 * SSLPeerUnverifiedException with the original kept as its cause. Instances come from build.
 */
package androidplatform

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class AndroidCertificateCleaner(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> = try {
    extensions.checkServerTrusted(
        chain.toTypedArray() as Array<X509Certificate>, "RSA", hostname)
  } catch (e: CertificateException) {
    throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
  }

  override fun equals(other: Any?): Boolean {
    // Reference equality on the trust manager keeps equals consistent with the identity hash used
    // in hashCode.
    return other is AndroidCertificateCleaner && other.trustManager === trustManager
  }

  override fun hashCode(): Int {
    return System.identityHashCode(trustManager)
  }

  companion object {

    fun build(trustManager: X509TrustManager): AndroidCertificateCleaner? {
      return try {
        AndroidCertificateCleaner(
            trustManager, X509TrustManagerExtensions(trustManager))
      } catch (e: IllegalArgumentException) {
        // A trust manager that the extensions constructor rejects yields null instead of a
        // cleaner.
        return null
      }
    }
  }
}
