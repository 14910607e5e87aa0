/*
 * Declares focus-request control: reset, read the current request, and abandon given child
 * requests.
 */
package fonts;

public interface FocusController {
  void reset();

  FocusRequest current();

  void abandon(FocusRequest... childRequestsToAbandon);
}
