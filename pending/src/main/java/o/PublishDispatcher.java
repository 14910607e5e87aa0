package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;

/**
 Holds incoming publish messages and hands them to their matching flows.
 <p>
 Draining starts with the limited queue, then goes on with the QoS 0 queue.
 */
class PublishDispatcher
{
    private static final FlowLogger logger = FlowLoggerFactory.getLogger(PublishDispatcher.class);

    private final AckSender sender;
    final PublishFlows socket;

    private final ChunkedQueue<IncomingPublish> qos0Queue = new ChunkedQueue<IncomingPublish>(32);
    private final ChunkedQueue<IncomingPublish>.Cursor qos0Iterator = qos0Queue.cursor();

    /**
     * Counts flows held by at least one pending publish. It goes up when retain returns 1 and down
     * when release returns 0.
     */
    private int subscriberCount;
    private final ChunkedQueue<IncomingPublish> queue = new ChunkedQueue<IncomingPublish>(32);
    private final ChunkedQueue<IncomingPublish>.Cursor queueIterator = queue.cursor();
    private int round;
    /**
     * Counts flows found without demand in the current round. Once it equals subscriberCount, no
     * queued publish can deliver, so draining stops.
     */
    private int processedCount;

    private long publishCount = 1;


    PublishDispatcher(final AckSender sender, final PublishFlows socket) {
        this.sender = sender;
        this.socket = socket;
    }

    /**
     * Adds a QoS 0 publish.
     *
     * @param publish the QoS 0 publish message
     */
    void offerQos0(final IncomingPublish publish, final int qos0QueueSize) {
        if (qos0Queue.size() >= qos0QueueSize) {
            // the oldest QoS 0 publish is dropped to make room
            logger.log("QoS 0 publish message dropped.");
            // After reset, next yields the head, so the oldest QoS 0 publish is the one removed.
            qos0Iterator.reset();
            final IncomingPublish droppedPublish = qos0Iterator.next();
            qos0Iterator.remove();
            // release the flows of the dropped publish
            for (EntryList.Entry n = (EntryList.Entry) droppedPublish.getFirst(); n != null; n = (EntryList.Entry) n.getNext()) {
                final PublishFlow flowSubscription = (PublishFlow) n.getValue();
                if (flowSubscription.release() == 0) {
                    subscriberCount--;
                }
            }
        }
        // register already tries delivery, so only a publish with flows still waiting is queued.
        register(publish);
        if (!publish.isFinished()) {
            qos0Queue.offer(publish);
        }
    }

    /**
     * Adds a publish to the limited queue.
     *
     * @param publish the publish message
     * @return <code>true</code> if the publish message was accepted or <code>false</code> if it was not queued, because
     * the queue is full
     */
    boolean offerQos1(final IncomingPublish publish, final int qos1QueueSize) {
        // A full queue rejects without touching the publish, so the caller still owns it. Unlike
        // the QoS 0 path, nothing is dropped.
        if (queue.size() >= qos1QueueSize) {
            return false;
        }
        publishCount++;
        register(publish);
        // Acknowledged at once only when nothing is queued ahead of it, which keeps
        // acknowledgements in arrival order.
        if (queue.isEmpty() && publish.isFinished() && publish.isAcknowledgeable()) {
            sender.acknowledge(publish);
        } else {
            queue.offer(publish);
        }
        return true;
    }

    /**
     * Adds a publish message.
     * <p>
     * This method does not check the queue size.
     *
     * @param publish the publish message
     */
    private void register(final IncomingPublish publish) {
        socket.match(publish);
        if (publish.isFinished()) {
            // no flow matched this publish
            logger.logFormatted("No publish flow registered for {}.", publish.message);
        }
        // Draining runs before the new publish retains its flows, so earlier publishes get first
        // use of the flows' demand.
        drain();
        for (EntryList.Entry n = (EntryList.Entry) publish.getFirst(); n != null; n = (EntryList.Entry) n.getNext()) {
            final PublishFlow flowSubscription = (PublishFlow) n.getValue();
            if (flowSubscription.retain() == 1) {
                subscriberCount++;
            }
        }
        dispatch(publish);
    }

    /**
     * Dispatches queued publishes to their flows, first from the limited queue, then from the QoS 0 queue,
     * until every flow has been served in this round.
     */
    void drain() {
        round++;
        processedCount = 0;
        queueIterator.reset();
        while (queueIterator.hasNext()) {
            final IncomingPublish publish = queueIterator.next();
            dispatch(publish);
            // Only the head may be removed and acknowledged. Finished publishes behind it wait
            // until they reach the front, which keeps acknowledgements ordered.
            if (queueIterator.position() == 1) {
                if (publish.isFinished() && publish.isAcknowledgeable()) {
                    queueIterator.remove();
                    sender.acknowledge(publish);
                    continue;
                }
            }
            // Returns rather than breaks, so the QoS 0 queue is skipped when no flow has demand.
            if (processedCount == subscriberCount) {
                return;
            }
        }
        qos0Iterator.reset();
        while (qos0Iterator.hasNext()) {
            final IncomingPublish publish = qos0Iterator.next();
            dispatch(publish);
            if (qos0Iterator.position() == 1) {
                // QoS 0 publishes need no acknowledgement, so a finished head is simply removed.
                if (publish.isFinished()) {
                    qos0Iterator.remove();
                    continue;
                }
            }
            if (processedCount == subscriberCount) {
                break;
            }
        }
    }

    private void dispatch(final IncomingPublish publish) {
        for (EntryList.Entry n = (EntryList.Entry) publish.getFirst(); n != null; n = (EntryList.Entry) n.getNext()) {
            final PublishFlow flowSubscription = (PublishFlow) n.getValue();
            // A cancelled flow is detached from the publish without delivery.
            if (flowSubscription.isCancelled()) {
                publish.remove(n);
                if (flowSubscription.release() == 0) {
                    subscriberCount--;
                }
            } else {
                // A positive result delivers, and 0 counts the flow as lacking demand. A negative
                // result does neither.
                final long dispatchStarted = flowSubscription.requested(round);
                if (dispatchStarted > 0) {
                    PublishMessage tmpPublish = publish.message.toPublish();
                    if (flowSubscription.manualAck) {
                        // At most once messages get a no-op callback. Other QoS levels get a
                        // callback bound to this flow and publish.
                        tmpPublish = tmpPublish.withAckCallback(
                                (tmpPublish.getQos() ==
                                        MqttQos.AT_MOST_ONCE)
                                        ? new AckCallback.Noop()
                                        : new AckCallback(flowSubscription, publish));
                    }
                    flowSubscription.onNext(tmpPublish);
                    publish.remove(n);
                    // onAllReleased is called only here, after a delivery. It is not called on
                    // cancellation or on a QoS 0 drop.
                    if (flowSubscription.release() == 0) {
                        subscriberCount--;
                        flowSubscription.onAllReleased();
                    }
                } else if (dispatchStarted == 0) {
                    processedCount++;
                    // Stops the walk over this publish's remaining flows once every flow lacks
                    // demand.
                    if (processedCount == subscriberCount) {
                        return;
                    }
                }
            }
        }
    }
}
