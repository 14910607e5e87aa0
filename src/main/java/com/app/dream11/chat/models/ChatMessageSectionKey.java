/*
 * Key for grouping chat messages by a section date. Keys order by that long value in ascending
 * order, and equals and hashCode match the ordering.
 */
package com.app.dream11.chat.models;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageSectionKey implements Comparable<ChatMessageSectionKey> {
  private final long sectionDate;

  public ChatMessageSectionKey(long sectionDate) {
    this.sectionDate = sectionDate;
  }

  public final long getSectionDate() {
    return this.sectionDate;
  }

  @Override public int compareTo(ChatMessageSectionKey chatMessageSectionKey) {
    Intrinsics.checkNotNullParameter((Object) chatMessageSectionKey, "other");
    long ownDate = this.sectionDate;
    long otherDate = chatMessageSectionKey.sectionDate;
    // Compares the raw longs rather than subtracting them, so there is no overflow; for example, 5
    // against 9 gives -1, and equal dates give 0.
    return ownDate > otherDate ? 1 : ownDate < otherDate ? -1 : 0;
  }

  @Override public boolean equals(Object obj) {
    return (obj instanceof ChatMessageSectionKey) && ((ChatMessageSectionKey) obj).sectionDate == this.sectionDate;
  }

  @Override public int hashCode() {
    return Long.hashCode(this.sectionDate);
  }
}
