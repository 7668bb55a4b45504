package com.netease.meixue.net;

import android.content.Context;
import android.util.Log;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.utils.NetworkUtils;

import g.a.a.e_2;
import g.l;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

/**
 * Wraps each adapter made by rxAdapterFactory so its results and errors pass through the handling
 * below.
 */
public class ErrorHandlerCallAdapterFactory extends g.c_2.a_2 {

    private static final String tag = ErrorHandlerCallAdapterFactory.class.getSimpleName();
    private final e_2 rxAdapterFactory;
    private final AccountManager session;
    private final Context context;

    private ErrorHandlerCallAdapterFactory(Context context, AccountManager session) {
        rxAdapterFactory = e_2.a();
        this.session = session;
        // Keeps the application context so the factory does not hold on to the caller's context.
        this.context = context.getApplicationContext();
    }

    public static g.c_2.a_2 create(Context context, AccountManager session) {
        return new ErrorHandlerCallAdapterFactory(context, session);
    }

    @Override
    public g.c_2<?> a(Type returnType, Annotation[] annotations, l retrofit) {
        return new ErrorHandlingCallAdapter(context, rxAdapterFactory.a(returnType, annotations, retrofit));
    }

    /**
     * Private internal class to become the CallAdapter for calls that will actually happen
     */
    private class ErrorHandlingCallAdapter implements g.c_2 {
        // adapter from the RxJava factory whose observables get wrapped
        private final g.c_2<?> delegate;
        private final Context context;

        ErrorHandlingCallAdapter(Context context, g.c_2<?> wrapped) {
            this.context = context;
            this.delegate = wrapped;
        }

        @Override
        public Object b(g.b_2 call) {
            return adapt(call);
        }

        @Override
        public Type a() {
            return delegate.a();
        }

        @SuppressWarnings("unchecked")
        public <RT> h.d_2<?> adapt(g.b_2<RT> call) {
            h.d_2 result = (h.d_2)delegate.b(call);

            return result.c(new h.c.e_2() {
                                @Override
                                public Object a(Object o) {
                                    try {
                                        // An item that is not a ResultEntity throws here, is
                                        // caught below and is returned unchanged.
                                        ResultEntity entity = (ResultEntity) o;
                                        Log.d(tag, String.valueOf(entity.code));
                                        switch (entity.code) {
                                            // Code 351: when the session says to refresh, the user
                                            // is logged out and told a formal login expired;
                                            // otherwise, if a session exists, an anonymous-user
                                            // message is set. With no session the message stays as
                                            // sent.
                                            case 351:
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
                                    // The same object is always returned; only its message may
                                    // have changed.
                                    return o;
                                }
                            }).d(new h.c.e_2<Throwable, h.d_2>() {
                @Override
                public h.d_2 a(Throwable throwable) {
                    int messageRes = R.string.network_failure;
                    Log.d(tag, String.valueOf(throwable.getMessage()));
                    // ApiExceptions pass through unless isInvalidApiError rejects them, in which
                    // case only the generic network failure message is kept.
                    if (throwable instanceof ApiException) {
                        ApiException e = (ApiException)throwable;
                        if (isInvalidApiError(e)) {
                            return h.d_2.b(new ApiException(context.getString(R.string.network_failure)));
                        }
                        return h.d_2.b(throwable);
                    }
                    String label = null;
                    // Checked first, so any other error while offline, timeouts included, reports
                    // no_network.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        messageRes = R.string.no_network;
                    } else if (throwable instanceof com.google.b.d.d_2) {
                        messageRes = R.string.network_failure;
                    } else if (throwable instanceof SocketTimeoutException) {
                        // Timeouts become code 408 with the generic failure message.
                        return h.d_2.b(new ApiException(408, context.getString(R.string.network_failure)));
                    } else if (throwable instanceof SSLHandshakeException) {
                        messageRes = R.string.system_error_template;
                        label = "#SSL";
                    } else {
                        messageRes = R.string.unknown_error;
                    }
                    // Unknown errors use the exception class name as the label and are logged with
                    // their stack trace.
                    if (messageRes == R.string.unknown_error) {
                        label = throwable.getClass().getSimpleName();
                        Log.w(tag, label, throwable);
                    }
                    String message = label == null ? context.getString(messageRes) : context.getString(messageRes, label);
                    if (throwable instanceof g.a.a.b_2) {
                        // The code is negated, so a value of 500 becomes -500.
                        return h.d_2.b(new ApiException( -((g.a.a.b_2)throwable).a(), message));
                    }
                    return h.d_2.b(new ApiException(message));
                }

                private boolean isInvalidApiError(ApiException e) {
                    String msg = e.getMessage();
                    // Code 402, a null message or one over 100 characters counts as invalid, so a
                    // 101-character message is replaced.
                    return (e.code == 402 || msg == null || msg.length() > 100);
                }
            });
        }
    }
}
