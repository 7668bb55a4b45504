/*
 * Pairs a MakeupCard with an int position in a plain holder with public fields.
 */
package com.netease.meixue.makeup.model;

import com.netease.meixue.data.model.makeup.MakeupCard;

public class MakeupCardEntry {
    public int position;
    public MakeupCard card;
}
