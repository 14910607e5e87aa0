/*
 * Binds a nullable Long date to a CustomTextView inside a FrameLayout root through
 * CustomTextView.setDateHeader. Bit 1 of the dirty flags marks a new date and bit 2 marks
 * invalidate-all. executeBindings reads and clears the flags under the lock. The date is a plain
 * variable that is never observed, so onFieldChange always reports no change.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.ui.CustomTextView;

public class DateHeaderBinding extends AdapterChatDateHeaderBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private final CustomTextView dateHeader;
   /**
    * Starts with every bit set, so the binding counts as pending before the first pass.
    */
   private long mDirtyFlags = -1L;

   public DateHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private DateHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields means nothing is observed, which matches onFieldChange always returning
      // false.
      super(bindingComponent, root, 0);
      ((FrameLayout)bindings[0]).setTag((Object)null);
      this.dateHeader = (CustomTextView)bindings[1];
      this.dateHeader.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if(53 == variableId) {
         // A non-Long value throws ClassCastException here. A null value is accepted and stored.
         this.setDate((Long)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setDate(Long Date) {
      this.mDate = Date;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(53);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Long date = this.mDate;
      // Either bit in mask 3 rebinds. For example, after only setDate the flags are 1 and the
      // header is set from mDate, which may be null.
      if((dirtyFlags & 3L) != 0L) {
         CustomTextView.setDateHeader(this.dateHeader, date);
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
