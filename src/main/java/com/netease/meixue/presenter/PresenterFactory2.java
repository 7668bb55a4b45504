package com.netease.meixue.presenter;

public final class PresenterFactory2 implements dagger.a.c_2<PhotoChoosePresenter> {

    /**
     * A single shared factory instance; each get() still returns a new presenter.
     */
    private static final PresenterFactory2 INSTANCE = new PresenterFactory2();


    @Override
    public PhotoChoosePresenter get() {
        return new PhotoChoosePresenter();
    }

    public static dagger.a.c_2<PhotoChoosePresenter> getFactory() {
        return INSTANCE;
    }
}
