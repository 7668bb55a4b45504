/*
 * Lets callers get the ResourceContent behind a card model, whatever its kind.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.ResourceContent;

public interface HasResourceContent {
    ResourceContent getResourceContent();
}
