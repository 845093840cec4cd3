package security

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Checks the certificate chain each TLS response came with against the client's trust manager
 * (network/HttpClientFactory installs both together). A chain it does not trust fails the call; a
 * plain-text connection has no handshake and nothing to check.
 */
class PinningInterceptor(private val trustManager: X509TrustManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val handshake = response.handshake ?: return response
        val chainCerts = handshake.peerCertificates.filterIsInstance<X509Certificate>()
        try {
            if (chainCerts.isEmpty()) throw CertificateException("No server certificate")
            trustManager.checkServerTrusted(chainCerts.toTypedArray(), chainCerts[0].publicKey.algorithm)
        } catch (e: CertificateException) {
            response.close()
            throw SSLPeerUnverifiedException("Certificate not trusted for ${chain.request().url.host}: ${e.message}")
        }
        return response
    }
}
