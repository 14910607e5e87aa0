/*
 * Abstract TemplateData subtype that passes its key-to-value map straight to the parent
 * constructor.
 */
package o;

import java.util.Map;

public abstract class KeyedTemplateData extends TemplateData {
   public KeyedTemplateData(Map<String, ? extends TemplateValue<? extends Object>> keys) {
      super(keys);
   }
}
