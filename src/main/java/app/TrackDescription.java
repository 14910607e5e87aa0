/*
 * Holds a track's kind, size, start and end times, duration, window, level, type entries and the
 * start and end arrays, all fixed when it is built.
 */
package app;

public final class TrackDescription {
   private final TypeInfo[] types;
   public final int kind;
   public final TrackWindow window;
   public final int size;
   public final int typeCount;
   public final long duration;
   public final long[] ends;
   public final long[] starts;
   public final long startTime;
   public final long endTime;
   public final int level;

   public TrackDescription(int kind, int size, long startTime, long endTime, long duration, TrackWindow window, int level, TypeInfo[] types, int typeCount, long[] starts, long[] ends) {
      this.kind = kind;
      this.size = size;
      this.startTime = startTime;
      this.endTime = endTime;
      this.duration = duration;
      this.window = window;
      this.level = level;
      this.types = types;
      this.typeCount = typeCount;
      this.starts = starts;
      this.ends = ends;
   }

   /**
    * Returns null when no type array was given. Otherwise it indexes the array directly without
    * checking typeCount, so an index outside the array throws ArrayIndexOutOfBoundsException.
    */
   public TypeInfo typeAt(int index) {
      TypeInfo[] types = this.types;
      return types == null ? null : types[index];
   }
}
