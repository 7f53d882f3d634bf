package cn.dortafen.sport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sw.digitec";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_DIMENSION = "release";
    public static final String FLAVOR = "DigitecNoUpdate";
    public static final int VERSION_CODE = 21;
    public static final String VERSION_NAME = "1.0.15";
    // Fields from default config.
    public static final boolean MAC = false;
    public static final boolean ForceConnTest = false;
    public static final boolean NEED_UPDATA = false;
    public static final boolean USE_BLUE_LOCAL_PRINT = false;
    public static final boolean USE_LOCAL_PRINT = false;
    public static final boolean ISUPLOAD = false;
    public static final boolean buglyDebug = false;
}
