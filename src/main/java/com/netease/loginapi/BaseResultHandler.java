/*
 * Base response handler that routes API outcomes. An error is first broadcast to the registered
 * Handlers through notifyFailure. It then goes down a chain: the ErrorHandler registered under 7,
 * then the one for the error's type, then the session listener, stopping at the first that handles
 * it. A result goes first to the subclass's tryHandle. Only if tryHandle declines is the result
 * broadcast and passed to the session listener.
 */
package com.netease.loginapi;

import android.content.Context;
import android.util.SparseArray;

import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.core.LoginSession;
import com.netease.loginapi.model.Fetcher;
import com.netease.loginapi.request.HttpClient;
import com.netease.loginapi.request.Listener;
import com.netease.loginapi.request.RequestException;
import com.netease.loginapi.util.IntHalves;
import com.netease.loginapi.util.ValueUtil;

abstract public class BaseResultHandler implements Listener.ResponseHandler {

  /**
   * Maps an error type to the actions that ErrorHandlers may not intercept. Both entries exempt
   * QR_AUTH and QR_VERIFY.
   */
  private static SparseArray<ApiAction[]> capabilityMap = new SparseArray<ApiAction[]>();

  static {
    capabilityMap.put(1073741824, new ApiAction[]{ApiAction.QR_AUTH, ApiAction.QR_VERIFY});
    capabilityMap.put(536870912, new ApiAction[]{ApiAction.QR_AUTH, ApiAction.QR_VERIFY});
  }

  protected final void notifyFailure(ApiAction action, Object msgObj) {
    // action.code packs two message ids, a high word and a low word. Nothing is broadcast unless
    // both are nonzero.
    int targetWhat = IntHalves.getHighWord(action.code);
    int sendBy = IntHalves.getLowWord(action.code);
    if (targetWhat != 0 && sendBy != 0) {
      int code = 0;
      int type = action.code;
      Object data = null;
      if (msgObj instanceof ApiException) {
        code = ((ApiException) msgObj).getCode();
        // The exposed error response is preferred, with the exception message as the fallback.
        data = ((ApiException) msgObj).getExposedErrorResponse() == null ? ((ApiException) msgObj).getMessage() : ((ApiException) msgObj).getExposedErrorResponse();
      } else if (msgObj instanceof Fetcher) {
        // Non-exception payloads are sent under the high-word id. A Fetcher contributes
        // fetch(true), and any other payload sends null data.
        data = ((Fetcher) msgObj).fetch(true);
        sendBy = targetWhat;
      } else {
        sendBy = targetWhat;
      }

      // arg1 is the error code, 0 unless the payload is an ApiException; arg2 is the full action
      // code.
      AbstractURSSdk.dispatchMessage(sendBy, code, type, data);
    }
  }

  /**
   * 请求异常
   */
  @Override
  public void handleError(ApiException error, HttpClient.RequestBuilder builder, int resultCode, Object flag) {
    ApiAction apiAction = ApiAction.UNKNOWN;
    LoginSession lt = builder.getConfig();
    // A RequestException carries its own ApiAction; otherwise the action is recovered from
    // resultCode.
    if (error instanceof RequestException) {
      RequestException requestException = (RequestException) error;
      apiAction = requestException.getConfig();
    } else {
      apiAction = (ApiAction.fromCode(resultCode));
    }
    notifyFailure(apiAction, error);

    Context context = LoginCore.getInstance().getContext();
    int errorType = error.getCodeType();
    // Without a session, only the broadcast above happens.
    if (lt != null) {
      Object responseContent = (error.getExposedErrorResponse() == null) ? error.getMessage() : error.getExposedErrorResponse();
      boolean handled = false;
      ApiAction[] intercepts = capabilityMap.get(errorType, null);

      // Handler 7 gets the first try for every error type, unless the session is finished or the
      // action is exempt for this error type.
      if (LoginRegistry.getHandler(7) != null &&
          !lt.isFinished() && !ValueUtil.containsObject(apiAction, intercepts)) {
        handled = LoginRegistry.getHandler(7).handle(context, apiAction, errorType, error.getCode(), responseContent);
      }
      // The type-specific handler is consulted only when handler 7 is absent or returned false.
      if (!handled && LoginRegistry.getHandler(errorType) != null
          && !lt.isFinished() && !ValueUtil.containsObject(apiAction, intercepts)) {
        handled = LoginRegistry.getHandler(errorType).handle(context, apiAction, errorType, error.getCode(), responseContent);
      }
      // The listener receives the error only when no ErrorHandler claimed it.
      if (!handled && lt.getListener() != null) {
        lt.getListener().onResult(apiAction, errorType, error.getCode(), responseContent, lt.getExtra());
      }
    }
  }

  /**
   * 1. 是否被功能性接口拦截
   * 2. 正常返回
   */
  @Override
  public void handleResult(Object result, HttpClient.RequestBuilder builder, int resultCode, Object flag) {
    ApiAction action = ApiAction.fromCode(resultCode);
    LoginSession lt = builder.getConfig();
    // A true from tryHandle consumes the result completely: there is no broadcast and no listener
    // call.
    if (!tryHandle(result, lt, resultCode, flag)) {
      notifyFailure(action, result);
      if (lt != null && lt.getListener() != null) {
        Object content = null;
        if (result instanceof Fetcher) {
          // Here the result is fetched with false, whereas the broadcast uses true. A result that
          // is not a Fetcher reaches the listener as null content.
          content = ((Fetcher) result).fetch(false);
        }
        lt.getListener().onResult(action, content, lt.getExtra());
      }
    }
  }

  /**
   * Return true to mark the result handled. lt may be null.
   */
  abstract public boolean tryHandle(Object result, LoginSession lt, int resultCode, Object flag);

}
