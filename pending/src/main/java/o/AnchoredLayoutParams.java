/*
 * Layout params that hand their gravity, flags and child rect unchanged to BaseLayoutParams;
 * loading the class also reads several JsonParser feature masks and sets up JsonDefaults.
 */
package o;

import com.fasterxml.jackson.core.JsonParser;

public class AnchoredLayoutParams extends BaseLayoutParams {
    public AnchoredLayoutParams(KeylineGravity keylineGravity, int flags, ChildRect childRect) {
        super(keylineGravity, flags, childRect);
    }

    static {
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        // init runs before register, and both run once, when the class is loaded.
        JsonDefaults.init();
        JsonDefaults.register();
    }
}
