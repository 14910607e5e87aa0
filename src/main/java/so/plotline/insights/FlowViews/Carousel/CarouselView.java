/*
 * Builds a horizontal, paged carousel from ready-made views held in a ViewPager2. It can add a row
 * of tappable dot indicators and advance pages on a timer. The page-change callback restyles the
 * old and new dots and restarts the timer. It shares a Handler and Runnable with
 * scheduleAutoScroll, which creates both lazily, and the attach and detach hooks clear them.
 * Building and updating the dots are both gated on style.showIndicators, so updates only run when
 * that flag is set.
 */
package so.plotline.insights.FlowViews.Carousel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import internal.CarouselAdapter;
import common.ThemeHelper;
import o.ColorValidator;
import o.OverlayNode;
import o.OverlayNode.CarouselStyle;
import o.ViewUtils2;
import o.PlotlineResourceIds;

public class CarouselView extends RelativeLayout{
    /**
     * A fixed id lets the indicator row be placed BELOW the pager through a RelativeLayout rule.
     */
    private int viewPagerId = 1001;
    CarouselStyle style;
    OverlayNode carouselData;
    ViewPager2 viewPager;
    /**
     * Counted from carouselData.children, not from the views given to the adapter; it sizes the
     * dot array and bounds the auto-scroll wrap.
     */
    int pageCount = 0;
    private Boolean isScrolling = false;
    ImageView[] indicators;
    LinearLayout indicatorLayout;
    Runnable autoScrollRunnable;
    Handler handler;

    public CarouselView(final Context context, OverlayNode carouselData, ArrayList<View> carouselElements) {
        super(context);
        this.carouselData = carouselData;
        this.style = carouselData.carousel;
        pageCount = carouselData.children.size();
        setGravity(Gravity.CENTER);

        // Set up the viewpager for cards
        viewPager = new ViewPager2(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(params);
        viewPager.setId(viewPagerId);
        CarouselAdapter carouselAdapter = new CarouselAdapter(carouselElements);
        viewPager.setAdapter(carouselAdapter);
        viewPager.setCurrentItem(style.startIndex, true);
        final CarouselView carouselView = this;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Last page the callback handled; the dots at this index and the new one are the only
            // ones restyled on a change.
            private int previousPosition = 0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires many times during a drag. Acting only when the position differs from
                // the last handled one restyles the indicators once per page change. isScrolling
                // is cleared once the page change has been handled.
                if (position != previousPosition && !isScrolling) {
                    if (handler != null) {
                        // Dropping every queued message cancels a pending auto-advance, so the
                        // timer restarts from this move instead of firing early.
                        handler.removeCallbacksAndMessages(null);
                    }
                    isScrolling = true;
                    if (carouselView.style.showIndicators) {
                        updateIndicators(position, previousPosition, context);
                    }
                    isScrolling = false;
                    previousPosition = position;
                    scheduleAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                scheduleAutoScroll();
            }

        });
        addView(viewPager);
        if (style.showIndicators) {
            createIndicators(context);
        }
    }

    private void createIndicators(Context context) {
        // With no pages, no context, or a start index past the last page, no dots are built and
        // indicators stays null.
        if (pageCount == 0 || context == null || style.startIndex >= pageCount) {
            return;
        }

        indicatorLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        // This runs from the constructor before layout, when getHeight() is still 0, so dots sit
        // below the pager whenever an explicit height is set and otherwise overlay its bottom
        // edge.
        if (carouselData.height != -1 && getHeight() < ViewUtils2.getScreenHeight()) { //handles for image only
            layoutParams.addRule(RelativeLayout.BELOW, viewPagerId);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        indicatorLayout.setLayoutParams(layoutParams);
        int paddingTop = (int) ViewUtils2.dpToPx(style.indicatorPaddingTop);
        int paddingBottom = (int) ViewUtils2.dpToPx(style.indicatorPaddingBottom);
        indicatorLayout.setPadding(0, paddingTop, 0, paddingBottom);
        indicatorLayout.setGravity(Gravity.CENTER);
        indicators = new ImageView[pageCount];
        for(int i=0;i<pageCount;i++){
            indicators[i] = new ImageView(context);
            indicators[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // For example, with 3 pages and startIndex 1, dot 1 gets the active size and color
            // while dots 0 and 2 get the inactive ones.
            if (i == style.startIndex) {
                styleIndicator(i, style.activeIndicatorSize, context, style.activeIndicatorColor);
            } else {
                styleIndicator(i, style.inactiveIndicatorSize, context, style.inactiveIndicatorColor);
            }
            // The listener needs an effectively final copy of the loop index.
            int position = i;
            indicators[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position, true);
                }
            });
            indicatorLayout.addView(indicators[i]);
        }
        addView(indicatorLayout);
    }

    private void updateIndicators(int position, int previousPosition, Context context) {
        // An out-of-range position would index past the dot array, so nothing is restyled.
        if (context == null || position >= pageCount) {
            return;
        }

        styleIndicator(position, style.activeIndicatorSize, context, style.activeIndicatorColor);
        styleIndicator(previousPosition, style.inactiveIndicatorSize, context, style.inactiveIndicatorColor);
        isScrolling = false;
    }

    private void styleIndicator(int indicator, int size, Context context, String color){
        // A valid color string tints the shared dot drawable; otherwise the drawable is used
        // untinted.
        if(ColorValidator.isValid(color)){
            indicators[indicator].setImageDrawable(ThemeHelper.getTintedDrawable(context, PlotlineResourceIds.Drawables.plotline_carousel_indicator, Color.parseColor(color)));
        }else{
            indicators[indicator].setImageDrawable(context.getResources().getDrawable(PlotlineResourceIds.Drawables.plotline_carousel_indicator));
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicators[indicator].getLayoutParams();
        layoutParams.height = (int) ViewUtils2.dpToPx(size);
        layoutParams.width = (int) ViewUtils2.dpToPx(size);
        int indicatorMargin = (int) ViewUtils2.dpToPx(style.indicatorSpacing);
        // Only dots after the first get a left margin, so spacing falls between dots: 3 dots at
        // 8dp spacing give 16dp of gaps.
        if (indicator == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(indicatorMargin, 0, 0, 0); // Set the margin as needed
        }
        indicators[indicator].setLayoutParams(layoutParams);
    }

    private void scheduleAutoScroll() {
        // Auto-scroll stays off when disabled or when the delay is zero or negative.
        if (!style.autoScroll || style.autoScrollDelay <= 0) return;

        if (handler == null) {
            // The Handler binds to the looper of the thread that first schedules, which here is
            // the thread running the page callbacks.
            handler = new Handler();
        }

        if (autoScrollRunnable == null) {
            autoScrollRunnable = new Runnable() {
                @Override
                public void run() {
                    // The modulo wraps the last page back to the first: with 3 pages, current item
                    // 2 gives (2+1)%3 = 0.
                    final int nextItem = (viewPager.getCurrentItem() + 1) % pageCount;
                    viewPager.setCurrentItem(nextItem, true);
                }
            };
        }

        // postDelayed reads autoScrollDelay as milliseconds.
        handler.postDelayed(autoScrollRunnable, style.autoScrollDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler exists only once auto-scroll has been scheduled, so reattaching restarts the
        // timer only for carousels that were already scrolling.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // Clearing pending posts stops the runnable from paging a carousel that is no longer
            // on screen.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

}
