package com.cyvelix.game.EarnToDie.ewm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
