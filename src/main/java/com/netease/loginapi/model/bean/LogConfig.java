/*
 * Log collection settings read from a JSON reply; the field initializers give level 2, five kept
 * logs and https false.
 */
package com.netease.loginapi.model.bean;

import com.netease.loginapi.annotation.JsonKey;
import com.netease.loginapi.model.PlainResult;

/**
 * 日志回收的配置结果
 */
public class LogConfig extends PlainResult {
    //是否为https
    @JsonKey("isHttps")
    public boolean https;

    /**
     * 日志回收级别，默认是2
     */
    @JsonKey("logLevel")
    public int logLevel = 2;

    /**
     * 默认保存多少份日志
     */
    @JsonKey("logSize")
    public int logSize = 5;

    public int getLogSize() {
        // Clamps the count to at least one, so a stored 0 or -3 yields 1 while 5 stays 5.
        if (this.logSize > 1) {
            return logSize;
        }
        return 1;
    }

    @Override
    public String toString() {
        return "\n[" + getClass().getSimpleName() + "=>" +
                "isHttp:" + https + " logLevel:" + logLevel + " logSize:" + logSize + "]";
    }
}
