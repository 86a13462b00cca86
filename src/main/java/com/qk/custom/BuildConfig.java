package com.qk.custom;

public final class BuildConfig {
}
