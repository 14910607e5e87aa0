/*
 * Evaluates a filter condition given as a postfix list of UserFilter tokens. Operand tokens carry
 * "true" or "false" in value. OPERATOR tokens take the top two stack entries, combine them with
 * AND or OR, and push the result as a new token. Malformed input of any kind returns false instead
 * of throwing.
 */
package internal;

import app.UserFilter;

import java.util.List;
import java.util.Stack;

public class ConditionEvaluator {
    public static boolean isOperator(UserFilter token) {
        return token.type.equals("OPERATOR");
    }

    /** Evaluates a postfix sequence of boolean operands and AND/OR operators. */
    public static boolean evaluate(List<UserFilter> list) {
        Stack stack = new Stack();
        if (list.size() == 0) {
            return false;
        }
        for (UserFilter token : list) {
            if (isOperator(token)) {
                if (stack.size() < 2) {
                    return false;
                }
                UserFilter right = (UserFilter) stack.pop();
                UserFilter left = (UserFilter) stack.pop();
                String str = token.operator;
                // parseBoolean yields false for anything but a case-insensitive "true", null
                // included.
                boolean parseBoolean = Boolean.parseBoolean(right.value);
                boolean parseBoolean2 = Boolean.parseBoolean(left.value);
                str.hashCode();
                if (str.equals("OR")) {
                    stack.push(new UserFilter("Evaluated", null, null, null, String.valueOf(parseBoolean || parseBoolean2), null));
                } else if (!str.equals("AND")) {
                    return false;
                } else {
                    stack.push(new UserFilter("Evaluated", null, null, null, String.valueOf(parseBoolean && parseBoolean2), null));
                }
            } else {
                stack.push(token);
            }
        }
        // Extra operands make the input invalid, e.g. [A, B, AND, C] leaves two entries and
        // returns false; [true, false, OR] leaves one entry, "true".
        if (stack.size() != 1) {
            return false;
        }
        UserFilter result = (UserFilter) stack.pop();
        String str2 = result.value;
        // The final value must be exactly "true" or "false"; a lone operand "TRUE" therefore
        // returns false here.
        if (str2 == null || !(str2.equals("true") || result.value.equals("false"))) {
            return false;
        }
        return Boolean.parseBoolean(result.value);
    }
}
