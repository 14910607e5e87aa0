/*
 * Callback that writes a resource's content to the stream an Editor supplies.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface ResourceWriter
{
  public abstract void write(OutputStream out)
    throws IOException;
}
