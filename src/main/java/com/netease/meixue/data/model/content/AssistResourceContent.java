package com.netease.meixue.data.model.content;

/**
 * Assistant content holding a typed value.
 */
public class AssistResourceContent<T> implements IResourceContent {

    // resource type
    public final int type;
    public final T value;

    /**
     * Both fields are final, so a content's type tag cannot change after construction.
     */
    public AssistResourceContent(int type, T value) {
        this.type = type;
        this.value = value;
    }
}
