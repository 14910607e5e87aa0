/*
 * Data binding that puts the chat view model's message text into a text view it keeps in its own
 * field. setVm and field-0 notifications from the view model set dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings clears the flags under the lock and, when either bit is set, reads
 * the message through the view model and writes it to the view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageHintBinding extends ChatMessageHintBindingBase {

    private static final SparseIntArray sViewsWithIds=null;
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Bit 1 means the view model changed and bit 2 means a full refresh; -1 starts with both set.
     */
    private long mDirtyFlags=-1L;
    private final CustomTextView mTextView;

    public ChatMessageHintBinding(DataBindingComponent bindingComponent,View root){
        this(bindingComponent,root,mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds));}

    private ChatMessageHintBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){super(bindingComponent,root,1);
        ((FrameLayout)bindings[0]).setTag(null);
        // Index 1 of the mapped views is the text view and index 0 is the root frame; both have
        // their tags cleared.
        mTextView=((CustomTextView)bindings[1]);
        mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();}

    @Override
    public void invalidateAll(){
        // Replaces all flags with bit 2, dropping any pending bit 1, which mask 3 makes harmless.
        synchronized(this){this.mDirtyFlags=2L;
        }requestRebind();}

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){if(this.mDirtyFlags!=0L){return true;
        }return false;}}

    @Override
    public boolean setVariable(int variableId,Object variable){boolean variableSet=true;switch(variableId){
        case 1:
            setVm((ChatMessageVM)variable);
            break;
        default:
            variableSet=false;
            break;
    }
        return variableSet;}

    /**
     * Moves the change registration to the new view model before storing it, so notifications come
     * from the current one.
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
     * Field id 0 counts as a change; other ids are ignored.
     */
    private boolean onVmChanged(int fieldId){if((fieldId==0)){synchronized(this)
    {this.mDirtyFlags|=1L;
    }return true;}return false;}


    @Override
    public void executeBindings(){long dirtyFlags=0;
        // Taking the flags and resetting them in one locked step keeps concurrent updates for the
        // next pass.
        synchronized(this){dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0L;}
        java.lang.String vmChatMessageMessage=null;ChatMessageVM vm=this.mVm;
        IMessage vmChatMessage=null;long dirtyFlagsMask_1=dirtyFlags & 3L;
        if(dirtyFlagsMask_1 !=0){
            if(vm !=null){vmChatMessage=vm.getIMessage();}
            if(vmChatMessage!=null){vmChatMessageMessage=vmChatMessage.getMessage();}}
        // Mask 3 means either a view model change or a full invalidation rewrites the text, even
        // when it is null.
        if((dirtyFlags & 3L)!=0){
            TextViewBindingAdapter.setText(this.mTextView,vmChatMessageMessage);}}}
