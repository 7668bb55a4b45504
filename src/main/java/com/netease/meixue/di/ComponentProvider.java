/*
 * Lets an object hand out a dependency component of type C, so callers can reach it without
 * knowing the concrete owner.
 */
package com.netease.meixue.di;

public interface ComponentProvider<C> {

    C getComponent();
}
