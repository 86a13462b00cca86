/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package com.qk.plugin.customservice.utils;

public interface Callback {
}
