/*
 * Persists session replay monitoring records as files grouped into spans, where a span is keyed by
 * a session id. Every public operation is queued on the executor under the key
 * "sr-monitoring-store-exec". Only those queued static helpers read or replace currentDirectory,
 * the directory view that opsDirectoryFactory builds from its current span id. Until initialize or
 * startSpan has run, currentDirectory is null. startSpan points the factory at a span and creates
 * its file, and logData sends records through the throttler before they are written.
 * endCurrentSpan detaches from the span, while shutdown and cleanse delete span data.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.AggregateReadOperation;
import com.instabug.library.internal.filestore.AllSpansSelector;
import com.instabug.library.internal.filestore.CreateFileOperation;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DeleteOperation;
import com.instabug.library.internal.filestore.MatchingIDSpanSelector;
import com.instabug.library.internal.filestore.MultiSpanSelector;
import com.instabug.library.internal.filestore.SpanOperationExecutor;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.internal.filestore.WriteOperation;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.List;
import java.util.concurrent.Future;

import o.NestedScrollView$Api21Impl;

public final class MonitoringDataStore implements AnalyticsStore {
  /**
   * Holds the current span id; each create() call after setCurrentSpanId yields the directory that
   * later file operations target.
   */
  private final MonitoringDirectory.MonitoringDirectoryProvider opsDirectoryFactory;
  private final com.instabug.library.util.Throttler throttler;
  private final OrderedExecutorService executor;
  /**
   * Replaced on initialize, span start, span end and shutdown; read by every write, read and
   * delete helper.
   */
  private MonitoringDirectory currentDirectory;
  /**
   * Built once in the constructor and passed to the throttler on every logData call; when the
   * throttler invokes it, the record is queued again for writing.
   */
  private final com.instabug.library.util.ThrottledAction dataConsumer;

  public MonitoringDataStore(OrderedExecutorService executor,
      com.instabug.library.util.Throttler throttler,
      MonitoringDirectory.MonitoringDirectoryProvider opsDirectoryFactory) {
    this.executor = executor;
    this.throttler = throttler;
    this.opsDirectoryFactory = opsDirectoryFactory;

    dataConsumer = data -> enqueueData(this, (SRAnalytics) data);
  }

  private static final void enqueueData(MonitoringDataStore this$0, SRAnalytics data) {
    // The write goes back onto the store executor instead of running in the throttler's callback,
    // so it is queued with the other store operations that use currentDirectory.
    this$0.executor.execute("sr-monitoring-store-exec", () -> flushData(data, this$0));
  }

  private static final Boolean initDirectory(MonitoringDataStore this$0, MonitoringDirectory operationsDirectory) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Initializing data store", "IBG-SR");
    this$0.currentDirectory = operationsDirectory;
    return true;
  }

  private static final Boolean shutdownStore(MonitoringDataStore this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Shutting down data store", "IBG-SR");
    // Deletes spans through the old directory first, and only then resets the span id and rebuilds
    // currentDirectory; reversing the order would aim the delete at the rebuilt directory.
    new SpanOperationExecutor(new DeleteOperation())
        .withSelector(new com.instabug.library.internal.filestore.ExistingSpansSelector())
        .execute(this$0.currentDirectory);
    this$0.opsDirectoryFactory.setCurrentSpanId(null);
    this$0.currentDirectory = this$0.opsDirectoryFactory.create();
    return true;
  }

  private static final List retrieveSpans(
      com.instabug.library.internal.filestore.DataAggregator aggregator,
      MultiSpanSelector spansSelector,
      MonitoringDataStore this$0
  ) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
    List list = new SpanOperationExecutor(
        new AggregateReadOperation(
            new SessionFileMapper(),
            aggregator))
        .withSelector(spansSelector)
        .execute(this$0.currentDirectory);
    // A null read result is replaced by NestedScrollView$Api21Impl.values(), so the caller's
    // future is given that value instead of null.
    return list == null ? NestedScrollView$Api21Impl.values() : list;
  }

  private static final void flushData(SRAnalytics data, MonitoringDataStore this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
    // The record is written to the span whose id equals data.getSessionId(), whichever span is
    // current.
    new SpanOperationExecutor(
            new WriteOperation(new SessionFileMapper(), data)
        )
        .withSelector(new MatchingIDSpanSelector(data.getSessionId()))
        .execute(this$0.currentDirectory);
  }

  private static final void endSpanOnStore(MonitoringDataStore this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Data store's running span is being ended.", "IBG-SR");
    // Only detaches from the running span by clearing the id and rebuilding the directory; no
    // files are deleted, so the ended span's data stays for later retrieval or deletion.
    this$0.opsDirectoryFactory.setCurrentSpanId(null);
    this$0.currentDirectory = this$0.opsDirectoryFactory.create();
  }

  /**
   * Initializes the data store
   * @param directory the operations' sessions directory
   */
  @Override
  public Future initialize(SpansDirectory directory) {
    return initializeStore((MonitoringDirectory) directory);
  }

  public Future initializeStore(MonitoringDirectory operationsDirectory) {
    // Returns a Future so callers can wait until currentDirectory has been set.
    return executor.submit("sr-monitoring-store-exec",
        () -> initDirectory(this, operationsDirectory));
  }

  @Override
  public void accept(Object r) {
    logData((SRAnalytics) r);
  }

  /**
   * Store provided data
   * @param log monitoring data
   */
  public void logData(SRAnalytics log) {
    // Throttling itself also runs on the store executor. The throttler then decides, with a 3000
    // ms window, when dataConsumer receives the record.
    executor.execute("sr-monitoring-store-exec", () -> throttleLog(this, log));
  }

  private static final void throttleLog(MonitoringDataStore this$0, SRAnalytics log) {
    this$0.throttler.throttle(this$0.dataConsumer, log, 3000L);
  }

  /**
   * Fetches stored data point related to multi spans
   * @param aggregator aggregator function that aggregates loaded data into a single point
   * @param spansSelector selector function that decides which spans should be picked
   */
  @Override
  public Future retrieveSpansData(
      com.instabug.library.internal.filestore.DataAggregator aggregator,
      MultiSpanSelector spansSelector) {
    return executor.submit("sr-monitoring-store-exec",
        () -> retrieveSpans(aggregator, spansSelector, this));
  }

  /**
   * Deletes data points related to old spans
   * @param spansSelector selector function that decides which sessions should be picked
   */
  @Override
  public void deleteSpans(MultiSpanSelector spansSelector) {
    executor.execute("sr-monitoring-store-exec", () -> deleteSpansData(spansSelector, this));
  }

  private static final void deleteSpansData(MultiSpanSelector spansSelector, MonitoringDataStore this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Deleting multi spans data from data store", "IBG-SR");
    // The caller's selector chooses which spans of the current directory are deleted, for example
    // the stale sessions picked by the garbage collector.
    new SpanOperationExecutor(new DeleteOperation())
        .withSelector(spansSelector)
        .execute(this$0.currentDirectory);
  }

  /**
   * Starts collecting span's input data
   * @param spanId the ID of the new span in progress
   */
  @Override
  public void startSpan(String spanId) {
    executor.execute("sr-monitoring-store-exec", () -> startNewSpan(spanId, this));
  }

  private static final void startNewSpan(String spanId, MonitoringDataStore this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Data store is starting a new span " + spanId + '.', "IBG-SR");
    // The span id must be set before create() so the new directory and the CurrentSpanSelector
    // below refer to this span.
    this$0.opsDirectoryFactory.setCurrentSpanId(spanId);
    this$0.currentDirectory = this$0.opsDirectoryFactory.create();

    // Creates the session file of the newly current span, which flushData later writes to by
    // matching session id.
    new SpanOperationExecutor(
        new CreateFileOperation(
            new SessionFileMapper()))
        .withSelector(new CurrentSpanSelector())
        .execute(this$0.currentDirectory);
  }

  /**
   * Ends capturing of current span that's in progress
   */
  @Override
  public void endCurrentSpan() {
    executor.execute("sr-monitoring-store-exec", () -> endSpanOnStore(this));
  }

  /**
   * Shuts down the store
   */
  @Override
  public Future shutdown() {
    // The monitor waits on this Future before deleting the directory itself, so store deletion
    // finishes first.
    return executor.submit("sr-monitoring-store-exec", () -> shutdownStore(this));
  }

  /**
   * Clears the store and all its data
   */
  @Override
  public Future cleanse() {
    return executor.submit("sr-monitoring-store-exec", () -> cleanseStore(this));
  }

  private static final Boolean cleanseStore(MonitoringDataStore this$0) {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Cleansing data store", "IBG-SR");
    // Unlike shutdown, this deletes every span but keeps currentDirectory and its span id, so
    // writes to the current span can go on.
    new SpanOperationExecutor(new DeleteOperation())
        .withSelector(new AllSpansSelector())
        .execute(this$0.currentDirectory);
    return true;
  }
}
