/*
 * Subclass of ViewType with no state of its own.
 */
package o;

class ViewAttribute extends ViewType{
    public ViewAttribute() {
    }
}
