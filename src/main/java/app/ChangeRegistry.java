/*
 * Keeps a private list of TrackedChange entries edited by add and remove; subclasses supply
 * getResult.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeRegistry {

    private List<TrackedChange> changes = new ArrayList<>();

    public abstract ChangeResult getResult();

    public void add(TrackedChange transit){
        changes.add(transit);
    }

    public void remove(TrackedChange transit){
        changes.remove(transit);
    }

}
