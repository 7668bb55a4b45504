/*
 * Unchecked error for failed JSON decoding; throwParseFailure always throws, keeping the cause and
 * its message unchanged, so a failure rethrown at each decoding level still carries the innermost
 * message.
 */
package com.netease.loginapi.util.json;

/*
* Json parse exception
*/
public class JsonParseException extends JsonException {

    private static final long serialVersionUID = -2744624986354988164L;

    public JsonParseException() {
    }

    public JsonParseException(final String detailMessage) {
        super(detailMessage);
    }

    public JsonParseException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public static void throwParseFailure(Exception e) throws JsonParseException {
        throw new JsonParseException(e.getMessage(), e);
    }
}
