package com.netease.loginapi.model;

/**
 * json schema定义的通用响应定义
 */
public class PlainResult extends BaseResult {

}
