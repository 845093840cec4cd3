/*
 * Sends text encryption and decryption to a security handler that is created once, when the object
 * is first used. Both operations wrap their input in a crypto request for that handler. If the
 * handler could not be created, both throw SecurityModuleMissingException instead of failing
 * silently.
 */
package app.security

import app.crypto.CryptoAlgorithm
import app.crypto.CryptoRequest
import app.crypto.CryptoResult
import app.crypto.CryptoType
import app.logging.Logger
import app.messages.CoreLogMessages
import app.printing.LogPrinter
import com.moengage.core.internal.exception.SecurityModuleMissingException
import com.moengage.core.internal.security.SecurityHandler
import com.moengage.core.security.internal.SecurityHandlerImpl

object SecurityManager {

    val moduleTag = "Core_SecurityManager"

    // Stays null when the security module is not bundled.
    var handler: SecurityHandler? = null

    /**
     * Any failure to create the handler, of any Throwable type, is caught and logged, so the
     * object still initializes.
     */
    init {
        try {
            handler = SecurityHandlerImpl::class.java.newInstance() as SecurityHandler
        } catch (e: Throwable) {
            val loggerCompanion = Logger.companion
            LogPrinter.print(3, CoreLogMessages.securityHandlerMissing, 2)
        }
    }

    /**
     * Decryption is fixed to AES-256-GCM, while encrypt() takes its algorithm from the caller.
     */
    @Throws(SecurityModuleMissingException::class)
    fun decrypt(key: ByteArray, text: String): CryptoResult {
        val algorithm = CryptoAlgorithm.AES_256_GCM
        // The property is copied into a local once, so a later change to it cannot affect this
        // call.
        val handler = handler ?: throw SecurityModuleMissingException()
        return handler.cryptoText(CryptoRequest(algorithm, CryptoType.DECRYPT, key, text))
    }

    @Throws(SecurityModuleMissingException::class)
    fun encrypt(
        algorithm: CryptoAlgorithm,
        key: ByteArray,
        text: String
    ): CryptoResult {
        val handler = handler ?: throw SecurityModuleMissingException()
        return handler.cryptoText(CryptoRequest(algorithm, CryptoType.ENCRYPT, key, text))
    }
}
