/*
 * Lifecycle listener whose start, stop and destroy callbacks do nothing.
 */
package o;

class EmptyLifecycleListener implements PageLifecycleListener {

  @Override
  public void onStart() {
    // no-op
  }

  @Override
  public void onStop() {
    // no-op
  }

  @Override
  public void onDestroy() {
    // no-op
  }
}
