/*
 * Concrete subclass of BaseComponent that adds nothing beyond a public no-argument constructor.
 */
package app;

class BaseHelper extends BaseComponent {
    public BaseHelper() {
    }
}
