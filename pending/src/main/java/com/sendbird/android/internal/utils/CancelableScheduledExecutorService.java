/*
 * Wraps a ScheduledExecutorService so that the Callable form of schedule records its future in the
 * futures list inherited from CancelableExecutorService. Every other executor method goes straight
 * to the wrapped executor and records nothing. That includes the Runnable schedule, fixed-rate and
 * fixed-delay scheduling, and the submit and invoke overloads. The companion builds an instance
 * around a single-thread scheduler obtained from NamedExecutors.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import o.Checks;
import o.ConstructorMarker;

public final class CancelableScheduledExecutorService extends CancelableExecutorService implements ScheduledExecutorService {
   public static final CancelableScheduledExecutorService.Companion Companion = new CancelableScheduledExecutorService.Companion((ConstructorMarker)null);
   /**
    * The same executor is handed to the superclass; this field keeps it with its scheduled type so
    * the delegating methods need no cast.
    */
   private final ScheduledExecutorService scheduledExecutorService;

   public CancelableScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
      super((ExecutorService)scheduledExecutorService);
      this.scheduledExecutorService = scheduledExecutorService;
   }

   // Registers the future in the tracked futures list.
   private final <T> ScheduledFuture<T> addFuture(ScheduledFuture<T> future) {
      // Locks on the list itself, so concurrent schedule calls cannot add to it at the same
      // moment; other code that reads or clears the list has to hold this same monitor to stay
      // consistent.
      synchronized(this.getFutures()) {
         this.getFutures().add(future);
      }

      return future;
   }

   @Override
   public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit unit) {
      Checks.checkNotNullParameter(callable, "callable");
      Logger.dev("submit callable: " + callable, new Object[0]);
      ScheduledFuture<T> result;
      if (this.getExecutorService() instanceof ScheduledExecutorService) {
         ScheduledFuture<T> future = ((ScheduledExecutorService)this.getExecutorService()).schedule(callable, delay, unit);
         Checks.checkNotNullExpressionValue(future, "executorService.schedule(callable, delay, unit)");
         result = this.addFuture(future);
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.scheduledExecutorService.awaitTermination(timeout, unit);
   }

   @Override
   public void execute(Runnable runnable) {
      // Plain execution produces no future, so nothing is tracked.
      this.scheduledExecutorService.execute(runnable);
   }

   @Override
   public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
      return this.scheduledExecutorService.invokeAll(tasks);
   }

   @Override
   public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.scheduledExecutorService.invokeAll(tasks, timeout, unit);
   }

   @Override
   public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
      return this.scheduledExecutorService.invokeAny(tasks);
   }

   @Override
   public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, java.util.concurrent.TimeoutException {
      return this.scheduledExecutorService.invokeAny(tasks, timeout, unit);
   }

   @Override
   public boolean isShutdown() {
      return this.scheduledExecutorService.isShutdown();
   }

   @Override
   public boolean isTerminated() {
      return this.scheduledExecutorService.isTerminated();
   }

   @Override
   public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
      return this.scheduledExecutorService.schedule(runnable, delay, unit);
   }

   @Override
   public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
      // Periodic tasks also bypass tracking; only the wrapped executor holds their futures.
      return this.scheduledExecutorService.scheduleAtFixedRate(runnable, initialDelay, period, unit);
   }

   @Override
   public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
      return this.scheduledExecutorService.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
   }

   @Override
   public void shutdown() {
      this.scheduledExecutorService.shutdown();
   }

   @Override
   public List<Runnable> shutdownNow() {
      return this.scheduledExecutorService.shutdownNow();
   }

   @Override
   public Future<?> submit(Runnable runnable) {
      return this.scheduledExecutorService.submit(runnable);
   }

   @Override
   public <T> Future<T> submit(Runnable runnable, T result) {
      return this.scheduledExecutorService.submit(runnable, result);
   }

   @Override
   public <T> Future<T> submit(Callable<T> callable) {
      return this.scheduledExecutorService.submit(callable);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(ConstructorMarker constructorMarker) {
         this();
      }

      /**
       * The prefix is passed on to NamedExecutors; shutdown and shutdownNow on the returned
       * wrapper act directly on that executor.
       */
      public final CancelableScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
         Checks.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
         return new CancelableScheduledExecutorService(NamedExecutors.INSTANCE.newSingleThreadScheduledExecutor(threadNamePrefix));
      }
   }
}
