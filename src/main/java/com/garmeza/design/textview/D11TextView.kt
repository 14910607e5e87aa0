/*
 * Changes the letter case of the text this view displays, according to an integer style attribute
 * read once at construction. When the attribute is non-zero the view installs itself as its own
 * transformation method, so the stored text stays as set and only the displayed copy is recased
 * through transform().
 */
package com.garmeza.design.textview

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garmeza.design.R
import common.TextUtils
import java.util.Locale

class D11TextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs),
    TransformationMethod {

    // 0: unchanged, 1: lower case, 2: capitalize words, 3: capitalize first letter, 4: upper case
    private var textCaps = 0

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.D11TextAppearance)
        textCaps = styled.getInt(R.styleable.D11TextAppearance_d11TextCaps, 0)
        // With the default 0 no transformation is installed, so the view keeps whatever
        // transformation method it already had.
        if (textCaps != 0) {
            transformationMethod = this
        }
        // The attribute array is recycled only after the value has been read, since values cannot
        // be read from it once it is recycled.
        styled.recycle()
    }

    /**
     * Empty because the recasing depends only on textCaps, never on focus.
     */
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // The transformation does not depend on focus.
    }

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return transform(source)
    }

    private fun transform(text: CharSequence?): CharSequence {
        // Any value other than 1 to 4, including 0 and an unexpected one such as 7, falls through
        // to else and shows the text unchanged; cases 1 and 4 use the device's default locale.
        return when (textCaps) {
            1 -> text.toString().lowercase(Locale.getDefault())
            2 -> TextUtils.capitalizeWords(text.toString())
            3 -> TextUtils.capitalizeFirst(text.toString())
            4 -> text.toString().uppercase(Locale.getDefault())
            else -> text.toString()
        }
    }
}
