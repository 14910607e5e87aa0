/*
 * Binds a BaseChatWindowVM to a layout made of a LinearLayout root and one ImageView, setting the
 * image from the view model's empty-state resource id. Dirty bits record what needs rebinding: bit
 * 1 means the view model or one of its fields changed, and bit 2 means everything is invalid.
 * executeBindings takes and clears the flags under the lock before applying them.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

public class ChatWindowBinding extends BaseChatWindowBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private final ImageView imageView;
   /**
    * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
    */
   private long mDirtyFlags = -1L;

   public ChatWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 2 is the number of views to collect: index 0 is the root LinearLayout and index 1 is the
      // ImageView.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private ChatWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local field: slot 0 observes the view model, matching updateRegistration(0, ...) in
      // setVm.
      super(bindingComponent, root, 1);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.imageView = (ImageView)bindings[1];
      this.imageView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns instead of OR-ing, since bit 2 alone already passes the mask-3 test in
         // executeBindings.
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
      // 53 is the only id this binding routes to setVm. Any other id returns false so the caller
      // knows it was not handled.
      if(53 == variableId) {
         this.setVm((BaseChatWindowVM)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setVm(BaseChatWindowVM Vm) {
      // Puts the new view model in observer slot 0, so its property changes reach onFieldChange
      // with localFieldId 0.
      this.updateRegistration(0, Vm);
      this.viewModel = Vm;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(53);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onVmChanged(fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onVmChanged(int fieldId) {
      switch(fieldId) {
      // Only field id 0 marks the view model dirty. Other field ids report no change and trigger
      // no rebind.
      case 0:
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      default:
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BaseChatWindowVM vm = this.viewModel;
      int vmEmptyState = 0;
      // Mask 3 matches either bit. With flags 2 from invalidateAll and a null vm, the id stays 0
      // and setSrcResource is still called with 0.
      if((dirtyFlags & 3L) != 0L && vm != null) {
         vmEmptyState = vm.getEmptyStateResourceId();
      }

      if((dirtyFlags & 3L) != 0L) {
         BindingAdaptersKt.setSrcResource(this.imageView, vmEmptyState);
      }

   }
}
