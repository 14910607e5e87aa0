package core;

public final class TypeChecks {

    /**
     * Uses Class.isInstance, so subclasses and implementations also match. The receiver is checked
     * first instead of yielding false.
     */
    public static final boolean isInstanceOf(final Object receiver, final ClassHandle<?> kclass) {
        Guards.checkParam(receiver, "<this>");
        Guards.checkParam(kclass, "kclass");
        final Class cs = Reflect.javaClassOf(kclass);
        return cs.isInstance(receiver);
    }

}
