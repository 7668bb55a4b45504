/*
 * A skinType string plus a list of UploadInterestedTagEntity tags.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class CustomMadeEntity {

    public String skinType;

    public List<UploadInterestedTagEntity> tags;
}
