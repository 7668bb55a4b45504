/*
 * Checks FieldSerializer.serialize, which turns an object's fields into key and value pairs, on
 * two small classes. Login covers renaming, dropped nulls, list expansion into repeated key[]
 * entries, skipped transient fields, and subclass fields coming before superclass ones. Provided
 * covers a ValueProvider filling a null field and a SerializationHook whose prepare runs before
 * fields are read, since prepared=true appears in the output.
 */
package com.netease.serial;

import static org.junit.Assert.assertEquals;

import com.netease.http.request.Pair;
import com.netease.serial.annotation.SerialField;
import com.netease.serial.format.SerializationOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FieldSerializerTest {

    static class Base implements SerializationOptions {
        String id = "7";

        @Override
        public boolean includeNulls() {
            return false;
        }
    }

    static class Login extends Base {
        @SerialField(name = "un")
        String username = "amy";
        String nothing;
        List<String> tags = new ArrayList<String>(Arrays.asList("a", "b"));
        transient String secret = "s";
    }

    /**
     * postProcess returns null, yet the expected output still lists every pair, so the test
     * expects null to leave the list unchanged.
     */
    static class Provided extends Base implements ValueProvider, SerializationHook {
        String token;
        boolean prepared;

        @Override
        public String provideValue(Field field, String name, Object value) {
            return "token".equals(name) ? "from-provider" : null;
        }

        @Override
        public void prepare() {
            prepared = true;
        }

        @Override
        public List<Pair> postProcess(List<Pair> list) {
            return null;
        }
    }

    /**
     * Joins the pairs as key=value; so that each result, order included, is compared as one
     * string.
     */
    private static String text(List<Pair> pairs) {
        StringBuilder b = new StringBuilder();
        for (Pair p : pairs) {
            b.append(p.getKey()).append('=').append(p.getValue()).append(';');
        }
        return b.toString();
    }

    @Test
    public void namesNullsCollectionsAndSuperclassOrder() throws Exception {
        assertEquals("un=amy;tags[]=a;tags[]=b;id=7;", text(FieldSerializer.serialize(new Login())));
    }

    @Test
    public void providerFillsNullFieldsAndHookRuns() throws Exception {
        Provided p = new Provided();
        assertEquals("token=from-provider;prepared=true;id=7;", text(FieldSerializer.serialize(p)));
    }
}
