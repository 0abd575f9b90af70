package com.belsalix.krclgame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
