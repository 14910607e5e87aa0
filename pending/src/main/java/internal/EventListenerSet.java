package internal;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listener set that delivers events in queue order, even when a listener sends events from inside
 * a callback. Once a batch ends, it reports each listener's collected flags.
 */
public final class EventListenerSet<T> {
  private boolean released;

  private final MessageHandler handler;
  private final HandlerClock clock;
  private final IterationFinishedEvent<T> iterationFinishedEvent;
  private final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
  private final ArrayDeque<Runnable> flushingTasks;
  private final ArrayDeque<Runnable> queuedTasks;

  /**
   * Creates a new, empty listener set.
   *
   * @param looper The {@link Looper} passed to the {@code clock} for the internal handler.
   * @param clock  A {@link HandlerClock} that creates the internal handler.
   * @param iterationFinishedEvent    An {@link IterationFinishedEvent} invoked for listeners after their
   *               events were dispatched.
   */
  public EventListenerSet(
      Looper looper,
      HandlerClock clock,
      IterationFinishedEvent<T> iterationFinishedEvent) {
    this(new CopyOnWriteArraySet<>(), looper, clock, iterationFinishedEvent);
  }

  private EventListenerSet(
      CopyOnWriteArraySet<ListenerHolder<T>> listeners,
      Looper looper,
      HandlerClock clock,
      IterationFinishedEvent<T> iterationFinishedEvent) {
    this.clock = clock;
    this.listeners = listeners;
    this.iterationFinishedEvent = iterationFinishedEvent;
    flushingTasks = new ArrayDeque<>();
    queuedTasks = new ArrayDeque<>();
    handler = clock.createHandler(looper, new FlushCallback(this));
  }

  /**
   * Returns a copy of this instance with the specified {@code looper} and {@code iterationFinishedEvent}.
   *
   * @param looper    The new looper.
   * @param iterationFinishedEvent The new iterationFinishedEvent.
   * @return The copied instance.
   */
  public EventListenerSet<T> copy(Looper looper, IterationFinishedEvent<T> iterationFinishedEvent) {
    return copy(looper, clock, iterationFinishedEvent);
  }

  /**
   * Returns a copy of this instance with the specified {@code looper}, {@code clock} and {@code
   * iterationFinishedEvent}.
   *
   * @param looper    The new looper.
   * @param clock     The new {@link HandlerClock}.
   * @param iterationFinishedEvent The new iterationFinishedEvent.
   * @return The copied instance.
   */
  public EventListenerSet<T> copy(
      Looper looper, HandlerClock clock, IterationFinishedEvent<T> iterationFinishedEvent) {
    // The copy shares this listener set object, so listeners added to one are seen by the other,
    // and release on either clears both.
    return new EventListenerSet<>(listeners, looper, clock, iterationFinishedEvent);
  }

  /** Adds a listener to the set. */
  public void add(T listener) {
    if (released) {
      return;
    }
    listeners.add(new ListenerHolder<>(listener));
  }

  /**
   * Schedules sending an event to all listeners.
   *
   * <p>The event is not delivered to listeners until the next call to {@link #flushEvents()}.
   *
   * @param eventFlag          A flag indicating the type of the event.
   * @param eventInvocation    The event.
   */
  public void queueEvent(int eventFlag, Event<T> eventInvocation) {
    // Snapshot taken at queue time, so listeners added before the flush do not receive this event.
    CopyOnWriteArraySet<ListenerHolder<T>> listenerSnapshot = new CopyOnWriteArraySet<>(listeners);
    queuedTasks.add(
        () -> {
          for (ListenerHolder<T> holder : listenerSnapshot) {
            holder.invoke(eventFlag, eventInvocation);
          }
        });
  }

  /** Flushes pending events to listeners. */
  public void flushEvents() {
    if (queuedTasks.isEmpty()) {
      return;
    }
    // At most one flush message waits, at the front of the looper queue. When it is handled,
    // flushAll reports flags after the current batch.
    if (!handler.hasMessages(0)) {
      MessageHandler handler = this.handler;
      handler.sendMessageAtFrontOfQueue(handler.obtainMessage(0));
    }
    boolean recursiveFlush = !flushingTasks.isEmpty();
    flushingTasks.addAll(queuedTasks);
    queuedTasks.clear();
    if (recursiveFlush) {
      // Recursive call to flushEvents. The outer call will flush the new events.
      return;
    }
    // The running task stays at the head until it returns. A nested flushEvents sees a non-empty
    // deque and appends, so events stay in order.
    while (!flushingTasks.isEmpty()) {
      flushingTasks.peekFirst().run();
      flushingTasks.removeFirst();
    }
  }

  /**
   * Queues an event to be sent to all listeners then flushes the queue.
   *
   * @param eventFlag       An integer indicating the type of the event.
   * @param eventInvocation The event.
   */
  public void sendEvent(int eventFlag, Event<T> eventInvocation) {
    queueEvent(eventFlag, eventInvocation);
    flushEvents();
  }

  /**
   * Releases the set. Listeners added afterwards are ignored.
   *
   * <p>The {@link IterationFinishedEvent} will be invoked for all registered listeners that
   * received events, following which the set is cleared.
   */
  public void release() {
    for (ListenerHolder<T> listenerHolder : listeners) {
      // Marks each holder as flushing, so tasks already queued skip it afterwards.
      listenerHolder.iterationFinished(iterationFinishedEvent);
    }
    listeners.clear();
    released = true;
  }

  // Internal messaging.

  private boolean flushAll() {
    for (ListenerHolder<T> holder : listeners) {
      holder.flush(iterationFinishedEvent);
      // A callback queued and flushed more events, posting a new message. The remaining listeners
      // are reported on that pass.
      if (handler.hasMessages(0)) {
        break;
      }
    }
    return true;
  }

  public static boolean dispatchFlush(EventListenerSet box) {
    return box.flushAll();
  }

  /** An event sent to a listener. */
  public interface Event<T> {

    /** Invokes the event on the {@code listener}. */
    void invoke(T listener);
  }

  /** An event sent when all events for a given listener have been dispatched. */
  public interface IterationFinishedEvent<T> {

    /** Invokes the event on the {@code listener}, with the collected {@code flags}. */
    void invoke(T listener, EventFlags flags);
  }

  static final class ListenerHolder<T> {

    public final T listener;

    private EventFlags.Builder flags;
    private boolean needsIteration;
    private boolean flushing;

    public ListenerHolder(T listener) {
      this.listener = listener;
      flags = new EventFlags.Builder();
    }

    public void iterationFinished(IterationFinishedEvent<T> eventIterationFinishedEvent) {
      flushing = true;
      if (needsIteration) {
        eventIterationFinishedEvent.invoke(listener, flags.build());
      }
    }

    public void invoke(int eventFlag, Event<T> eventInvocation) {
      if (!flushing) {
        // -1 delivers the event without recording a flag, yet still marks the holder for an
        // iteration-finished report.
        if (eventFlag != -1) {
          flags.add(eventFlag);
        }
        needsIteration = true;
        eventInvocation.invoke(listener);
      }
    }

    public void flush(IterationFinishedEvent<T> eventIterationFinishedEvent) {
      if (!flushing && needsIteration) {
        EventFlags eventFlags = flags.build();
        flags = new EventFlags.Builder();
        needsIteration = false;
        eventIterationFinishedEvent.invoke(listener, eventFlags);
      }
    }

    /**
     * Equality by listener makes a second add of the same listener a no-op in the set.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      return listener.equals(((ListenerHolder<?>) o).listener);
    }

    @Override
    public int hashCode() {
      return listener.hashCode();
    }
  }
}
