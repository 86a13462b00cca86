/*
 * Lists five color choices as enum constants; getAll builds a new array of them, in declaration
 * order, on every call.
 */
package com.qk.plugin.customservice.utils;

public enum ColorUtil {
    // 颜色选择只做浅蓝、深蓝、红、绿、黑五种。
    LIGHT_BLUE, DARK_BLUE, RED, GREEN, BLACK;

    public static ColorUtil[] getAll() {
        return new ColorUtil[]{
                LIGHT_BLUE,
                DARK_BLUE,
                RED,
                GREEN,
                BLACK,
        };
    }
}
