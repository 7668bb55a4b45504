/*
 * Lists the API calls the SDK reports on, gives each an int code, and maps a code back to its
 * constant. Most codes come from IntHalves.combine over two numbers. UNKNOWN, QR_VERIFY and
 * QR_AUTH use plain literals. SDK_OLD_INIT and EXCHANGE_ALIPAY_TOKEN reuse another constant's
 * code.
 */
package com.netease.loginapi.core;

import com.netease.loginapi.LoginRegistry;
import com.netease.loginapi.util.IntHalves;
import com.netease.loginapi.util.LogUploader;
import com.netease.loginapi.util.Logger;

import java.lang.reflect.Field;

/**
 * 调用的API
 */
public enum ApiAction {
    UNKNOWN(0),
    SDK_INIT(IntHalves.combine(101, 401)),
    /**
     * Shares SDK_INIT's code, so fromCode cannot tell the two apart and returns whichever one
     * reflection lists first.
     */
    SDK_OLD_INIT(SDK_INIT.code),
    LOGIN(IntHalves.combine(106, 406)),
    EXCHANGE_TOKEN(IntHalves.combine(110, 410)),
    GET_TICKETS(IntHalves.combine(109, 409)),
    CHECK_TOKEN(IntHalves.combine(107, 407)),
    UPDATE_TOKEN(IntHalves.combine(111, 411)),
    EXCHANGE_MOB_TOKEN(IntHalves.combine(113, 413)),
    EXCHANGE_ALIPAY_TOKEN(EXCHANGE_MOB_TOKEN.code),
    AQUIRE_SMS_CODE(IntHalves.combine(114, 414)),
    VERTIFY_SMS_CODE(IntHalves.combine(115, 415)),
    MOBILE_LOGIN(IntHalves.combine(116, 416)),
    CHECK_MOBILE_TOKEN(IntHalves.combine(117, 417)),

    AUTH_WX(IntHalves.combine(120, 420)),
    AUTH_QQ(IntHalves.combine(121, 421)),
    AUTH_SINA_WEIBO(IntHalves.combine(122, 422)),
    AUTH_ALIPAY(IntHalves.combine(123, 423)),
    AQUIRE_WEB_TICKET(IntHalves.combine(124, 424)),
    QR_VERIFY(1),
    QR_AUTH(2),

    URS_LOGOUT(IntHalves.combine(108, 408));


    public int code;

    ApiAction(int code) {
        this.code = code;
    }

    /**
     * 根据code确定ApiAction.
     */
    public static ApiAction fromCode(final int code) {
        // Scans the declared fields by reflection and keeps only those whose type is ApiAction,
        // which are the constants rather than the code field or the values array. It returns the
        // first one whose code matches; e.g. code 1 gives QR_VERIFY.
        try {
            Field[] fields = ApiAction.class.getDeclaredFields();
            for (Field field : fields) {
                if (ApiAction.class.isAssignableFrom(field.getType())) {
                    ApiAction action = (ApiAction) field.get(null);
                    if (action.code == code) {
                        return action;
                    }
                }
            }

        } catch (Exception e) {
            LogUploader.getInstance(LoginRegistry.getContext()).logMessage("URSAPI", Logger.summarizeThrowable(e));
        }
        // Reached when no constant matches or reflection fails, and a failure is uploaded as a log
        // first; code 0 matches UNKNOWN directly.
        return UNKNOWN;
    }
}
