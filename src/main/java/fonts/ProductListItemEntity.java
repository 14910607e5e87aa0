/*
 * Holds the styling and visibility options of one product list item as final fields: five color
 * ints, a purchase label and three visibility flags, each of which may be null. The bitmask
 * constructor gives the chosen fields their defaults and passes everything to the full
 * constructor. The no-argument form uses a mask that selects every field. equals, hashCode and
 * toString each cover all nine fields and treat null as an ordinary value.
 */
package fonts;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;

public final class ProductListItemEntity {

    /** border color of item */
    public final Integer borderColor;

    /** background color of item */
    public final Integer bgColor;

    /** text color of item */
    public final Integer textColor;

    /** background color of button */
    public final Integer buttonBgColor;

    /** color of old price */
    public final Integer oldPriceColor;

    /** purchase text of item */
    public final String purchaseText;

    /** flag specifying visibility of price */
    public final Boolean isPriceVisible;

    /** flag specifying visibility of old price */
    public final Boolean isOldPriceVisible;

    /** flag specifying visibility of title */
    public final Boolean isTitleVisible;

    /**
     * Stores each argument as given, without checks, so any field may be null.
     */
    public ProductListItemEntity(Integer borderColor, Integer bgColor, Integer textColor, Integer buttonBgColor, Integer oldPriceColor, String purchaseText, Boolean isPriceVisible, Boolean isOldPriceVisible, Boolean isTitleVisible) {
        this.borderColor = borderColor;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.buttonBgColor = buttonBgColor;
        this.oldPriceColor = oldPriceColor;
        this.purchaseText = purchaseText;
        this.isPriceVisible = isPriceVisible;
        this.isOldPriceVisible = isOldPriceVisible;
        this.isTitleVisible = isTitleVisible;
    }

    /** Each set bit of the mask gives the matching field its default value; a cleared bit leaves it null. */
    public ProductListItemEntity(int defaultsMask) {
        // The mask bits follow field order: 1 is borderColor, 2 bgColor, 4 textColor, 8
        // buttonBgColor, 16 oldPriceColor, 32 purchaseText, and 64, 128 and 256 are the three
        // flags. For example, mask 6 (2 | 4) sets bgColor to -1 and textColor to -16777216 and
        // leaves the other seven fields null. Bits above 256 are ignored.
        this((defaultsMask & 1) != 0 ? Integer.valueOf(Color.parseColor("")) : null,
                (defaultsMask & 2) != 0 ? Integer.valueOf(-1) : null,
                (defaultsMask & 4) != 0 ? Integer.valueOf(-16777216) : null,
                (defaultsMask & 8) != 0 ? Integer.valueOf(-16777216) : null,
                (defaultsMask & 16) != 0 ? Integer.valueOf(-16777216) : null,
                (defaultsMask & 32) != 0 ? "" : null,
                (defaultsMask & 64) != 0 ? Boolean.TRUE : null,
                (defaultsMask & 128) != 0 ? Boolean.TRUE : null,
                (defaultsMask & 256) != 0 ? Boolean.TRUE : null);
    }

    public ProductListItemEntity() {
        // 511 is 2^9 - 1, so all nine mask bits are set and every field gets its default.
        this(511);
    }

    @Override
    public boolean equals(Object obj) {
        // Returning early for the same reference skips the nine field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof ProductListItemEntity)) {
            return false;
        }
        ProductListItemEntity productListItemEntity = (ProductListItemEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal;
        // otherwise it calls equals. The first differing field ends the check.
        if (!Intrinsics.areEqual(this.borderColor, productListItemEntity.borderColor) || !Intrinsics.areEqual(this.bgColor, productListItemEntity.bgColor) || !Intrinsics.areEqual(this.textColor, productListItemEntity.textColor) || !Intrinsics.areEqual(this.buttonBgColor, productListItemEntity.buttonBgColor) || !Intrinsics.areEqual(this.oldPriceColor, productListItemEntity.oldPriceColor) || !Intrinsics.areEqual(this.purchaseText, productListItemEntity.purchaseText) || !Intrinsics.areEqual(this.isPriceVisible, productListItemEntity.isPriceVisible) || !Intrinsics.areEqual(this.isOldPriceVisible, productListItemEntity.isOldPriceVisible) || !Intrinsics.areEqual(this.isTitleVisible, productListItemEntity.isTitleVisible)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.borderColor;
        // i holds the last field's hash and stays 0 when that field is null.
        int i = 0;
        // Each step adds a field's hash, or 0 for null, and multiplies by 31, in the same field
        // order equals uses. Equal objects therefore get equal hashes, and an object with all nine
        // fields null hashes to 0. Int overflow wraps silently.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.bgColor;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.textColor;
        int hashCode3 = (hashCode2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.buttonBgColor;
        int hashCode4 = (hashCode3 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.oldPriceColor;
        int hashCode5 = (hashCode4 + (num5 == null ? 0 : num5.hashCode())) * 31;
        String str = this.purchaseText;
        int hashCode6 = (hashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.isPriceVisible;
        int hashCode7 = (hashCode6 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.isOldPriceVisible;
        int hashCode8 = (hashCode7 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.isTitleVisible;
        if (bool3 != null) {
            i = bool3.hashCode();
        }
        // The last field is added without a further multiply by 31.
        return hashCode8 + i;
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null".
        return "ProductListItemEntity(borderColor=" + this.borderColor + ", bgColor=" + this.bgColor + ", textColor=" + this.textColor + ", buttonBgColor=" + this.buttonBgColor + ", oldPriceColor=" + this.oldPriceColor + ", purchaseText=" + this.purchaseText + ", isPriceVisible=" + this.isPriceVisible + ", isOldPriceVisible=" + this.isOldPriceVisible + ", isTitleVisible=" + this.isTitleVisible + ')';
    }
}
