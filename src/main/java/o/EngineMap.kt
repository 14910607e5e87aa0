package o

import io.netty.handler.ssl.ReferenceCountedOpenSslEngine

/**
 * Keeps track of {@link io.netty.handler.ssl.ReferenceCountedOpenSslEngine} instances.
 */
internal interface EngineMap {
  /**
   * Add a {@link io.netty.handler.ssl.ReferenceCountedOpenSslEngine}.
   */
  fun add(engine: ReferenceCountedOpenSslEngine)

  /**
   * Remove a previous added {@link io.netty.handler.ssl.ReferenceCountedOpenSslEngine} and return it.
   */
  fun remove(ssl: Long): ReferenceCountedOpenSslEngine?
}
