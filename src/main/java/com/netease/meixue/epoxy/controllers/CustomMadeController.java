/*
 * Shows two tag pickers, skin type first and interests second, built from a CustomMadeModel, and
 * reads the user's current choices back from their view holders. bindModel has to run before
 * either getter, because both getters use the models it creates. The getters read state from
 * holders, which exist only after the rows are bound.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.epoxy.InterestedTagsModel;
import com.netease.meixue.epoxy.SkinTypeModel;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.model.CustomMadeModel;

import java.util.List;

import rx.subjects.PublishSubject;

public class CustomMadeController extends EpoxyAdapter {
    private SkinTypeModel skinTypesModel;
    private InterestedTagsModel interestedModel;
    private PublishSubject<RepoTrackData> clickSubject;

    public CustomMadeController(PublishSubject<RepoTrackData> clickSubject) {
        super();
        this.clickSubject = clickSubject;
    }

    public void bindModel(CustomMadeModel customMadeModel) {
        // Removing the earlier pair first means repeated binds do not stack extra rows.
        super.removeAllModels();

        skinTypesModel = new SkinTypeModel(clickSubject);
        skinTypesModel.setTags(customMadeModel.getSkinTypes());
        models.add(skinTypesModel);

        interestedModel = new InterestedTagsModel(clickSubject);
        interestedModel.setTags(customMadeModel.getInterested());
        models.add(interestedModel);

        // Diffing is not enabled here, so the whole data set is reported as changed.
        notifyDataSetChanged();
    }

    public String getSelectedSkinType(){
        // Returns "-1" while the skin type row has no holder yet; otherwise it returns the id the
        // holder reports as selected.
        return skinTypesModel.getHolder() == null? "-1":skinTypesModel.getHolder().getSelectedId();
    }

    public List<InterestedTag> getSelectedInterests() {
        return interestedModel.getHolder().getSelectedTags();
    }
}
