/*
 * Adds a bearer token to each request and, after a 401, clears stale credentials and sends the
 * request once more. authenticate returns the token it used together with the response, so
 * intercept can compare it with the stored one. Both lock on the tokenType enum constant, which
 * every instance with that type shares.
 */
package app.network.interceptor

import au.com.valbetec.network.auth.AccountManager.TokenType
import au.com.valbetec.network.auth.AccountManager
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import okhttp3.Interceptor
import okhttp3.Response
import app.auth.session.AuthTokenRepository

class AuthInterceptor(
    val accountManager: AccountManager,
    val tokenType: TokenType
) : Interceptor {
    fun authenticate(
        chain: Interceptor.Chain
    ): Pair<String?, Response> {
        // accountManager must also implement AuthTokenRepository, or this cast throws
        // ClassCastException.
        val tokenRepository = accountManager as AuthTokenRepository
        val contentType = when (tokenType) {
            TokenType.FIREBASE -> null
            TokenType.BASIQ -> tokenRepository.userPreferences.basiqContentType()
        }

        val headers = Ref.ObjectRef<String?>()

        synchronized(tokenType) {
            headers.element = tokenRepository.getStoredToken(tokenType)
            val element = headers.element
            // A blank stored token counts as missing, so a new one is fetched, blocking, while the
            // lock is held.
            if (element == null || element.isBlank()) {
                runBlocking {
                    headers.element = tokenRepository.getTokenWithFallback(tokenType)
                }
            }
        }

        val token = headers.element
        // Without a token the original request goes out unchanged, and any 401 it gets reaches
        // intercept.
        val request = if (token.isNullOrBlank()) {
            chain.request()
        } else {
            val reqBuilder = chain.request().newBuilder()

            if (!contentType.isNullOrEmpty()) {
                reqBuilder.header("Content-Type", contentType)
            }
            reqBuilder.header("Authorization", "Bearer $token")
            reqBuilder.build()
        }

        return headers.element to chain.proceed(request)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val (oldToken, response) = authenticate(chain)

        if (response.isSuccessful || response.code != 401) {
            return response
        }

        response.close()
        // AuthToken Expired
        synchronized(tokenType) {
            val tokenRepository = accountManager as AuthTokenRepository
            //Only clear token if its the authorisation token used in this request
            val storedToken = tokenRepository.getStoredToken(tokenType)
            // Credentials are cleared only when the stored token still matches the one sent, so a
            // token another thread has already refreshed is not wiped.
            if (storedToken != null && storedToken == oldToken) {
                when (tokenType) {
                    TokenType.FIREBASE -> {
                        tokenRepository.userPreferences.setAccessToken(null)
                        tokenRepository.userPreferences.setRefreshToken(null)
                    }
                    TokenType.BASIQ -> tokenRepository.userPreferences.setBasiqToken(null)
                }
            }
        }

        // The second response is returned whatever its status, so a request is retried at most
        // once.
        return authenticate(chain).second
    }
}
