package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_UnitSettingStruct implements Serializable {
    private int mDistanceUnit;
    private int mWeightUnit;
    private int mWeatherUnit;

    public K6_UnitSettingStruct(int mDistanceUnit, int mWeightUnit, int mWeatherUnit) {
        this.mDistanceUnit = mDistanceUnit;
        this.mWeightUnit = mWeightUnit;
        this.mWeatherUnit = mWeatherUnit;
    }

    public int getmDistanceUnit() {
        return mDistanceUnit;
    }

    public int getmWeightUnit() {
        return mWeightUnit;
    }

    public int getmWeatherUnit() {
        return mWeatherUnit;
    }
}
