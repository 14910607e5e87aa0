/*
 * Holds one menu entry's id, title, position, an opaque payload and its visibility; the
 * constructor sets them and the getters read them, and none of the methods shown changes them.
 */
package common;

public class MenuItem {
   private final int id;
   private final String title;
   private final int position;
   private final Object payload;
   private MenuItemVisibility visibility;

   public MenuItem(int id, String title, int position, Object payload, MenuItemVisibility visibility) {
      this.id = id;
      this.title = title;
      this.position = position;
      this.payload = payload;
      this.visibility = visibility;
   }

   public final int getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getPosition() {
      return this.position;
   }

   public final Object getPayload() {
      return this.payload;
   }

   public final MenuItemVisibility getVisibility() {
      return this.visibility;
   }
}
