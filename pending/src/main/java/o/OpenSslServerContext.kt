/*
 * Builds a server-side OpenSSL context. The public constructors turn optional certificate and key
 * files into arrays and defaults, then hand off to the internal constructor. That constructor
 * passes cipher, protocol and session settings to BaseOpenSslContext with client authentication
 * set to NONE. It then validates the key material, creates the session context from the base's ctx
 * and engineMap, and keeps it for sessionContext() to return.
 */
package o

import io.netty.handler.ssl.ApplicationProtocolConfig
import io.netty.handler.ssl.ClientAuth
import java.io.File
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLException
import javax.net.ssl.TrustManagerFactory

/**
 * A server-side SSL context which uses OpenSSL's SSL/TLS implementation.
 */
class OpenSslServerContext : BaseOpenSslContext {

  /**
   * Set once in the constructor and never replaced; sessionContext() returns this same instance.
   */
  private val sessionContext: OpenSslSessionContext

  @Deprecated(
      "")
  @Throws(SSLException::class)
  constructor() : this(null, null, null, null, null, null, null, DefaultCipherFilter.INSTANCE, null, 0L, 0L) {
  }

  /**
   * Creates a new instance.
   *
   * @param keyPassword      the password of the `keyFile`.
   */
  @Deprecated(
      "")
  /**
   * Reads the trust chain, key chain and key from files, then delegates with no protocol list,
   * OCSP off and the platform default key store type.
   */
  @Throws(SSLException::class)
  constructor(trustCertChainFile: File?, trustManagerFactory: TrustManagerFactory?,
      certChainFile: File?, keyFile: File?, keyPassword: String?, keyManagerFactory: KeyManagerFactory?, ciphers: Iterable<String?>?,
      cipherFilter: CipherFilter?, apn: ApplicationProtocolConfig?, sessionCacheSize: Long, sessionTimeout: Long) : this(toX509CertificatesInternal(trustCertChainFile),
      trustManagerFactory,
      toX509CertificatesInternal(certChainFile), toPrivateKeyInternal(keyFile, keyPassword), keyPassword,
      keyManagerFactory, ciphers, cipherFilter, apn, null, sessionCacheSize, sessionTimeout,
      false, KeyStore.getDefaultType()) {
  }

  @Suppress("SpellCheckingInspection")
  @Throws(SSLException::class)
  internal constructor(trustCertChain: Array<X509Certificate>?, trustManagerFactory: TrustManagerFactory?,
      keyCertChain: Array<X509Certificate>?, key: PrivateKey?, keyPassword: String?, keyManagerFactory: KeyManagerFactory?,
      ciphers: Iterable<String?>?, cipherFilter: CipherFilter?,
      apn: ApplicationProtocolConfig?, protocols: Array<String>?, sessionCacheSize: Long,
      sessionTimeout: Long, enableOcsp: Boolean, keyStore: String?) : super(ciphers,
      cipherFilter, apn,
      sessionCacheSize, sessionTimeout, 0, keyCertChain,
      ClientAuth.NONE, protocols, false, enableOcsp) {
    val entry: OpenSslSessionContext
    entry = try {
      // Check to make sure the key will work with the context
      KeyMaterialValidator.validateKeyMaterialSupported(keyCertChain, key, keyPassword)
      // Created only after validation succeeds, using the ctx and engineMap that the superclass
      // constructor has already set up.
      ReferenceCountedOpenSslServerContext.newSessionContext(this, ctx, engineMap, trustCertChain, trustManagerFactory, keyCertChain,
          key, keyPassword, keyManagerFactory, keyStore)
    } catch (t: Throwable) {
      // If construction fails the caller never gets this object, so release() is called here
      // before the error is rethrown.
      release()
      throw t
    }
    sessionContext = entry
  }

  override fun sessionContext(): OpenSslSessionContext {
    return sessionContext
  }
}
