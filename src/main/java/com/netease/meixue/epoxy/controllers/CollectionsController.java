/*
 * Builds the rows for a list of collections on an Epoxy adapter with diffing on, and exposes three
 * RxJava subjects that the rows publish clicks, long clicks and header actions into.
 * setCollections and reset both rebuild or extend the shared models list. When listType is
 * type_main_my_collections, a create item is kept at the top, and removeItem shifts positions by
 * one to match. setUserId has to run before the header is built, because the header takes userId
 * when it is created.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.epoxy.MyHeaderModel;
import com.netease.meixue.epoxy.collection.CollectionsItemEpoxyModel;
import com.netease.meixue.epoxy.repo.RepoTrackData;

import java.util.List;

import rx.subjects.PublishSubject;

public class CollectionsController extends EpoxyAdapter {
    private String userId;
    private String listType;
    /**
     * These subjects are created once per controller and handed to every row model, so a
     * subscriber sees events from every row, whether it came from an old batch or a new one.
     */
    private PublishSubject<Collections> selectedCollections = PublishSubject.create();
    private PublishSubject<Collections> deleteSubject = PublishSubject.create();
    private PublishSubject<RepoTrackData> actionSubject = PublishSubject.create();

    public CollectionsController(String listType) {
        super();
        this.listType = listType;
        // With diffing on, notifyModelsChanged works out item changes from model ids rather than
        // redrawing the whole list.
        enableDiffing();
    }

    public void setCollections(List<Collections> collections, boolean clean, boolean morePages) {

        // When clean is false the new batch is appended after the existing rows and no create item
        // is added again.
        if (clean) {
            models.clear();
            addCreateItem();
        }
        for (Collections collection : collections) {
            // i comes from indexOf, which finds the first equal element, and it drives the
            // has-next flag: with three items and morePages false, indexes 0 and 1 get true and
            // index 2 gets false.
            int i = collections.indexOf(collection);
            // Ids are 200000 plus the collection's hashCode, so a collection with the same hash
            // keeps the same id across rebuilds and diffing can match it to its old row.
            models.add(new CollectionsItemEpoxyModel()
                    .id(200000 + collection.hashCode())
                    .setCollections(collection)
                    .setClickPublisher(selectedCollections)
                    .setLongClickPublisher(deleteSubject)
                    .setHolderType(listType)
                    .setHasNext(morePages || i != collections.size() - 1)
            );

        }
        notifyModelsChanged();
    }

    private void addCreateItem() {
        if ("type_main_my_collections".equals(listType)) {
            models.add(new MyHeaderModel(actionSubject, userId, "personal_create_collection").id(100000L));
        }
    }

    public void removeItem(int position) {
        int index = position;
        // the create item occupies the first position in the personal list
        if ("type_main_my_collections".equals(listType)) {
            index += 1;
        }
        models.remove(index);
        notifyModelsChanged();
    }

    public PublishSubject<Collections> getSelectedCollections() {
        return selectedCollections;
    }

    public void setUserId(String accountId) {
        userId = accountId;
    }

    /**
     * Leaves only the create item, and only in the personal list; any other list type ends up
     * empty.
     */
    public void reset() {
        models.clear();
        addCreateItem();
        notifyModelsChanged();
    }

    public PublishSubject<Collections> getDeleteSubject() {
        return deleteSubject;
    }

    public PublishSubject<RepoTrackData> getActionSubject() {
        return actionSubject;
    }
}
