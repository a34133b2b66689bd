package com.bravevel.weather.forecast.extended;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
