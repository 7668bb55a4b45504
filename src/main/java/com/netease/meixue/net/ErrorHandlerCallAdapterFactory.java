/*
 * Wraps Retrofit's RxJava call adapters so that every adapted Observable gets a result-checking
 * and error-translating stage. For each return type, get asks the stock RxJavaCallAdapterFactory
 * for an adapter and wraps it in ErrorHandlingCallAdapter. Its adapt first maps each emitted
 * ResultEntity, rewriting the message for code 351 according to the shared AccountManager state.
 * It then turns any error into an Observable.error carrying an ApiException with a localized
 * message.
 */
package com.netease.meixue.net;

import android.content.Context;
import android.util.Log;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.utils.NetworkUtils;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

public class ErrorHandlerCallAdapterFactory extends retrofit2.CallAdapter.Factory {

    private static final String tag = ErrorHandlerCallAdapterFactory.class.getSimpleName();
    private final RxJavaCallAdapterFactory rxAdapterFactory;
    private final AccountManager session;
    private final Context context;

    private ErrorHandlerCallAdapterFactory(Context context, AccountManager session) {
        rxAdapterFactory = RxJavaCallAdapterFactory.create();
        this.session = session;
        // Keeps the application context rather than the caller's, so a long-lived factory does not
        // hold onto an Activity.
        this.context = context.getApplicationContext();
    }

    public static retrofit2.CallAdapter.Factory create(Context context, AccountManager session) {
        return new ErrorHandlerCallAdapterFactory(context, session);
    }

    @Override
    public retrofit2.CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A new wrapper is built for each service method, always around the adapter the RxJava
        // factory picked for the same return type.
        return new ErrorHandlingCallAdapter(context, rxAdapterFactory.get(returnType, annotations, retrofit));
    }

    /**
     * Private internal class to become the CallAdapter for calls that will actually happen
     */
    private class ErrorHandlingCallAdapter implements retrofit2.CallAdapter<rx.Observable<?>> {
        // adapter from the RxJava factory whose observables get wrapped
        private final retrofit2.CallAdapter<?> delegate;
        private final Context context;

        ErrorHandlingCallAdapter(Context context, retrofit2.CallAdapter<?> wrapped) {
            this.context = context;
            this.delegate = wrapped;
        }

        @Override
        public Type responseType() {
            // Passes the delegate's response type through, so Retrofit converts the body exactly
            // as the plain RxJava adapter would.
            return delegate.responseType();
        }

        @SuppressWarnings("unchecked")
        public <RT> rx.Observable<?> adapt(retrofit2.Call<RT> call) {
            // Unchecked cast: the delegate is expected to produce an rx.Observable.
            rx.Observable result = (rx.Observable)delegate.adapt(call);

            return result.map(new rx.functions.Func1() {
                                @Override
                                public Object call(Object o) {
                                    try {
                                        // An item that is not a ResultEntity throws here, the
                                        // catch swallows it, and the item is emitted unchanged.
                                        ResultEntity entity = (ResultEntity) o;
                                        Log.d(tag, String.valueOf(entity.code));
                                        switch (entity.code) {
                                            case 351:
                                                // shouldRefresh is checked first, which logs the
                                                // user out and sets the formal-expiry message.
                                                // Otherwise an existing session gets the
                                                // anonymous-expiry message. With a null session or
                                                // neither state, the message stays unchanged.
                                                if (session != null && session.shouldRefresh()) {
                                                    session.logout();
                                                    entity.message = context.getString(R.string.formal_user_expired);
                                                } else if (session != null && session.hasSession()) {
                                                    entity.message = context.getString(R.string.anonymous_user_expired);
                                                }
                                                break;
                                        }
                                    } catch (Throwable t) {
                                        // simply ignore
                                    }
                                    // The same object is always returned, and any message change
                                    // is made in place.
                                    return o;
                                }
                            }).onErrorResumeNext(new rx.functions.Func1<Throwable, rx.Observable>() {
                @Override
                public rx.Observable call(Throwable throwable) {
                    int messageRes = R.string.network_failure;
                    Log.d(tag, String.valueOf(throwable.getMessage()));
                    // An ApiException passes through as is, unless isInvalidApiError rejects it.
                    // In that case it becomes a generic network-failure ApiException built from a
                    // message alone.
                    if (throwable instanceof ApiException) {
                        ApiException e = (ApiException)throwable;
                        if (isInvalidApiError(e)) {
                            return rx.Observable.error(new ApiException(context.getString(R.string.network_failure)));
                        }
                        return rx.Observable.error(throwable);
                    }
                    String label = null;
                    // Connectivity is tested before the error type, so an offline device reports
                    // no-network even for a timeout or an SSL failure.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        messageRes = R.string.no_network;
                    } else if (throwable instanceof com.google.gson.stream.MalformedJsonException) {
                        messageRes = R.string.network_failure;
                    } else if (throwable instanceof SocketTimeoutException) {
                        // Timeouts return at once with code 408 and skip the label and HTTP-code
                        // handling below.
                        return rx.Observable.error(new ApiException(408, context.getString(R.string.network_failure)));
                    } else if (throwable instanceof SSLHandshakeException) {
                        // The system-error template is later formatted with "#SSL" as its
                        // argument.
                        messageRes = R.string.system_error_template;
                        label = "#SSL";
                    } else {
                        messageRes = R.string.unknown_error;
                    }
                    // Only the fallback branch gets the class name as its label, and it logs the
                    // stack trace. For example, an IOException yields unknown_error formatted with
                    // "IOException".
                    if (messageRes == R.string.unknown_error) {
                        label = throwable.getClass().getSimpleName();
                        Log.w(tag, label, throwable);
                    }
                    // When a label is set, the string resource is used as a format with the label
                    // as its argument.
                    String message = label == null ? context.getString(messageRes) : context.getString(messageRes, label);
                    if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
                        // The HTTP status is negated before it becomes the ApiException code, so a
                        // 500 response gives code -500.
                        return rx.Observable.error(new ApiException( -((retrofit2.adapter.rxjava.HttpException)throwable).code(), message));
                    }
                    return rx.Observable.error(new ApiException(message));
                }

                private boolean isInvalidApiError(ApiException e) {
                    String msg = e.getMessage();
                    // An error is rejected when its code is 402, its message is null, or its
                    // message is longer than 100 characters. A 150-character server message, for
                    // example, is replaced.
                    return (e.code == 402 || msg == null || msg.length() > 100);
                }
            });
        }
    }
}
