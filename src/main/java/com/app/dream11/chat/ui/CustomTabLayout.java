/*
 * A tab layout that applies one typeface to every tab's text. The constructor resolves the
 * typeface once, from a font attribute or else from a style code mapped to a string resource. Each
 * addTab then walks the new tab's child views and sets that typeface on every TextView among them.
 */
package com.app.dream11.chat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import shared.FontCache;
import o.R;

public class CustomTabLayout extends TabLayout {

  String font;
  private Typeface mTypeface;


  public CustomTabLayout(Context context) {
    super(context);
    mTypeface = FontCache.getFont(getContext(), font);
  }


  public CustomTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray customAttributes = context.obtainStyledAttributes(attrs,
        R.styleable.CustomTabLayout);
    try {
      font = customAttributes.getString(1);
      // The literal text "null" counts as no font, so it falls back the same way a missing
      // attribute does.
      if (font == null || font.equalsIgnoreCase("null")) {
        // If not done the set the font properties here from specific text attributes.
        switch (customAttributes.getInt(0, 0)) {
          case 1:
            font = context.getString(2131886095);
            break;
          case 2:
            font = context.getString(2131886094);
            break;
          case 3:
            font = context.getString(2131886093);
            break;
        }
      }
    } finally {
      // Recycling in finally releases the TypedArray even if reading an attribute throws.
      customAttributes.recycle();
    }
    // The default is the same resource that style code 1 selects.
    if (font == null || font.equalsIgnoreCase("null")) {
      font = context.getString(2131886095);
    }
    mTypeface = FontCache.getFont(getContext(), font);
  }

  @Override
  public void addTab(Tab tab) {
    super.addTab(tab);
    // Child 0 is taken to be the strip with one view per tab in position order, so
    // tab.getPosition() indexes into it.
    ViewGroup mainView = (ViewGroup) getChildAt(0);
    ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());
    int tabChildCount = tabView.getChildCount();
    for (int i = 0; i < tabChildCount; i++) {
      View tabViewChild = tabView.getChildAt(i);
      // Only direct TextView children get the typeface, and nested views are left as they are.
      if (tabViewChild instanceof TextView) {
        ((TextView) tabViewChild).setTypeface(mTypeface);
      }
    }
  }
}
