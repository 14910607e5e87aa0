package common

/** What a parent fragment of com.alralin.ui.ActionBottomSheet is when it listens to the sheet's buttons (nothing is called on it). */
interface ActionSheetListener
