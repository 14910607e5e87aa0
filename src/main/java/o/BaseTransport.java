/*
 * ConnectionHandler base that records in succeeded whether the latest callback was onSuccess or
 * onFailure, and ignores every event.
 */
package o;

public abstract class BaseTransport extends ConnectionHandler {
   protected boolean succeeded;

   public void onSuccess(SessionConfig config, SessionScheduler scheduler) {
      this.succeeded = true;
   }

   public void onFailure(Throwable cause) {
      this.succeeded = false;
   }

   @Override
   public boolean isSharable() {
      return this.context == null;
   }

   @Override
   protected void handleEvent(ChannelContext channelContext, ChannelEvent event) {
   }
}
