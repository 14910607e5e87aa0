package app;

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
        NullChecks.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The header is stripped before sending, so it never reaches the server. Its value is read
        // from the original request afterwards.
        builder.removeHeader("Max-Size");
        Response proceed = chain.proceed(builder.build());
        ResponseBody body = proceed.body();
        NullChecks.checkNotNull(body);
        String maxSizeHeader = NestedScrollView$Api21Impl.elementOrNull(request.headers("Max-Size"));
        // Without the header, or with a value that does not parse as a long, the response is
        // returned unchanged. Otherwise the body stream is size-limited, keeping its content type
        // and length.
        return (maxSizeHeader == null || (maxSize = Bindable.toLongOrNull(maxSizeHeader)) == null) ? proceed : proceed.newBuilder().body(ResponseBody.Companion.create(EmojiTextViewHelper$HelperInternal.buffer(EmojiTextViewHelper$HelperInternal.source((InputStream) new SizeLimitedInputStream(body.byteStream(), maxSize.longValue()))), body.contentType(), body.contentLength())).build();
    }
}
