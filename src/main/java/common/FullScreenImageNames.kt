package common

/** The names the full-screen image screen (FullScreenImageActivity, FullScreenImageFragment) gives classes of the tree. */
typealias ImageVM = o.FullScreenImageViewModel
typealias ImageFragmentBinding = o.FullScreenImageBinding
typealias FragmentSwitcher = FragmentHelper
