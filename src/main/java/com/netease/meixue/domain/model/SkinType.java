/*
 * Skin type given as an int id and a name.
 */
package com.netease.meixue.domain.model;

public class SkinType {
    public int id;
    public String name;
}
