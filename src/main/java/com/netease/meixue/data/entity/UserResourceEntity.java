/*
 * Plain data holder pairing a user with lists of texts and image URLs.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class UserResourceEntity {
    public UserEntity user;
    public List<String> texts;
    public List<String> imgUrls;
}
