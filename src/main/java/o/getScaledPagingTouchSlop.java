package o;

import java.util.List;

/**
 * Supplies protocol names as a list of strings.
 */
public interface getScaledPagingTouchSlop {

    List<String> protocols();
}
