/*
 * Handler base whose constructor always passes null to AbstractHandler.
 */
package o;

abstract class HandlerBase extends AbstractHandler {
    protected HandlerBase() {
        super(null);
    }
}
