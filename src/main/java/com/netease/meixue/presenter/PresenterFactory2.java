/*
 * Hands out PhotoChoosePresenter objects through one shared factory instance; every get() call
 * builds a new presenter with no dependencies.
 */
package com.netease.meixue.presenter;

public final class PresenterFactory2 implements dagger.internal.Factory<PhotoChoosePresenter> {

    private static final PresenterFactory2 INSTANCE = new PresenterFactory2();


    @Override
    public PhotoChoosePresenter get() {
        return new PhotoChoosePresenter();
    }

    public static dagger.internal.Factory<PhotoChoosePresenter> getFactory() {
        return INSTANCE;
    }
}
