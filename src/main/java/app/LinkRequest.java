/*
 * Bundles the inputs of one request as public, freely writable fields, along with three callback
 * slots a holder can fill to be told of a source, of a width and height, and of completion.
 */
package app;

import com.facebook.react.bridge.ReadableMap;

import java.net.URL;
import java.util.ArrayList;

public class LinkRequest {

  public ReadableMap options;
  public boolean enabled;
  public ReadableMap params;
  public URL url;
  public ArrayList<ReadableMap> items;
  public String name;

  public SourceListener sourceListener;
  public CompletionListener completionListener;
  public SizeListener sizeListener;

  public interface SourceListener {
    void onSource(Source source);
  }

  public interface SizeListener {
    void onSize(int width, int height);
  }

  public interface CompletionListener {
    void onComplete();
  }
}
