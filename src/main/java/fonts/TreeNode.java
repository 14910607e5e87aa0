/*
 * Base node that owns a child list created on first use, calls hooks on a child when it is linked
 * or unlinked, and builds a text description that ends with the child ids.
 */
package fonts;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeNode {
   List<TreeNode> children;
   int visitCount;
   int visitMark;
   protected int id;

   TreeNode() {
      this.visitCount = 0;
      this.visitMark = 0;
      // -1 marks an id not yet assigned.
      this.id = -1;
   }

   public void reset() {
   }

   public void onParentAdded(TreeNode parent) {
   }

   public void onParentRemoved(TreeNode parent) {
   }

   /**
    * The list starts with capacity 1. The child's hook runs after it has been added.
    */
   public final void addChild(TreeNode child) {
      if (this.children == null) {
         this.children = new ArrayList<>(1);
      }

      List<TreeNode> list = this.children;
      list.add(child);
      child.onParentAdded(this);
   }

   public final void removeChild(TreeNode node) {
      if (this.children == null) {
         return;
      }

      // The hook runs before removal, even if node is not in the list.
      node.onParentRemoved(this);
      this.children.remove(node);
   }

   public abstract String describe();

   // Description followed by the ids of all children, if there are any.
   public String describeWithChildren() {
      String childIds = "";
      if (this.children != null && this.children.size() > 0) {
         for (TreeNode child : this.children) {
            childIds = childIds + ' ' + child.id;
         }
      }

      // Example: children with ids 3 and 5 give "<describe> children:  3 5", with two spaces,
      // because each id carries a leading space.
      return this.describe() + (childIds.length() > 0 ? " children: " + childIds : "");
   }
}
