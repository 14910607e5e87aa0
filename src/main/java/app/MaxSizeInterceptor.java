/*
 * OkHttp interceptor that reads a "Max-Size" request header and strips it before sending. It then
 * wraps the response body in a SizeLimitedInputStream bounded by that value.
 */
package app;
import okio.Okio;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MaxSizeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Long maxSize;
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.removeHeader("Max-Size");
        Response proceed = chain.proceed(builder.build());
        ResponseBody body = proceed.body();
        Intrinsics.checkNotNull(body);
        // Read from the original request, since the forwarded copy no longer carries the header.
        String maxSizeHeader = CollectionsKt.firstOrNull(request.headers("Max-Size"));
        // A missing or non-numeric header, e.g. "10k", returns the response untouched; otherwise
        // content type and length are carried over.
        return (maxSizeHeader == null || (maxSize = StringsKt.toLongOrNull(maxSizeHeader)) == null) ? proceed : proceed.newBuilder().body(ResponseBody.Companion.create(Okio.buffer(Okio.source((InputStream) new SizeLimitedInputStream(body.byteStream(), maxSize.longValue()))), body.contentType(), body.contentLength())).build();
    }
}
