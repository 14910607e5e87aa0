/*
 * Groups product placeholders found in a story's JSON text by product id and types each one by its
 * suffix. findProductFields turns the JSON into a string and scans it for @{p_<id>...} tokens. It
 * passes each token body to toProductField, which tests the suffix patterns in a fixed order and
 * returns null for unknown suffixes. Any exception during the scan replaces the whole result with
 * the fallback from notifyVerticalEdgeReached.
 */
package o;

import com.fentavio.storyly.data.managers.product.feed.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

import org.json.JSONObject;

public final class ProductPatternMatcher {

    /**
     * Group 1 is the whole body inside the braces and group 2 is the alphanumeric id. For
     * "@{p_42_title}" that gives "p_42_title" and "42"; the lazy .+? stops at the first closing
     * brace.
     */
    public final Regex placeholderRegex = new Regex("@\\{(p_(\\p{Alnum}+).+?)\\}");
    public final Regex titleRegex = new Regex("p_\\p{Alnum}+_title"); //f.Title
    /**
     * The single capture group holds the image index, so "p_3_image_12" yields 12.
     */
    public final Regex imageRegex = new Regex("p_\\p{Alnum}+_image_(\\d+)");
    public final Regex ctaRegex = new Regex("p_\\p{Alnum}+_cta"); //f.CTA
    public final Regex descriptionRegex = new Regex("p_\\p{Alnum}+_desc"); //f.Description
    public final Regex priceRegex = new Regex("p_\\p{Alnum}+_price"); //f.Price
    public final Regex salesPriceRegex = new Regex("p_\\p{Alnum}+_s_price");//f.SalesPrice
    public final Regex discountRegex = new Regex("p_\\p{Alnum}+_discount"); //f.Discount
    public final Regex ctaTextRegex = new Regex("p_\\p{Alnum}+_cta_text"); //f.CTAText
    /**
     * Unlike the other patterns, a match here produces a ProductListField rather than a typed
     * ProductField.
     */
    public final Regex productsRegex = new Regex("p_\\p{Alnum}+_products");
    public final Regex productGroupIdRegex = new Regex("p_\\p{Alnum}+_pgid"); //f.ProductGroupID
    public final Regex productIdRegex = new Regex("p_\\p{Alnum}+_pid"); //f.ProductID

    public final Map<String, List<ProductField>> findProductFields(JSONObject story) {
        getVisibleVirtualViews.InstrumentAction(story, "story");
        Map<String, List<ProductField>> fields;
        try {
            fields = new LinkedHashMap<>();
            String json = story.toString();
            getVisibleVirtualViews.valueOf(json, "story.toString()");
            // The map is a LinkedHashMap, so ids keep the order in which they first appear in the
            // JSON.
            for (Iterator<BaseObservableField> ltr = placeholderRegex.findAll(json, 0).iterator(); ltr.hasNext(); ) {
                BaseObservableField match = ltr.next();
                String group = (String) match.InstrumentAction().get(2);
                // The id key is added before the suffix is checked, so an id whose placeholders
                // all have unknown suffixes still appears, with an empty list.
                if (!fields.containsKey(group)) {
                    fields.put(group, new ArrayList<>());
                }
                // Returns null for unknown suffixes; those tokens are skipped.
                ProductField productFieldVariations = toProductField((String) match.InstrumentAction().get(1));
                if (productFieldVariations == null) {
                    continue;
                }
                List<ProductField> products = fields.get(group);
                if (products != null) {
                    products.add(productFieldVariations);
                }
            }
        } catch (Exception e) {
            // This also catches a NumberFormatException from an image index too large for an int,
            // so one bad token discards every field found so far.
            fields = notifyVerticalEdgeReached.InstrumentAction();
        }
        return fields;
    }

    public final ProductField toProductField(String str) {
        // matches() needs the whole string to fit, so "p_1_cta" and "p_1_cta_text" go to different
        // branches, and an id such as "1_s" cannot reach the price branch.
        if ((this.titleRegex).matches(str)) {
            return new ProductField(str, f.Title);
        }
        if ((this.imageRegex).matches(str)) {
            // This only runs after matches() succeeded, so a null match is not expected here; if
            // it were null, the method would fall through to return null.
            BaseObservableField match = this.imageRegex.matchEntire(str);
            if (match != null) {
                List<String> groups = match.InstrumentAction();
                return new ProductImageField(str, Integer.parseInt(groups.get(1)));
            }
        } else {
            if ((this.ctaRegex).matches(str)) {
                return new ProductField(str, f.CTA);
            }
            if ((this.descriptionRegex).matches(str)) {
                return new ProductField(str, f.Description);
            }
            if ((this.priceRegex).matches(str)) {
                return new ProductField(str, f.Price);
            }
            if ((this.salesPriceRegex).matches(str)) {
                return new ProductField(str, f.SalesPrice);
            }
            if ((this.discountRegex).matches(str)) {
                return new ProductField(str, f.Discount);
            }
            if ((this.ctaTextRegex).matches(str)) {
                return new ProductField(str, f.CTAText);
            }
            if ((this.productsRegex).matches(str)) {
                return new ProductListField(str, 1, 5);
            }

            // Checked after the list and price patterns; the order only matters where two patterns
            // could match the same full string.
            if ((this.productIdRegex).matches(str)) {
                return new ProductField(str, f.ProductID);
            }
            if ((this.productGroupIdRegex).matches(str)) {
                return new ProductField(str, f.ProductGroupID);
            }
        }
        return null;
    }

}
