/*
 * Wrapper whose list field holds CommentEntity items.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class CommentListEntity {

    public List<CommentEntity> list;
}
