/*
 * Configures TLS on SSL sockets through the android.net.ssl.SSLSockets API. It enables session
 * tickets and sets ALPN protocol names before the handshake, then reads back the negotiated
 * protocol afterwards. Factory.create returns an adapter only on Android at API level Q or higher,
 * so callers get null elsewhere.
 */
package androidplatform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import java.io.IOException
import okhttp3.internal.platform.Platform

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {

  override fun isSupported(): Boolean {
    return Factory.isSupported()
  }

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(sslSocket)
  }

  @SuppressLint("NewApi")
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)
      // The parameters are read, changed and written back, because the object the socket returns
      // must be set again to take effect.
      val sslParameters = sslSocket.sslParameters
      val protocolNames = Platform.alpnProtocolNames(protocols)
      sslParameters.applicationProtocols = protocolNames.toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      throw IOException("Android internal error", iae)
    }
  }

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val protocol = sslSocket.applicationProtocol
    return when {
      protocol == null -> null
      // An empty string is treated like null, so callers see null whenever no protocol name is
      // available.
      protocol == "" -> null
      else -> protocol
    }
  }

  companion object Factory {

    fun create(): SocketAdapter? {
      return if (isSupported()) AndroidSocketAdapter() else null
    }

    fun isSupported(): Boolean {
      return Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
  }
}
