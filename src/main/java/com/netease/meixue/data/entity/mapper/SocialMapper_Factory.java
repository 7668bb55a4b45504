/*
 * Dagger factory written as a single-element enum: create always returns INSTANCE, and each get
 * builds a new SocialMapper.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

public enum SocialMapper_Factory implements Factory<SocialMapper> {
    INSTANCE;

    @Override
    public SocialMapper get() {
        return new SocialMapper();
    }

    public static Factory<SocialMapper> create() {
        return INSTANCE;
    }
}
