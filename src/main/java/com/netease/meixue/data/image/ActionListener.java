/*
 * Callback receiving one result path, or a batch of paths with per-path flags.
 */
package com.netease.meixue.data.image;

import java.util.List;

public interface ActionListener {

    public void onResult(String path);

    public void onBatchResult(List<String> paths, List<Boolean> isThirdPartPaths);

}
