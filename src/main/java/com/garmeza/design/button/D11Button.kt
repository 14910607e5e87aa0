/*
 * Material button that changes the letter case of its displayed text, picked by the d11TextCaps
 * styled attribute read once at construction. The button registers itself as its own
 * TransformationMethod only when that value is nonzero, so each displayed text then passes through
 * getTransformation into applyCaps, while the text the button stores stays unchanged.
 */
package com.garmeza.design.button

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.garmeza.design.R
import o.capitalizeEachWord
import o.capitalizeFirstLetter

class D11Button : MaterialButton, TransformationMethod {

    private var textCaps = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val customStyle = context.obtainStyledAttributes(attrs, R.styleable.D11TextAppearance)

        // Absent attributes yield 0, which leaves no transformation installed and the text shown
        // as given.
        textCaps = customStyle.getInt(R.styleable.D11TextAppearance_d11TextCaps, 0)

        if(textCaps != 0){
            transformationMethod = this
        }

        // Recycling frees the TypedArray, so it has to follow every read from customStyle.
        customStyle.recycle()
    }

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return applyCaps(source)
    }

    /**
     * Focus changes need no handling, since the transformation depends only on textCaps.
     */
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
    }

    // Maps the d11TextCaps attribute value to the text transformation it selects
    private fun applyCaps(source: CharSequence?): CharSequence {
        return when (textCaps) {
            1 -> source.toString().lowercase(java.util.Locale.getDefault())
            2 -> source.toString().capitalizeFirstLetter()
            3 -> source.toString().capitalizeEachWord()
            4 -> source.toString().uppercase(java.util.Locale.getDefault())
            else -> source.toString()
        }
    }
}
