/*
 * Unchecked error for failed JSON encoding; throwEncodeFailure always throws, keeping the cause
 * and prefixing its message with "Json encode failed:".
 */
package com.netease.loginapi.util.json;

/*
* Json encoding exception
*/
public class JsonEncodeException extends JsonException {

    private static final long serialVersionUID = 6856163011115346793L;

    public JsonEncodeException() {
    }

    public JsonEncodeException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public static void throwEncodeFailure(Exception e) throws JsonEncodeException {
        throw new JsonEncodeException("Json encode failed:" + e.getMessage(), e);
    }
}
