/*
 * Loads a list of id-name pairs through one injected request object and hands the result or the
 * error to a PairListView. setView must be called before loadList's callback fires. unsubscribe
 * cancels the request.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.query.DefaultRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PairListPresenter {
    @Inject
    DefaultRequest listUseCase;

    private PairListView view;
    private List<IdNamePair> items = new ArrayList<>();

    @Inject
    public PairListPresenter() {
    }

    public void unsubscribe() {
        listUseCase.unsubscribe();
    }

    public void setView(PairListView view) {
        this.view = view;
    }

    public void loadList() {
        // The emitted item is cast to List<IdNamePair>, and that same list object is passed to
        // showList.
        listUseCase.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onListLoaded((List<IdNamePair>) o);
            }

            public void onListLoaded(List<IdNamePair> list) {
                items.clear();
                view.showList(list);
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable is passed on unchanged.
                view.showError(throwable);
            }
        });
    }

    public interface PairListView {
        void showList(List<IdNamePair> list);
        void showError(Throwable throwable);
    }
}
