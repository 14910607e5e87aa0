// Stand-in for the unserved Giphy SDK: the picker themes.
package com.giphy.sdk.ui.themes

enum class GPHTheme { Automatic, Light, Dark, Custom }
