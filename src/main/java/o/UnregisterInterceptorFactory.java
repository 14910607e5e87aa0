package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.concurrent.Executor;

/** One of o.ApolloInterceptors' factories: builds an interceptor that passes each request on down the chain unchanged. */
public final class UnregisterInterceptorFactory implements InterceptorFactory {
    @Override
    public ApolloInterceptor create() {
        return new ApolloInterceptor() {
            @Override
            public void interceptAsync(InterceptorRequest request, ApolloInterceptorChain chain, Executor dispatcher, CallBack callBack) {
                chain.proceedAsync(request, dispatcher, callBack);
            }

            @Override
            public void dispose() {
            }
        };
    }
}
