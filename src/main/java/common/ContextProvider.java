package common;

import android.content.Context;

/** Gives the context that a common.ContextCallback works in. */
public interface ContextProvider {
    Context getContext();
}
