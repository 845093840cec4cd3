/*
 * Registers a JCA provider named "AndroidKeyStore" that maps the KeyStore type of that name to
 * Store and the AES KeyGenerator to Generator. Both classes share one synchronized map from alias
 * to key. Generator reads the alias and key size from the spec by reflection and stores each key
 * it makes under that alias, and Store answers lookups from the same map. install must run before
 * any code asks the JCA for these services. The map lives in an object, so keys last for the whole
 * JVM process, across tests.
 */
package testing

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's Android Keystore, which the JVM under Robolectric lacks: the provider
 * "AndroidKeyStore" with its KeyStore and its AES KeyGenerator, holding the generated keys in memory
 * under their aliases. EncryptedSharedPreferences (the encrypted user preferences, SecureUserPrefs)
 * creates and reads its master key through it. au.com.valbetec.TestMyApplication installs it.
 */
object AndroidKeyStoreStandIn {
    /**
     * Holds secret keys only; certificate entries are never kept.
     */
    private val keys = Collections.synchronizedMap(HashMap<String, SecretKey>())

    fun install() {
        // The name check makes repeated install calls do nothing.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeystoreProvider())
    }

    private class KeystoreProvider : Provider("AndroidKeyStore", "1.0", "Android Keystore stand-in") {
        init {
            // The JCA creates these classes by name through reflection, so they must be public
            // with no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Returns the current time on each call, not the moment the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey fails this cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing: the entries exist only in memory.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    /** Generates the AES key a KeyGenParameterSpec asks for and keeps it under the spec's alias. */
    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the spec-based engineInit.
         */
        private var alias = ""
        private var bits = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) { bits = keysize }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The spec's getKeystoreAlias and getKeySize are found by reflection, so a spec
            // without them throws. A size of 0 or less falls back to 256.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            bits = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
            if (random != null) this.random = random
        }
        override fun engineGenerateKey(): SecretKey {
            // Turns bits into bytes: 256 bits give a 32-byte AES key filled from the random
            // source.
            val key = SecretKeySpec(ByteArray(bits / 8).also(random::nextBytes), "AES")
            // Replaces any earlier key under the same alias, so Store sees the newest one.
            keys[alias] = key
            return key
        }
    }
}
