/*
 * Pairs a list of LocalMedia with a message string. Both fields are public and mutable, and only
 * the message has a getter.
 */
package com.qk.plugin.customservice;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选择结果和请求时的媒体类型
 */
public class ResultWrapper {
    public List<LocalMedia> localMediaList;
    public String message;

    public ResultWrapper(List<LocalMedia> localMediaList, String message) {
        this.localMediaList = localMediaList;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
