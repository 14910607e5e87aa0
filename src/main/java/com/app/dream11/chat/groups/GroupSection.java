/*
 * Holds one titled section of GroupBottomSheetItemVM items, identified by an int section type.
 */
package com.app.dream11.chat.groups;

import java.util.ArrayList;

public final class GroupSection {
  private final ArrayList<GroupBottomSheetItemVM> list;
  private final int sectionType;
  private final String title;

  public GroupSection(int sectionType, String title, ArrayList<GroupBottomSheetItemVM> arrayList) {
    this.sectionType = sectionType;
    this.title = title;
    this.list = arrayList;
  }

  public final ArrayList<GroupBottomSheetItemVM> getList() {
    return this.list;
  }

  public final int getSectionType() {
    return this.sectionType;
  }

  public final String getTitle() {
    return this.title;
  }

  // Sections are considered equal when they share the same section type
  @Override
  public boolean equals(Object obj) {
    // Title and items play no part, so two sections of the same type with different items compare
    // equal.
    return (obj instanceof GroupSection) && ((GroupSection) obj).sectionType == this.sectionType;
  }

  @Override
  public int hashCode() {
    // Using the type as the hash keeps hashCode consistent with equals.
    return this.sectionType;
  }
}
