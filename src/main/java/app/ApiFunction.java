/*
 * An RxJava Function that ignores its argument and returns what ServiceComponent.access$6300 gives
 * for the stored HttpInterface.
 */
package app;

import com.app.dream11.core.service.HttpInterface;
import io.reactivex.functions.Function;

public final class ApiFunction implements Function {

    public final HttpInterface api;

    public ApiFunction(HttpInterface api) {
        this.api = api;
    }
    @Override
    public final Object apply(Object t) throws Exception {
        return ServiceComponent.access$6300(this.api);
    }
}
