package o;

/** Null checks, equality and string concatenation as Kotlin-compiled code calls them (o/LayerActionDispatcher, o/GroupOpenFailedEvent, o/UpiAppAdapter); they answer as kotlin.jvm.internal.Intrinsics does. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static String concat(String a, Object b) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(a, b);
    }
}
