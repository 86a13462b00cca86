/*
 * Declares an empty class with no fields or methods.
 */
package com.qk.plugin.customservice.utils;

public class QGGetAssetsUtils {
}
