package com.netease.meixue.data.entity;

import com.google.b.a.c_2;

/**
 * The annotation on hint names the key "recordHintText", which differs from the field name.
 */
public class NoteHint{
    @c_2(a = "recordHintText")
   public String hint;
}
