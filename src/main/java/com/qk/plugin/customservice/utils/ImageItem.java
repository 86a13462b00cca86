/*
 * Describes a selectable image that is serializable and orders by timestamp, oldest first when
 * sorted.
 */
package com.qk.plugin.customservice.utils;

import java.io.Serializable;

public class ImageItem implements Serializable, Comparable<ImageItem> {
    public boolean selected = false;
    public long timestamp;

    // 按 timestamp 升序比较
    @Override
    public int compareTo(ImageItem another) {
        return timestamp > another.timestamp ? 1 : timestamp == another.timestamp ? 0 : -1;
    }
}
