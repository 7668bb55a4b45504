package com.netease.meixue.data.entity;

public class NosImgEntity {
}
