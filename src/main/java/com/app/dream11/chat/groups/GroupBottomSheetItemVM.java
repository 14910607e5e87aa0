package com.app.dream11.chat.groups;

/** One item of the groups bottom sheet (written from o.GroupBottomSheetBinding and GroupSection, which read no member). */
public class GroupBottomSheetItemVM {
}
