/*
 * Data binding that shows the chat view model's message text in the bound text view. Setting the
 * view model, or field 0 changing on it, sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it rereads the
 * message and pushes it to the view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageButtonBinding extends ChatMessageButtonBindingBase {

    private static final SparseIntArray sViewsWithIds=null;
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Starts with every bit set, so a binding is pending before any view model is set.
     */
    private long mDirtyFlags=-1L;

    public ChatMessageButtonBinding(DataBindingComponent bindingComponent,View root){
       this(bindingComponent,root,mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds));
    }

    private ChatMessageButtonBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){super(bindingComponent,root,1,(CustomTextView)bindings[1]);
    ((FrameLayout)bindings[0]).setTag(null);
    messageText.setTag(null);
    setRootTag(root);
    invalidateAll();}

    @Override
    public void invalidateAll(){
        // Assigns rather than ORs, leaving only bit 2 set; executeBindings still catches it
        // through mask 3.
        synchronized(this){this.mDirtyFlags=2L;
        }requestRebind();}

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){if(this.mDirtyFlags!=0L){return true;
        }return false;}}

    @Override
    public boolean setVariable(int variableId,Object variable){boolean variableSet=true;
        if(1==variableId){this.setVm((ChatMessageVM)variable);
        }else{variableSet=false;}return variableSet;}

    /**
     * Registers slot 0 as a listener on the new view model, so its change notifications reach
     * onFieldChange.
     */
    public void setVm(ChatMessageVM Vm){updateRegistration(0,Vm);
        this.mVm=Vm;
        synchronized(this){this.mDirtyFlags|=1L;
        }notifyPropertyChanged(1);
        super.requestRebind();}

    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId){switch(localFieldId){
        case 0:
            return onVmChanged(fieldId);
    }
        return false;}

    /**
     * Only field id 0 marks the view model dirty; other ids return false and cause no rebind.
     */
    private boolean onVmChanged(int fieldId){if((fieldId==0)){synchronized(this)
        {this.mDirtyFlags|=1L;
        }return true;}return false;}


    @Override
    public void executeBindings(){long dirtyFlags=0;
        // Snapshotting and clearing together under the lock means a change that arrives mid-update
        // sets fresh flags for the next pass instead of being wiped.
        synchronized(this){dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0L;}
        java.lang.String vmChatMessageMessage=null;ChatMessageVM Vm=this.mVm;
        IMessage vmChatMessage=null;long dirtyFlagsMask_1=dirtyFlags & 3L;
        if(dirtyFlagsMask_1 !=0){
            if(Vm!=null){vmChatMessage=Vm.getIMessage();}
            // A null view model or message leaves the text null, and that null is still passed to
            // the view.
            if(vmChatMessage!=null){vmChatMessageMessage=vmChatMessage.getMessage();}}
       if((dirtyFlags & 3L)!=0){
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText,vmChatMessageMessage);}}}
