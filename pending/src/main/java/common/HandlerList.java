/*
 * Renders a circular list of TaskNode entries for debugging and acts as an IncompleteState that is
 * always active and is its own list. describe starts at the node after the head and follows
 * getNextNode until it comes back to the head, so an empty list yields only the brackets.
 */
package common;

public final class HandlerList extends LinkedListHead
    implements IncompleteState
{

    public HandlerList()
    {
    }

    /**
     * With state "Active" and two task nodes a and b this gives List{Active}[a, b]; nodes that are
     * not TaskNode are skipped and do not affect comma placement.
     */
    public final String describe(String state)
    {
        StringBuilder builder = (new StringBuilder()).append("List{").append(state).append("}[");
        boolean first = true;
        LinkedListNode head = this;
        LinkedListNode node = (LinkedListNode)head.getNext();
        // The list is circular: stop once the walk is back at the head
        for (; !RuntimeChecks.areEqual(node, head); node = node.getNextNode())
        {
            if (node instanceof TaskNode)
            {
                TaskNode taskNode = (TaskNode)node;
                if (first)
                {
                    first = false;
                } else
                {
                    builder.append(", ");
                }
                builder.append(taskNode);
            }
        }
        builder.append("]");
        String result = builder.toString();
        RuntimeChecks.requireExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    @Override
    public String toString()
    {
        // The full listing is built only in debug mode; otherwise the superclass's string is
        // returned.
        if (DebugSettings.isDebug())
        {
            return describe("Active");
        } else
        {
            return super.toString();
        }
    }

    @Override
    public boolean isActive()
    {
        return true;
    }

    @Override
    public HandlerList getList()
    {
        return this;
    }
}
