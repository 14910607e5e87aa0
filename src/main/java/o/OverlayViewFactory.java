/*
 * Turns a tree of OverlayNode descriptions into Android views for one FlowStep, and walks the same
 * tree to gather image and video URLs, video nodes, font specs and user keys. createRootView
 * themes the context and hands the root node to createView. createView switches on each node's
 * type string, builds the matching view, recurses into children and styles the result through
 * applySize, applyMargins, applyMarginsAndPadding and applyTextStyle. A null from createView means
 * a node could not be shown, and every CONTAINER, GRID, CAROUSEL and VIDEO that gets a null from a
 * child returns null too, so one failing rendered node makes createRootView return null. The
 * notify methods forward the step id and click-action data to an EventListener2, differing in
 * which action fields and which two trailing boolean flags they pass.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import o.FlowEvents.EventListener2;
import internal.FontLoader;
import internal.FontSpec;
import so.plotline.insights.FlowViews.FlowMediaView;

import static o.StyleUtils.createRoundedBackground;
import static o.ColorValidator.isValid;
import static common.ThemeHelper.getTintedDrawable;
import static o.ViewUtils2.dpToPx;
import static o.ViewUtils2.loadImageInto;

/**
 * Holds no state; every method is static and works only on its arguments.
 */
public class OverlayViewFactory {

    /**
     * The ContextThemeWrapper applies the modal style to every view built below, because each
     * child is created with this same context. Rendering starts at builder.layout with isTopChild
     * false, so a CONTAINER root gets weighted LinearLayout.LayoutParams.
     */
    public static View createRootView(Context context, FlowStep builder, EventListener2 eventListener2) {
        return createView(
                new ContextThemeWrapper(context, PlotlineResourceIds.Styles.plotline_modal),
                builder.layout,
                builder,
                eventListener2,
                false
        );
    }

    /** collect all VIDEO nodes that have a video style and a value from an OverlayNode tree */
    public static List<OverlayNode> collectVideoNodes(OverlayNode node) {
        // Pre-order walk: a node's own match comes before those of its children, and children are
        // visited in list order. children is iterated directly, so every node needs a non-null
        // list, empty for leaves.
        List<OverlayNode> result = new ArrayList<>();
        // A VIDEO node with no videoStyle or no value is skipped, but its children are still
        // searched; type is compared with equals, so it must be non-null.
        if (node.type.equals("VIDEO") && node.videoStyle != null && node.value != null) {
            result.add(node);
        }
        for (OverlayNode child : node.children) {
            result.addAll(collectVideoNodes(child));
        }
        return result;
    }

    /** collect all image and video URLs from an OverlayNode tree */
    public static List<String> collectImageUrls(OverlayNode node) {
        // Same pre-order walk as collectVideoNodes, with no removal of duplicates, so a URL used
        // by two nodes appears twice.
        List<String> result = new ArrayList<>();
        // value is added as is for both image kinds, with no null or emptiness check.
        if (node.type.equals("IMAGE") || node.type.equals("SHAPEABLEIMAGE")) {
            result.add(node.value);
        }
        // For one VIDEO node the URLs come out in a fixed order: source, poster, end card,
        // fallback, expand, close. A node whose only non-empty URLs are a source and a poster
        // contributes those two entries.
        if (node.type.equals("VIDEO") && node.videoStyle != null) {
            if (node.videoStyle.sourceUrl != null && !node.videoStyle.sourceUrl.isEmpty()) {
                result.add(node.videoStyle.sourceUrl);
            }
            if (node.videoStyle.posterUrl != null && !node.videoStyle.posterUrl.isEmpty()) {
                result.add(node.videoStyle.posterUrl);
            }
            if (node.videoStyle.endCardUrl != null && !node.videoStyle.endCardUrl.isEmpty()) {
                result.add(node.videoStyle.endCardUrl);
            }
            if (node.videoStyle.fallbackUrl != null && !node.videoStyle.fallbackUrl.isEmpty()) {
                result.add(node.videoStyle.fallbackUrl);
            }
            if (!node.videoStyle.expandUrl.isEmpty()) {
                result.add(node.videoStyle.expandUrl);
            }
            if (!node.videoStyle.closeUrl.isEmpty()) {
                result.add(node.videoStyle.closeUrl);
            }
        }
        for (OverlayNode child : node.children) {
            result.addAll(collectImageUrls(child));
        }
        return result;
    }

    /**
     * Matching is exact and case-sensitive, so "center" or a combined value such as "CENTER|TOP"
     * falls to the default 0, which means no gravity. A switch on a null String throws
     * NullPointerException, so callers need a non-null gravity.
     */
    public static int gravityOf(String gravity) {
        switch (gravity) {
            case "END":
                return Gravity.END;
            case "START":
                return Gravity.START;
            case "CENTER":
                return Gravity.CENTER;
            case "BOTTOM":
                return Gravity.BOTTOM;
            case "TOP":
                return Gravity.TOP;
            default:
                return 0;
        }
    }

    /**
     * Only the exact string HORIZONTAL gives a horizontal layout; any other non-null value yields
     * VERTICAL, and null throws as in gravityOf.
     */
    public static int orientationOf(String orientation) {
        switch (orientation) {
            case "HORIZONTAL":
                return LinearLayout.HORIZONTAL;
            default:
                return LinearLayout.VERTICAL;
        }
    }

    /**
     * Replacement runs only when extractUserKeys finds at least one key in the text; otherwise the
     * original string comes back unchanged. Values come from builder.params, and createView drops
     * the node when the result is null.
     */
    public static String resolveText(String string, FlowStep builder) {
        if (ViewUtils2.extractUserKeys(string).size() > 0) {
            return ViewUtils2.replaceUserKeys(string, builder.params);
        }
        return string;
    }

    /**
     * The TextView receives the Spanned result of the HTML parse, not raw markup.
     */
    public static void applyStyledText(List<String> styles, MaterialTextView textView, String string) {
        CharSequence cs = buildStyledText(styles, string);
        textView.setText(cs);
    }

    /**
     * The text is wrapped in style tags and parsed with Html.fromHtml, so the text itself is read
     * as HTML too: an entity or tag already in the string is interpreted rather than shown
     * literally.
     */
    public static CharSequence buildStyledText(List<String> styles, String string) {
        StringBuilder open = new StringBuilder();
        StringBuilder close = new StringBuilder();

        // Each pass checks the whole list with contains rather than the current entry, so the
        // matching tag set is appended once per list entry. For styles BOLD and SHADOW, two passes
        // append the bold tags twice on each side. An empty list adds no tags.
        for (int i = 0; i < styles.size(); i++) {
            if (styles.contains("BOLD")) {
                open.append("<b>");
                close.append("</b>");
            }
            if (styles.contains("ITALIC")) {
                open.append("<i>");
                close.append("</i>");
            }
            if (styles.contains("UNDERLINE")) {
                open.append("<u>");
                close.append("</u>");
            }
            if (styles.contains("STRIKETHROUGH")) {
                open.append("<s>");
                close.append("</s>");
            }
        }

        string = open + string + close;
        CharSequence cs = Html.fromHtml(string);
        return cs;
    }

    /**
     * Each property is applied only when present or valid, so a missing one leaves the view's
     * current value in place.
     */
    public static void applyTextStyle(Context context, OverlayNode node, StyleProps styleProps, MaterialTextView textView, String string) {
        // The rounded, stroked background needs all four values. With any one of them missing,
        // none of the fill, corner or stroke is applied and the view keeps its existing
        // background.
        if (isValid(styleProps.backgroundColor)
                && styleProps.strokeWidth != null
                && styleProps.cornerRadius != null
                && isValid(styleProps.strokeColor)) {
            Drawable drawable = createRoundedBackground(
                    context,
                    PlotlineResourceIds.Drawables.plotline_corner_radius,
                    styleProps.cornerRadius.intValue(),
                    Color.parseColor(styleProps.backgroundColor),
                    styleProps.strokeWidth.intValue(),
                    Color.parseColor(styleProps.strokeColor)
            );
            textView.setBackground(drawable);
        }
        if (styleProps.textSize != null) {
            // textSize is read in scaled pixels, and intValue drops any fraction, so 14.7 becomes
            // 14 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styleProps.textSize.intValue());
        }
        if (isValid(styleProps.textColor)) {
            textView.setTextColor(Color.parseColor(styleProps.textColor));
        }
        if (styleProps.letterSpacing != null) {
            // TextView letter spacing is in ems, so 0.1 adds a tenth of the text size between
            // letters.
            textView.setLetterSpacing(styleProps.letterSpacing.floatValue());
        }

        // All-caps is turned off so the text shows in the case given by the node.
        textView.setAllCaps(false);
        textView.setGravity(gravityOf(node.gravity));
        // The same gravity string also drives layout gravity for BUTTON, IMAGE and other nodes;
        // here it aligns the text inside the view.
        applyStyledText(styleProps.textStyles, textView, string);

        // FontSpec is built from the same StyleProps that collectActionGroups reads. The callback
        // sets the typeface only when it is non-null, so a failed load keeps the current font.
        FontSpec actionGroup = new FontSpec(styleProps);
        if (actionGroup.isValid()) {
            FontLoader.loadTypeface(context, actionGroup, typeface -> {
                if (typeface != null) {
                    textView.setTypeface(typeface);
                }
            });
        }
    }

    /**
     * Requires the view to already hold layout params, and every caller in createView sets them
     * first. Positive sizes are dp converted to pixels and truncated, so width 48 becomes (int)
     * dpToPx(48). -1 means MATCH_PARENT, and 0 or any other negative value leaves the size the
     * caller set.
     */
    public static void applySize(View view, int width, int height) {
        if (width > 0) {
            view.getLayoutParams().width = (int) dpToPx(
                    width
            );
        }
        if (height > 0) {
            view.getLayoutParams().height = (int) dpToPx(
                    height
            );
        }
        // The -1 checks cannot overlap the positive ones, so each dimension is set at most once.
        if (width == -1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == -1) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * margin and padding are read as index 0 top, 1 right, 2 bottom, 3 left, and each needs at
     * least four entries. A margin of {8, 0, 4, 16} becomes left 16, top 8, right 0, bottom 4 dp
     * before pixel conversion. The margins land on params, so params must be the object already
     * attached to view, as every caller passes.
     */
    public static void applyMarginsAndPadding(View view, LinearLayout.LayoutParams params, OverlayNode node) {
        params.setMargins(
                (int) dpToPx(node.margin[3]),
                (int) dpToPx(node.margin[0]),
                (int) dpToPx(node.margin[1]),
                (int) dpToPx(node.margin[2])
        );
        view.setPadding(
                (int) dpToPx(node.padding[3]),
                (int) dpToPx(node.padding[0]),
                (int) dpToPx(node.padding[1]),
                (int) dpToPx(node.padding[2])
        );
    }

    // Margins only apply when the params belong to a LinearLayout
    public static void applyMargins(ViewGroup.LayoutParams params, OverlayNode node) {
        // A FrameLayout.LayoutParams, which a top-child CONTAINER card gets, fails this check, so
        // that card keeps zero margins.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).setMargins(
                    (int) dpToPx(node.margin[3]),
                    (int) dpToPx(node.margin[0]),
                    (int) dpToPx(node.margin[1]),
                    (int) dpToPx(node.margin[2])
            );
        }
    }


    /**
     * isTopChild only changes the params a CONTAINER gives its card: FrameLayout params for the
     * first child of a VIDEO node, weighted LinearLayout params everywhere else. Unknown types, a
     * null resolved text, old Android versions, hidden videos and failed children all return null.
     */
    public static View createView(Context context, OverlayNode overlayNode, FlowStep builder, EventListener2 eventListener2, boolean isTopChild) {
        // styleProps is read without a null check by CONTAINER, GRID, TEXT, BUTTON, IMAGE and
        // SHAPEABLEIMAGE, so those node types need it; collectActionGroups accepts a null one.
        StyleProps styleProps = overlayNode.styleProps;

        switch (overlayNode.type) {
            case "CONTAINER": {
                // The card carries corners, stroke and the optional close button. The inner
                // LinearLayout carries padding, orientation, gravity, background and the children.
                MaterialCardView cv = new MaterialCardView(context);
                LinearLayout ll = new LinearLayout(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                ViewGroup.LayoutParams paramsCv;
                // intValue drops any fraction of weight, so 1.5 becomes 1 and 0.5 becomes 0,
                // giving no share of spare space.
                if (!isTopChild) {
                    paramsCv = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            overlayNode.weight.intValue()
                    );
                } else {
                    paramsCv = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }
                ll.setPadding(
                        (int) dpToPx(overlayNode.padding[3]),
                        (int) dpToPx(overlayNode.padding[0]),
                        (int) dpToPx(overlayNode.padding[1]),
                        (int) dpToPx(overlayNode.padding[2])
                );
                ll.setLayoutParams(params);
                ll.setOrientation(orientationOf(overlayNode.orientation));
                ll.setGravity(gravityOf(overlayNode.gravity));

                 // Add children (overlayNodes)
                for (OverlayNode child : overlayNode.children) {
                    View childView = createView(context, child, builder, eventListener2, false);
                    // One child that cannot be built makes this container return null, and so in
                    // turn every container above it.
                    if (childView == null) {
                        return null;
                    }
                    ll.addView(childView);

                }
                // Sizes go to the inner LinearLayout, and the card copies only the -1 case below.
                // For a fixed 200 dp width the card wraps the sized layout rather than holding the
                // size itself.
                applySize(
                        ll,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );
                if (overlayNode.width.intValue() == -1) {
                    paramsCv.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (overlayNode.height.intValue() == -1) {
                    paramsCv.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                // The background is painted on the inner layout, while the card itself is set
                // transparent below.
                if (isValid(styleProps.backgroundColor)) {
                    ll.setBackgroundColor(Color.parseColor(styleProps.backgroundColor));
                }

                cv.setLayoutParams(paramsCv);
                cv.setCardBackgroundColor(
                        context.getResources().getColor(android.R.color.transparent)
                );
                // Margins sit on the card's params, so they take effect only when isTopChild is
                // false and the params are LinearLayout ones.
                applyMargins(
                        paramsCv,
                        overlayNode
                );

                 // Finally add that linear layout to the card view
                cv.addView(ll);

                 // Set container styles on container view
                if (styleProps.cornerRadius != null) {
                    // Corner radius and stroke width are dp values converted with the same dpToPx
                    // used for sizes, so 12 becomes dpToPx(12) pixels.
                    cv.setRadius(dpToPx(
                            styleProps.cornerRadius.intValue()
                    ));
                }
                if (styleProps.strokeWidth != null) {
                    int strokeWidthPx = (int) dpToPx(
                            styleProps.strokeWidth.intValue()
                    );
                    cv.setStrokeWidth(strokeWidthPx);
                }
                if (isValid(styleProps.strokeColor)) {
                    cv.setStrokeColor(Color.parseColor(styleProps.strokeColor));
                }
                // Elevation 0 removes the card shadow.
                cv.setCardElevation(0f);

                // Add close button if this is the root container and closeButton is true
                if (builder != null && builder.closeButton && builder.layout == overlayNode) {
                    ImageView closeImageView = new ImageView(context);
                    closeImageView.setImageResource(PlotlineResourceIds.Drawables.plotline_ic_close);
                    
                     // Tint the icon if a close color is set
                    if (isValid(builder.closeColor)) {
                        // The plain icon set above is replaced with a tinted drawable. An invalid
                        // closeColor keeps the untinted icon.
                        int color = Color.parseColor(builder.closeColor);
                        closeImageView.setImageDrawable(getTintedDrawable(
                                context,
                                PlotlineResourceIds.Drawables.plotline_ic_close,
                                color
                        ));
                    }
                    closeImageView.setAdjustViewBounds(true);
                    closeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    
                     // Create a small card view for the close button
                    MaterialCardView closeButtonContainer = new MaterialCardView(context);
                    closeButtonContainer.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    // A fixed radius of 360 px is at least half the side for any button up to 720
                    // px across, so the card draws as a circle.
                    closeButtonContainer.setRadius(360f);
                    
                     // Calculate size based on icon size and padding
                    int iconSize = builder.closeSize.intValue();
                    int padding = builder.closePadding.intValue();
                    // The card's side is the icon plus padding on both sides: closeSize 24 and
                    // closePadding 8 give 40 dp, converted to pixels below.
                    int totalSize = iconSize + (padding * 2);
                    
                    FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                            (int) dpToPx(totalSize),
                            (int) dpToPx(totalSize)
                    );
                    // Content padding equals closePadding on all four sides, so the icon gets
                    // exactly closeSize dp square inside the 40 dp example card.
                    closeButtonContainer.setContentPadding((int) dpToPx(padding), (int) dpToPx(padding), (int) dpToPx(padding), (int) dpToPx(padding));

                    // With only END gravity inside the card's FrameLayout, the button sits at the
                    // top-end corner. It is added after the LinearLayout, so it draws over the
                    // content.
                    closeParams.gravity = Gravity.END;
                    closeButtonContainer.setElevation(0f);

                    closeButtonContainer.setLayoutParams(closeParams);
                    
                    closeButtonContainer.addView(closeImageView);
                    closeButtonContainer.setOnClickListener(new ActionClickListener(eventListener2, builder));
                    
                    cv.addView(closeButtonContainer);
                }
                
                 // If we're showing a widget, add click on click-action
                if (builder.stepType.equals("WIDGET")
                        && !overlayNode.clickAction.deepLink.isEmpty()
                        && !overlayNode.clickAction.payload.isEmpty()) {
                    cv.setOnClickListener(new WidgetClickListener(eventListener2, builder, overlayNode));
                }

                return cv;
            }

            // Lays children out in rows of equal-width cells inside a vertical LinearLayout, then
            // wraps it in a transparent card like CONTAINER.
            case "GRID": {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ));
                OverlayNode.GridSettings gridSettings = overlayNode.grid;
                // A non-positive row or column count, or fewer children than cells, rejects the
                // grid. Children beyond rows times columns are ignored, so a 2 by 2 grid with five
                // children shows the first four.
                if (gridSettings.rows <= 0 || gridSettings.columns <= 0 || overlayNode.children.size() < gridSettings.rows * gridSettings.columns) {
                    return null;
                }
                for (int i = 0; i < gridSettings.rows; i++) {
                    LinearLayout rowLayout = new LinearLayout(context);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ));
                     // Add cols
                    for (int j = 0; j < gridSettings.columns; j++) {
                        // Children are read row-major: with 3 columns, row 1 column 2 is child 1 *
                        // 3 + 2 = 5.
                        OverlayNode child = overlayNode.children.get(i * gridSettings.columns + j);
                        ViewGroup.MarginLayoutParams params =
                                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                        View childView = createView(context, child, builder, eventListener2, false);
                        if (childView == null) {
                            return null;
                        }

                         // Aspect fix
                        if (childView instanceof ViewGroup
                                && ((ViewGroup) childView).getChildCount() > 0) {
                            ViewGroup container = (ViewGroup) childView;
                            container.getChildAt(0).setLayoutParams(
                                    new FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                    ));
                        }

                        ((ViewGroup.MarginLayoutParams) params).setMargins(
                                (j != 0) ? (int) dpToPx(gridSettings.horizontalSpacing) : 0,
                                (i != 0) ? (int) dpToPx(gridSettings.verticalSpacing) : 0,
                                0, 0
                        );
                        // The margins set above leave gaps only between cells: the first column
                        // gets no left margin and the first row no top margin. Spacing 8 in a 2 by
                        // 2 grid puts 8 dp between the columns and rows but none at the edges.
                        // These params replace the child's own, including its margins and weight.
                        childView.setLayoutParams(params);

                         // Add item to row layout
                        rowLayout.addView(childView);

                    }
                     // Add row layout to parent layout
                    layout.addView(rowLayout);

                }
                // Grid padding uses the same top, right, bottom, left array order as every other
                // node.
                layout.setPadding(
                        (int) dpToPx(overlayNode.padding[3]),
                        (int) dpToPx(overlayNode.padding[0]),
                        (int) dpToPx(overlayNode.padding[1]),
                        (int) dpToPx(overlayNode.padding[2])
                );
                MaterialCardView cv = new MaterialCardView(context);
                // Unlike CONTAINER, the card always starts at MATCH_PARENT width, and the grid
                // node's weight is never used.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                if (isValid(styleProps.backgroundColor)) {
                    layout.setBackgroundColor(Color.parseColor(styleProps.backgroundColor));
                }

                cv.setLayoutParams(params);
                cv.setCardBackgroundColor(
                        context.getResources().getColor(android.R.color.transparent)
                );

                 // Set size and margins
                applySize(
                        layout,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );
                // The card takes only the -1 sizes from the node; fixed sizes apply to the inner
                // layout.
                if (overlayNode.width.intValue() == -1) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (overlayNode.height.intValue() == -1) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                applyMargins(
                        params,
                        overlayNode
                );
                cv.addView(layout);

                 // Remove elevation
                cv.setCardElevation(0f);
                return cv;
            }

            case "TEXT": {
                MaterialTextView textView = new MaterialTextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        overlayNode.weight.intValue()
                );
                // params must be attached before applySize, which edits the view's current params
                // in place.
                textView.setLayoutParams(params);
                applySize(
                        textView,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );
                String resolved = resolveText(
                        overlayNode.value,
                        builder
                );
                // A null text drops this node, and with it any container, grid or carousel holding
                // it.
                if (resolved == null) {
                    return null;
                }
                applyTextStyle(
                        context,
                        overlayNode,
                        styleProps,
                        textView,
                        resolved
                );
                applyMarginsAndPadding(
                        textView,
                        params,
                        overlayNode
                );
                return textView;
            }

            case "BUTTON": {
                MaterialTextView textView = new MaterialTextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        overlayNode.weight.intValue()
                );
                textView.setLayoutParams(params);
                applySize(
                        textView,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );

                String resolved = resolveText(
                        overlayNode.value,
                        builder
                );
                if (resolved == null) {
                    return null;
                }

                applyTextStyle(
                        context,
                        overlayNode,
                        styleProps,
                        textView,
                        resolved
                );
                applyMarginsAndPadding(
                        textView,
                        params,
                        overlayNode
                );
                // This layout gravity positions the button inside a parent LinearLayout.
                // applyTextStyle already used the same value to align the text within the button.
                params.gravity = gravityOf(overlayNode.gravity);

                 // Use the node's click action if it has one, else the step-level listener
                if (overlayNode.clickAction != null) {
                    textView.setOnClickListener(new ButtonClickListener(eventListener2, builder, overlayNode));
                } else {
                    textView.setOnClickListener(new OverlayClickListener(eventListener2, builder));
                }

                return textView;
            }

            case "IMAGE": {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        overlayNode.weight.intValue()
                );
                params.gravity = gravityOf(overlayNode.gravity);
                imageView.setLayoutParams(params);
                applyMarginsAndPadding(
                        imageView,
                        params,
                        overlayNode
                );
                applySize(
                        imageView,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );
                // FIT_XY stretches the image to the view bounds, ignoring its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // When either side is 0, and so left at wrap content, adjustViewBounds lets that
                // side follow the image's aspect ratio.
                if (overlayNode.width.intValue() == 0 || overlayNode.height.intValue() == 0) {
                    imageView.setAdjustViewBounds(true);
                }

                 // Set background color
                if (isValid(styleProps.backgroundColor)) {
                    imageView.setBackgroundColor(Color.parseColor(styleProps.backgroundColor));
                }

                 // Load image
                loadImageInto(
                        overlayNode.value,
                        context,
                        imageView
                );

                // Every IMAGE gets NodeClickListener regardless of its click action.
                // SHAPEABLEIMAGE below sets no listener at all.
                imageView.setOnClickListener(new NodeClickListener(eventListener2, builder, overlayNode));
                return imageView;
            }

            case "SHAPEABLEIMAGE": {
                ShapeableImageView imageView = new ShapeableImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        overlayNode.weight.intValue()
                );
                params.gravity = gravityOf(overlayNode.gravity);
                imageView.setLayoutParams(params);

                 // Apply margins, padding, and size
                applyMarginsAndPadding(
                        imageView,
                        params,
                        overlayNode
                );
                applySize(
                        imageView,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );

                 // Round the corners if a corner radius is set
                if (styleProps.cornerRadius != null) {
                    // withCornerSize applies the same pixel radius to all four corners, so
                    // cornerRadius 12 rounds each corner by dpToPx(12).
                    ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel()
                            .withCornerSize(dpToPx(styleProps.cornerRadius.intValue()));
                    imageView.setShapeAppearanceModel(shapeAppearanceModel);
                }

                 // Set background color
                if (isValid(styleProps.backgroundColor)) {
                    imageView.setBackgroundColor(Color.parseColor(styleProps.backgroundColor));
                }

                 // Set scale type
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (overlayNode.width.intValue() == 0 || overlayNode.height.intValue() == 0) {
                    imageView.setAdjustViewBounds(true);
                }

                 // Load image
                loadImageInto(
                        overlayNode.value,
                        context,
                        imageView
                );

                return imageView;
            }

            case "VIDEO": {
                // VIDEO nodes are never shown on API 23 or lower. The null also removes any
                // container, grid or carousel holding them.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    return null;
                }
                
                 // Layout params for the media view
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        overlayNode.weight.intValue()
                );
                params.gravity = gravityOf(overlayNode.gravity);

                 // skip if VIDEO is hidden
                if (overlayNode.videoStyle == null || overlayNode.videoStyle.hidden) {
                    return null;
                }

                 // Render the first child as the media view's content
                View mediaContent = null;
                if (overlayNode.children.size() > 0) {
                    // Only the first child is rendered, and as a top child, so a CONTAINER there
                    // gets FrameLayout params. Among the node types here, only a top-child
                    // CONTAINER produces the FrameLayout.LayoutParams that the cast below
                    // requires.
                    mediaContent = createView(context, overlayNode.children.get(0), builder, eventListener2, true);
                    if (mediaContent == null) {
                        return null;
                    }
                    FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mediaContent.getLayoutParams();
                    contentParams.gravity = gravityOf(overlayNode.children.get(0).gravity);
                }
                
                // mediaContent stays null when the node has no children, and FlowMediaView
                // receives it as is.
                View mediaView = new FlowMediaView(context, overlayNode, mediaContent, builder);
                mediaView.setLayoutParams(params);

                 // Apply margins, padding, and size
                applyMarginsAndPadding(
                        mediaView,
                        params,
                        overlayNode
                );
                
                // Margins were written into params first; applySize then edits the same params
                // object, which mediaView now holds.
                applySize(
                        mediaView,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );
                return mediaView;
            }

             // WEBVIEW
             // Renders web content; its actions are passed on to the event listener
            case "WEBVIEW": {
                // The lambda forwards every web action with its arguments unchanged. It checks the
                // listener for null on each call, so a null listener silently drops web actions.
                View webView = new so.plotline.insights.FlowViews.WebView.PlotlineWebView(context, overlayNode, (stepId, deepLink, payload, eventType, extras, fromWidget, fromTap) -> {
                    if (eventListener2 != null) {
                        eventListener2.onAction(stepId, deepLink, payload, eventType, extras, fromWidget, fromTap);
                    }
                });
                // A zero-alpha color makes the web view's own background transparent, so whatever
                // is behind it shows through.
                webView.setBackgroundColor(0x00000000);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        overlayNode.weight.intValue()
                );
                webView.setLayoutParams(params);

                 // Apply margins, padding, and size
                applySize(
                        webView,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );
                applyMarginsAndPadding(
                        webView,
                        params,
                        overlayNode
                );
                params.gravity = gravityOf(overlayNode.gravity);
                return webView;
            }

             // CAROUSEL
             // Renders the children as the carousel's slides
            case "CAROUSEL": {
                ArrayList<View> slideViews = new ArrayList<>();
                // Slides keep child order, and the child count is read once before the loop.
                for (int i = 0, size = overlayNode.children.size(); i < size; i++) {
                    OverlayNode child = overlayNode.children.get(i);
                    View childView = createView(context, child, builder, eventListener2, false);
                    if (childView == null) {
                        return null;
                    }
                    slideViews.add(childView);
                }

                // Each slide was built as a non-top child, so it carries the layout params its own
                // type sets.
                View view = new so.plotline.insights.FlowViews.Carousel.CarouselView(context, overlayNode, slideViews);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        overlayNode.weight.intValue()
                );
                view.setLayoutParams(params);
                applyMarginsAndPadding(
                        view,
                        params,
                        overlayNode
                );
                applySize(
                        view,
                        overlayNode.width.intValue(),
                        overlayNode.height.intValue()
                );
                return view;
            }

            default:
                return null;
        }
    }

    /** collect all actionGroup properties from an OverlayNode's styleProps tree */
    public static List<FontSpec> collectActionGroups(OverlayNode node) {
        // A node without styleProps ends the walk at that node, so its children are not searched
        // even if they carry fonts.
        List<FontSpec> result = new ArrayList<>();
        if (node.styleProps == null) {
            return result;
        }
        FontSpec ag = new FontSpec(node.styleProps);
        // Only specs that report themselves valid are kept, and nodes sharing a font add duplicate
        // entries.
        if (ag.isValid()) {
            result.add(ag);
        }
        for (OverlayNode child : node.children) {
            result.addAll(collectActionGroups(child));
        }
        return result;
    }

    /** collect what parseStyles finds in the values of TEXT and BUTTON nodes of an OverlayNode tree */
    public static List<String> collectTexts(OverlayNode node) {
        // Collects, in pre-order with duplicates kept, the keys extractUserKeys finds in TEXT and
        // BUTTON values; these are the keys resolveText fills from builder.params.
        List<String> result = new ArrayList<>();
        if (node.type.equals("TEXT") || node.type.equals("BUTTON")) {
            result.addAll(ViewUtils2.extractUserKeys(node.value));
        }
        for (OverlayNode child : node.children) {
            result.addAll(collectTexts(child));
        }
        return result;
    }

    /**
     * Sends the node's click action with the sixth and seventh arguments (named fromWidget and
     * fromTap in the WEBVIEW lambda) set to true and false. notifyClick sends identical arguments.
     * node.clickAction must be non-null.
     */
    public static void notifyTap(EventListener2 eventListener2, FlowStep builder, OverlayNode node) {
        if (eventListener2 != null) {
            eventListener2.onAction(
                    builder.stepId,
                    node.clickAction.deepLink,
                    node.clickAction.payload,
                    node.clickAction.eventType,
                    node.clickAction.extras,
                    true,
                    false
            );
        }
    }

    /**
     * Same action fields as notifyTap, but with both trailing flags false.
     */
    public static void notifyAction(EventListener2 eventListener2, FlowStep builder, OverlayNode node) {
        if (eventListener2 != null) {
            eventListener2.onAction(
                    builder.stepId,
                    node.clickAction.deepLink,
                    node.clickAction.payload,
                    node.clickAction.eventType,
                    node.clickAction.extras,
                    false,
                    false
            );
        }
    }

    public static void notifyClick(EventListener2 eventListener2, FlowStep builder, OverlayNode node) {
        if (eventListener2 != null) {
            eventListener2.onAction(
                    builder.stepId,
                    node.clickAction.deepLink,
                    node.clickAction.payload,
                    node.clickAction.eventType,
                    node.clickAction.extras,
                    true,
                    false
            );
        }
    }

    /**
     * Carries no action data: deep link, payload, event type and extras are all null, with flags
     * true and false as in notifyTap.
     */
    public static void notifyClose(EventListener2 eventListener2, FlowStep builder) {
        if (eventListener2 != null) {
            eventListener2.onAction(
                    builder.stepId,
                    null,
                    null,
                    null,
                    null,
                    true,
                    false
            );
        }
    }

    /**
     * Differs from notifyClose only in the last flag, which is true here.
     */
    public static void notifyDismiss(EventListener2 eventListener2, FlowStep builder) {
        if (eventListener2 != null) {
            eventListener2.onAction(
                    builder.stepId,
                    null,
                    null,
                    null,
                    null,
                    true,
                    true
            );
        }
    }
    
     // Helper methods
    public static FlowMediaView findFlowMediaView(View view) {
        // Depth-first search that returns the first FlowMediaView in child order, checking the
        // view itself first. A null view or no match gives null.
        if (view == null) {
            return null;
        }
        if (view instanceof FlowMediaView) {
            return (FlowMediaView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                FlowMediaView found = findFlowMediaView(vg.getChildAt(i));
                if (found != null) {
                    return found;
                }

            }
        }
        return null;
    }
}
