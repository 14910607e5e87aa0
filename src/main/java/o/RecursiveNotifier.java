/*
 * Package-private subclass of NotifierBase whose only constructor calls the base no-argument
 * constructor.
 */
package o;

class RecursiveNotifier extends NotifierBase {

    public RecursiveNotifier() {
        super();
    }

}
