package common

import androidx.databinding.ViewDataBinding

/** A footer row of a [FooterWrapperAdapter]: its layout and the value bound to it as `data`. */
class FooterItem<B : ViewDataBinding>(val layoutRes: Int, val data: Any?)
