/*
 * Unchecked wrapper that FieldSerializer throws around failures while reading or converting
 * fields.
 */
package com.netease.serial;

public class SerializationException extends RuntimeException {

    private static final long serialVersionUID = 5630951986714710688L;

    public SerializationException(Throwable cause) {
        super(cause);
    }

}
