package app

import android.app.Dialog
import android.content.Context

/** The social screens' dialog base (SocialInfoDialog's): a dialog in the given theme. */
open class SocialDialogBase(context: Context, themeResId: Int) : Dialog(context, themeResId)
