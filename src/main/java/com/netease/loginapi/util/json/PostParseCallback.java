package com.netease.loginapi.util.json;

/*
 * Implement this interface if you want to do sth after json parse
*/
public interface PostParseCallback {
    /**
     * Invoked after from json
     */
    void afterParse();
}
