package o;

import io.netty.util.internal.shaded.org.jctools.queues.atomic.LinkedQueueAtomicNode;

/**
 Linked queue without a capacity bound. Producer and consumer start at a shared empty node.

 @param <E> Type of the contained element
 */

public class UnboundedQueue<E> extends AbstractLinkedQueue<E>
{
    public UnboundedQueue()
    {
        // One empty node is both the producer node and the consumer node, and that shared node is
        // what makes the queue start empty.
        LinkedQueueAtomicNode<E> node = newNode();
        spProducerNode(node);
        spConsumerNode(node);
        node.soNext(null);
    }

    @Override
    public boolean offer(E e)
    {
        final LinkedQueueAtomicNode<E> nextNode = newNode(e);
        final LinkedQueueAtomicNode<E> currProducerNode = lpProducerNode();
        // The new node is linked behind the current producer node before it becomes the producer
        // node. offer always returns true because there is no bound.
        currProducerNode.soNext(nextNode);
        spProducerNode(nextNode);
        return true;
    }

    @Override
    public E poll()
    {
        return relaxedPoll();
    }

    @Override
    public E peek()
    {
        return relaxedPeek();
    }
}
