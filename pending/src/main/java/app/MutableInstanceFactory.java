/*
 * Implements onTypefaceRequestFailed.values by casting its argument to GeneratedMessageLite and
 * returning that message's NEW_MUTABLE_INSTANCE result; any other argument type throws
 * ClassCastException.
 */
package app;

import com.google.protobuf.GeneratedMessageLite;

import o.onTypefaceRequestFailed;

final class MutableInstanceFactory
implements onTypefaceRequestFailed {
    @Override
    public Object values(Object object) {
        return ((GeneratedMessageLite)object).dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }
}
