package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ListFinder {
    /**
     * Returns the element right after the first one matching the predicate, or null if none
     * matches or the match is the last element.
     */
    public static final <T> T findFirst(List<? extends T> list, UnaryFunction<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator<? extends T> it = list.iterator();
        // i counts the elements tested before the first match.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks that no element matched.
                i = -1;
                break;
            } else if (predicate.invoke(it.next()).booleanValue()) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1 && i != NestedScrollView$Api21Impl.values(list)) {
            return list.get(i + 1);
        }
        return null;
    }
}
