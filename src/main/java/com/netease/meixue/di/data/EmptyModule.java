/*
 * Declares a module with no bindings, so including it adds nothing.
 */
package com.netease.meixue.di.data;

import dagger.Module;

@Module
public class EmptyModule {
}
