package com.netease.meixue.data.model;

import java.util.List;

/**
 * Model entity for page with name and desc.
 */
public class PaginationCollect<T> {

    public String name;
    public String desc;
    /**
     * Null until assigned; unlike BaseResourceContents, no empty list is created up front.
     */
    public List<T> list;
}
