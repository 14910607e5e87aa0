/*
 * Immutable cart value holding items, a total price, an optional previous total and a currency,
 * with equality and hashing over all four fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Cart {

    private final List<CartItem> items;
    private final float totalPrice;
    /**
     * Nullable, since the constructor checks only items and currency for null.
     */
    private final Float oldTotalPrice;
    private final String currency;

    public Cart(
            List<CartItem> items,
            float totalPrice,
            Float oldTotalPrice,
            String currency
    ) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(currency, "currency");

        this.items = items;
        this.totalPrice = totalPrice;
        this.oldTotalPrice = oldTotalPrice;
        this.currency = currency;
    }

    public final Float getOldTotalPrice() {
        return oldTotalPrice;
    }

    public final float getTotalPrice() {
        return totalPrice;
    }

    public final String getCurrency() {
        return currency;
    }

    public final List<CartItem> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Cart)) {
            return false;
        }
        Cart cart = (Cart) o;
        if (!Intrinsics.areEqual(items, cart.items)) {
            return false;
        }
        // Boxing gives Float.equals semantics, so NaN equals NaN but 0.0f and -0.0f differ,
        // consistent with floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(totalPrice), Float.valueOf(cart.totalPrice))) {
            return false;
        }
        if (!Intrinsics.areEqual(oldTotalPrice, cart.oldTotalPrice)) {
            return false;
        }
        return Intrinsics.areEqual((Object) currency, (Object) cart.currency);
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        result = result * 31 + Float.floatToIntBits(totalPrice);
        // A null old total contributes 0, so two carts with null old totals and equal other fields
        // hash alike.
        result = result * 31 + (oldTotalPrice == null ? 0 : oldTotalPrice.hashCode());
        result = result * 31 + currency.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "STRCart(items=" + items + ", totalPrice=" + totalPrice + ", "
                + "oldTotalPrice=" + oldTotalPrice + ", currency=" + currency + ')';
    }
}
