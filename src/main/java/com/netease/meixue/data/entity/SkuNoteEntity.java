/*
 * Adds nothing to SkuSummaryEntity; it names the element type of SkuNoteListEntity.skus.
 */
package com.netease.meixue.data.entity;

public class SkuNoteEntity extends SkuSummaryEntity {
}
