package com.netease.meixue.data.model.collection;

import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.User;
import java.util.List;

public class Collections {

    public String id;

    public String name;

    public String desc;

    public int type;

    public User author;

    public List<String> imageUrls;

    public int total;

    public ShareInfoMap shareInfoMap;
}
