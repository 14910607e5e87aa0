package com.alralin.ui

/** ActionBottomSheet's buttons: one that only dismisses, or a primary and a secondary. */
enum class ActionMode { SINGLE_ACTION, DUAL_ACTION }
