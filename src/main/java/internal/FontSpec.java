package internal;

import java.util.List;

import o.StyleProps;

/** The font a node's style names: a family (asset, resource or provider font) or a download URL. */
public class FontSpec {
    public String family;
    public String url;
    public List<String> styles;
    public Integer weight;

    public FontSpec(StyleProps style) {
        family = style.fontFamily;
        url = style.fontUrl;
        styles = style.textStyles;
        weight = style.fontWeight;
    }

    public boolean isValid() {
        return family != null && url != null && (!family.isEmpty() || !url.isEmpty());
    }
}
