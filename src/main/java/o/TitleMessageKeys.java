/*
 * A template key set whose required keys are the entries stored under "PT_TITLE" and "PT_MSG".
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class TitleMessageKeys
extends TemplateKeys {
    public TitleMessageKeys(Map<String, ? extends TemplateKey<? extends Object>> keys) {
        super(keys);
        Intrinsics.checkNotNullParameter(keys, "keys");
    }

    @Override
    public List<TemplateKey<? extends Object>> getRequiredKeys() {
        // The list is always title first, then message. A missing entry for either name fails
        // Intrinsics.checkNotNull.
        TemplateKey[] requiredKeys = new TemplateKey[2];
        Object title = this.getKeys().get("PT_TITLE");
        Intrinsics.checkNotNull(title);
        requiredKeys[0] = (TemplateKey)title;
        Object message = this.getKeys().get("PT_MSG");
        Intrinsics.checkNotNull(message);
        requiredKeys[1] = (TemplateKey)message;
        return CollectionUtils.listOf(requiredKeys);
    }
}
