/*
 * Stand-in for the device's AndroidKeyStore, which Robolectric lacks: a security provider of that
 * name keeping AES keys in memory for the life of the process. Installed by the launcher and the
 * tests, never by the app.
 */
package stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory device key store stand-in") {
    /**
     * Keys live only in this map, so they are lost when the process ends, whereas the device's
     * AndroidKeyStore keeps them across restarts.
     */
    private val secretKeys = Collections.synchronizedMap(mutableMapOf<String, Key>())

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            secretKeys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(secretKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in secretKeys
        override fun engineSize() = secretKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in secretKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // The key comes from SunJCE at a fixed 256 bits, ignoring the spec's size, purposes
            // and block modes, and its bytes stay readable, unlike an AndroidKeyStore key, whose
            // encoded form is withheld.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey()
            alias?.let { secretKeys[it] = key }
            return key
        }
    }
}
