/*
 * Holds a RenderScript context and an intrinsic blur script, each created lazily on first access,
 * plus a mutable allocation with a width and height that callers set.
 */
package app

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

public class RenderScriptBlur(context: Context) {
    private val renderScriptLazy: Lazy<RenderScript> = lazy {
        RenderScript.create(context)
    }
    private val blurScriptLazy: Lazy<ScriptIntrinsicBlur> = lazy {
        // Reading renderScript here creates that lazy context first, so the script is bound to the
        // same context; U8_4 elements have four 8-bit channels.
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }
    public var allocation: Allocation? = null
    public val blurScript: ScriptIntrinsicBlur
        get() = blurScriptLazy.value

    public var allocationHeight: Int = -1
    public val renderScript: RenderScript
        get() = renderScriptLazy.value

    public var allocationWidth: Int = -1
}
