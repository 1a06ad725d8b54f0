package com.pelsadex.hashagram;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
