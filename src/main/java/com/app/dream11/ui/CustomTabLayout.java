/*
 * Tab layout that applies one named font to the text of each tab as it is added. The font name
 * comes from attribute 1 or a default string. The typeface is fetched once from FontCache at
 * construction and kept in a field, and addTab applies it to every TextView directly inside the
 * new tab's view.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import shared.FontCache;
import com.alralin.commons.R;

public class CustomTabLayout extends TabLayout {

    String fontName;
    private Typeface typeface;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        fontName = a.getString(1);
        if (fontName == null || fontName.equalsIgnoreCase("null"))
            fontName = context.getString(2131886095);
        a.recycle();
        applyTypeface();
    }

    public CustomTabLayout(Context context) {
        super(context);
        // fontName is still null here, so FontCache is asked for a null name.
        applyTypeface();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        fontName = a.getString(1);
        if (fontName == null || fontName.equalsIgnoreCase("null"))
            fontName = context.getString(2131886095);
        a.recycle();
        applyTypeface();
    }

    private void applyTypeface() {
        // Fetched only here, so a later change to fontName does not reach tabs added afterwards.
        typeface = FontCache.getFont(getContext(), fontName);
    }

    @Override
    public void addTab(final TabLayout.Tab tab) {
        super.addTab(tab);

        // After super.addTab the tab's view exists. Child 0 is the strip holding one view per tab,
        // so the tab's position indexes its view; the third tab, at position 2, is child 2.
        ViewGroup vg = (ViewGroup) getChildAt(0);
        ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
        int tabChildsCount = vgTab.getChildCount();
        for (int i = 0; i < tabChildsCount; i++) {

            View tabViewChild = vgTab.getChildAt(i);
            // Only direct children are checked, so a TextView nested deeper keeps its typeface.
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
            }
        }
    }
}
