/*
 * Shared state for image-only card models: the event bus and the list position.
 */
package com.netease.meixue.epoxy.content;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.utils.RxBus;

public abstract class BaseImageContentModel<T extends BaseImageContentHolder> extends EpoxyModelWithHolder<T> implements HasResourceContent {
    RxBus rxBus;
    int position;
}
