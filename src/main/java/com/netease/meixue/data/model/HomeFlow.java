package com.netease.meixue.data.model;

/**
 * One cached item of the home flow.
 */
public class HomeFlow {
}
