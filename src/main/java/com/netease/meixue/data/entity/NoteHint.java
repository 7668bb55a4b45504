/*
 * Gson fills hint from the JSON key recordHintText.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

public class NoteHint{
    @SerializedName(value = "recordHintText")
   public String hint;
}
