/*
 * Gives an options object a prepare step before field collection and a chance to replace the
 * resulting pairs.
 */
package com.netease.serial;

import com.netease.http.request.Pair;

import java.util.List;

public interface SerializationHook {
    void prepare();

    List<Pair> postProcess(List<Pair> list);
}
