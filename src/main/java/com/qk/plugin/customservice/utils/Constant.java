package com.qk.plugin.customservice.utils;

/**
 * Declares no members, so it carries no state or behavior.
 */
public class Constant {
}
