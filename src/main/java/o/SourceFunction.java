/*
 * An RxJava Function bound to one XmlResSource; apply ignores its input and returns what
 * AppService's access$6300 gives for that stored source.
 */
package o;
import io.reactivex.functions.Function;

import common.AppService;

public final class SourceFunction implements Function {
    public final XmlResSource source;

    public SourceFunction(XmlResSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return AppService.access$6300(this.source);
    }
}
