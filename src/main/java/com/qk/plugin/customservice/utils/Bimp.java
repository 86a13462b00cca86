/*
 * Holds one static list that is shared by any code using it.
 */
package com.qk.plugin.customservice.utils;

import java.util.ArrayList;

public class Bimp {
    public static ArrayList bitmapList = new ArrayList<>();
}
