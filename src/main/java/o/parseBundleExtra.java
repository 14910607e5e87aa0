package o;

import java.io.IOException;

/**
 * Only InstrumentAction and values declare IOException. The other three methods do not.
 */
public interface parseBundleExtra {
   int InstrumentAction(getLeft left, performExpand expand) throws IOException;

   void $values(RtlSpacingHelper helper);

   void valueOf(long first, long second);

   void flush();

   boolean values(getLeft left) throws IOException;
}
