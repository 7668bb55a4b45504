package com.netease.meixue.data.cache;

public class CacheStore {
}
