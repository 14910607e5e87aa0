/*
 * Cancellation handler bound to one LockFreeLinkedListNode: invoke casts its argument to Throwable
 * and passes it to onCancel, which removes the node, then returns KotlinUnit.INSTANCE; toString
 * shows the node.
 */
package o;

final class RemoveOnCancel extends CancellationHandler {
    private final LockFreeLinkedListNode handle;

    public RemoveOnCancel(LockFreeLinkedListNode handle) {
        this.handle = handle;
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable th) {
        this.handle.remove();
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + this.handle + ']';
    }
}
