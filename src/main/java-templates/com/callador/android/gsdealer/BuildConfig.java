package com.callador.android.gsdealer;

/** Written by the build from pom.xml, as the Android build writes BuildConfig. */
public final class BuildConfig {
    public static final boolean DEBUG = "${build.type}".equals("debug");
    public static final String APPLICATION_ID = "${android.package}";
    public static final String BUILD_TYPE = "${build.type}";
    public static final String VERSION_NAME = "${project.version}";
    /** Root of the backends; the stand-in server (stubs/) serves each under its own path. */
    public static final String BACKEND_URL = "http://${backend.host}:${backend.port}";
    public static final int BACKEND_PORT = ${backend.port};
}
