/*
 * A type whose instances are made by a nested Factory with a no-argument create method.
 */
package app;

public interface Producible {
   public interface Factory {
      Producible create();
   }
}
