/*
 * Builds a tag video column as Epoxy models. setTagInfo resets the list to a header and a tag text
 * model, and setVideos then appends video items without clearing, or adds an empty placeholder
 * when a call brings no videos. setFollowed updates the header in place through a payload. Changes
 * are diffed because the constructor calls enableDiffing, so ids must stay distinct across calls.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.epoxy.VideoColumnHeaderModel;
import com.netease.meixue.epoxy.VideoColumnItemModel;
import com.netease.meixue.epoxy.VideoColumnTagTextModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class TagVideoController extends com.airbnb.epoxy.EpoxyAdapter{

    private RxBus eventBus;

    private com.netease.meixue.epoxy.EndlessScrollController pager;

    public TagVideoController(RxBus rxBus, com.netease.meixue.epoxy.EndlessScrollController pager){
        enableDiffing();

        eventBus = rxBus;
        this.pager = pager;
    }

    /**
     * tagInfo must be non-null, and any videos added earlier are dropped along with everything
     * else.
     */
    public void setTagInfo(TagInfo tagInfo){
        models.clear();

        // Values passed to id stay apart: 0 and 1 here, base + i for videos, 9999 for the placeholder.
        models.add(new VideoColumnHeaderModel().id(0L).setRxBus(eventBus).setTagId(tagInfo.id).setTagName(tagInfo.columnName).setTagDesc(tagInfo.text).setTagBackground(tagInfo.backgroundUrl).setFollowed(tagInfo.followed));
        models.add(new VideoColumnTagTextModel().id(1L).setTagInfo(tagInfo));
        notifyModelsChanged();
    }

    public void setFollowed(boolean followed){
        // Acts only when the first model is the header, as it is after setTagInfo; the followed
        // value is sent as a payload rather than a rebuild.
        if(models.size() != 0 && models.get(0) instanceof VideoColumnHeaderModel){
            notifyModelChanged(models.get(0),followed);
        }
    }


    public void setVideos(List<ComposeVideo> videos, boolean loadMore){
        // An empty list adds only the placeholder and makes no call on the pager.
        if(videos.isEmpty()){
            //视频栏目为空，添加空视图
            models.add(new com.netease.meixue.epoxy.EmptyPlaceholderModel()
                    .withId(9999L)
                    .imageId(R.drawable.empty_content)
                    .titleId(R.string.empty_video_col)
                    .marginTop(DeviceUtils.dpToPx(AndroidApplication.me,20)));

        }else {
            // base is read before the loading model is removed, so it counts every model present:
            // with only the header, the tag text and three earlier videos, the new ids start at 5.
            long base = models.size();
            for (ComposeVideo video : videos) {
                // indexOf returns the first equal entry, so equal videos share a value. Distinct
                // videos at 0 and 1 get base and base + 1.
                int i = videos.indexOf(video);
                models.add(new VideoColumnItemModel()
                        .id(base + i)
                        .setRxBus(eventBus)
                        .setVideo(video));
            }
            // In this branch the loading model is taken off and re-added only when loadMore is
            // set, which keeps it after the new videos.
            pager.removeLoadingModel(models);
            if (loadMore) {
                pager.appendLoadingModel(models);
            }
        }
        notifyModelsChanged();
    }
}
