/*
 * An OkHttp interceptor that passes every request on unchanged and returns the response from the
 * rest of the chain; the Builder keeps a context and builds through the one-argument constructor,
 * which delegates to the two-argument one.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		Response response = chain.proceed(chain.request());
		// Kotlin's assertion throws if proceed returns null instead of passing null back up the
		// chain.
		Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
		return response;
	}

	public PassThroughInterceptor(Context context, byte unused) {
		Intrinsics.checkNotNullParameter(context, "context");
	}

	public PassThroughInterceptor(Context context) {
		this(context, (byte) 0);
	}

	public static final class Builder {
		private final Context context;

		public Builder(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			this.context = context;
		}

		public final PassThroughInterceptor build() {
			return new PassThroughInterceptor(context);
		}
	}
}
