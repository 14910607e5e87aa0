/*
 * Package-private AbstractQueue base adding nothing; subclasses implement queue operations.
 */
package core;

import java.util.AbstractQueue;

abstract class BaseQueue<E> extends AbstractQueue<E> {

}
