/*
 * Moves a JSON node from the sourceId pointer to the path pointer inside a ControlType's tree, as
 * the patch operation named "move". The node and both parents are resolved before anything
 * changes; the node is then detached from its source parent and attached to the target parent.
 */
package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;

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
        JsonElement item = controlType.getItem();
        JsonElement movedNode = this.sourceId.resolve(item);
        JsonElement sourceParent = this.sourceId.getParent().resolve(item);
        // Both parents are resolved against the unchanged tree, but array removal runs first, so a
        // target index in the same array counts positions after removal: moving /a/0 to /a/2 in
        // [x,y,z] gives [y,z,x].
        JsonElement targetParent = this.path.getParent().resolve(item);
        if (sourceParent.isJsonObject()) {
            sourceParent.getAsJsonObject().remove(this.sourceId.getLastToken());
        } else if (sourceParent.isJsonArray()) {
            JsonArray sourceArray = sourceParent.getAsJsonArray();
            // "-" stands for the position after the last element
            if (this.sourceId.getLastToken().equals("-")) {
                i = sourceArray.size();
            } else {
                i = Integer.valueOf(this.sourceId.getLastToken()).intValue();
            }
            sourceArray.remove(i);
        }
        if (targetParent.isJsonObject()) {
            // JsonObject.add replaces an existing member of the same name.
            targetParent.getAsJsonObject().add(this.path.getLastToken(), movedNode);
        } else if (targetParent.isJsonArray()) {
            JsonArray targetArray = targetParent.getAsJsonArray();
            int index = this.path.getLastToken().equals("-") ? targetArray.size() : Integer.valueOf(this.path.getLastToken()).intValue();
            // Empty the array, insert the moved node and add everything back
            ArrayList arrayList = new ArrayList();
            Iterator<JsonElement> it = targetArray.iterator();
            while (it.hasNext()) {
                JsonElement next = it.next();
                it.remove();
                arrayList.add(next);
            }
            // index must lie between 0 and the list size, or ArrayList.add throws.
            arrayList.add(index, movedNode);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                targetArray.add((JsonElement) it2.next());
            }
        }
    }
}
