package o;

import java.math.BigDecimal;

/** Number forms o.JsonValue.Factory stores: a BigDecimal that is a whole long becomes that long, any other its double. */
public final class NumberConversions {
    private NumberConversions() {
    }

    public static Number fromBigDecimal(BigDecimal value) {
        try {
            return value.longValueExact();
        } catch (ArithmeticException notWholeLong) {
            return value.doubleValue();
        }
    }
}
