package o;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Patch step "move": detaches the node at sourceId and inserts it at path within the control's
 * item.
 */
public class MoveOperation extends PatchOperation {
    public final NodePointer sourceId;

    public MoveOperation(NodePointer from, NodePointer path) {
        this.path = path;
        this.sourceId = from;
    }

    @Override
    public String getName() {
        return "move";
    }

    @Override
    public void apply(ControlType controlType) {
        int i;
        DataNode item = controlType.getItem();
        // All three nodes are resolved before anything is removed. The target index is then
        // applied to the target array after the source removal, which matters when both are the
        // same array.
        DataNode movedNode = this.sourceId.resolve(item);
        DataNode sourceParent = this.sourceId.getParent().resolve(item);
        DataNode targetParent = this.path.getParent().resolve(item);
        if (sourceParent.isObject()) {
            sourceParent.asObject().remove(this.sourceId.getLastToken());
        } else if (sourceParent.isArray()) {
            DataArray sourceArray = sourceParent.asArray();
            // "-" stands for the position after the last element
            if (this.sourceId.getLastToken().equals("-")) {
                i = sourceArray.size();
            } else {
                i = Integer.valueOf(this.sourceId.getLastToken()).intValue();
            }
            sourceArray.remove(i);
        }
        if (targetParent.isObject()) {
            targetParent.asObject().put(this.path.getLastToken(), movedNode);
        } else if (targetParent.isArray()) {
            DataArray targetArray = targetParent.asArray();
            // "-" appends. An index greater than the size makes ArrayList.add throw.
            int index = this.path.getLastToken().equals("-") ? targetArray.size() : Integer.valueOf(this.path.getLastToken()).intValue();
            // Empty the array, insert the moved node and add everything back
            ArrayList arrayList = new ArrayList();
            Iterator<DataNode> it = targetArray.iterator();
            while (it.hasNext()) {
                DataNode next = it.next();
                it.remove();
                arrayList.add(next);
            }
            arrayList.add(index, movedNode);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                targetArray.add((DataNode) it2.next());
            }
        }
    }
}
