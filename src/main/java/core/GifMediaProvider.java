/*
 * Supplies Giphy media items by position and reports whether a result code and payload were
 * handled.
 */
package core;

import com.giphy.sdk.core.models.Media;

public interface GifMediaProvider {
  Media getMedia(int position);

  boolean handleResult(int resultCode, ResultHolder<ResultPayload> result);
}
