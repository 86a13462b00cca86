/*
 * Holds a single public counter that starts at zero.
 */
package com.qk.plugin.customservice.utils;

public class ImageBucket {
    public int count = 0;
}
