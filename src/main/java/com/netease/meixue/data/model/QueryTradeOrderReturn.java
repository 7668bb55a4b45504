package com.netease.meixue.data.model;

/**
 * Trade order query result: price as a string and remainingTime as a long.
 */
public class QueryTradeOrderReturn {
    
    public String price;

    public long remainingTime;

}
