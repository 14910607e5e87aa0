/*
 * Callback that receives a list of ChildItem values through onChildren.
 */
package o;

import java.util.List;

public interface ChildrenListener {

    void onChildren(List<ChildItem> list);
}
