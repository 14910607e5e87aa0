/*
 * Value object for a template field that carries product limits. It keeps a field name and minimum
 * and maximum product counts, and passes the name with the Products constant to TemplateField.
 * equals, hashCode and toString all cover the same three values, and fieldName returns the stored
 * name.
 */
package app;

import com.fentavio.storyly.data.managers.product.feed.f;

public final class ProductsField extends TemplateField
{
    public final String field;
    public final int minProductCount;
    public final int maxProductCount;
    
    public ProductsField(final String field, final int minProductCount, final int maxProductCount) {
        // The super call must come first, so a null field reaches TemplateField's constructor
        // before the check below runs.
        super(field, f.Products);
        RuntimeChecks.checkParameter(field, "field");
        this.field = field;
        this.minProductCount = minProductCount;
        this.maxProductCount = maxProductCount;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductsField)) {
            return false;
        }
        final ProductsField productsField = (ProductsField)o;
        // The constructor never checks that the minimum is at most the maximum, and equality
        // compares the counts exactly as stored.
        return RuntimeChecks.areEqual(this.field, productsField.field) && this.minProductCount == productsField.minProductCount && this.maxProductCount == productsField.maxProductCount;
    }
    
    @Override
    public int hashCode() {
        // For a name hash h, min 1 and max 5, this gives (h * 31 + 1) * 31 + 5, with int overflow
        // wrapping. Equal objects always hash equally.
        return (this.field.hashCode() * 31 + this.minProductCount) * 31 + this.maxProductCount;
    }
    
    @Override
    public String toString() {
        return "ProductsField(field=" + this.field + ", minProductCount=" + this.minProductCount + ", maxProductCount=" + this.maxProductCount + ')';
    }
    
    @Override
    public String fieldName() {
        return this.field;
    }
}
