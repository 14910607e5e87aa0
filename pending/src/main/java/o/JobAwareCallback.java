/*
 * Callback that holds one job object and forwards job changes to it by passing itself to the job's
 * values method. It always reports itself active and returns null from values().
 */
package o;

public abstract class JobAwareCallback extends Observable$OnPropertyChangedCallback implements ObservableList$OnListChangedCallback, ObservableShort$1 {
 public getBuildSdkInt job;

 public final void setJob(getBuildSdkInt p0) {
  job = p0;
 }

 // Reports the missing job when it was never set.
 public final getBuildSdkInt getJob() {
  getBuildSdkInt buildsdkint = job;
  if(buildsdkint != null){
   return buildsdkint;
  }
  getVisibleVirtualViews.values("job");
  return null;
 }

 @Override
 public void onJobChanged() {
  getJob().values(this);
 }

 @Override
 public String toString() {
  // Goes through getJob, so printing before setJob reaches the same missing-job report.
  return ObservableChar.Instrument(this) + '@' + ObservableChar.valueOf(this) + "[job@" + ObservableChar.valueOf(getJob()) + ']';
 }

 @Override
 public boolean isActive() {
  return true;
 }

 @Override
 public getFromArray values() {
  return null;
 }
}
