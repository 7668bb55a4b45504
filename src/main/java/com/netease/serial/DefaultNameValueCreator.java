/*
 * The default factory installed by FieldSerializer; it builds each pair as a BasicPair from the
 * given name and value.
 */
package com.netease.serial;

import com.netease.http.request.Pair;
import com.netease.http.client.request.basic.BasicPair;
import com.netease.serial.format.NameValueCreator;

final class DefaultNameValueCreator implements NameValueCreator {

    @Override
    public Pair create(String name, String value) {
        return new BasicPair(name, value);
    }

}
