package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;
import java.util.ArrayList;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_SendWeatherStruct implements Serializable {
    private int time;
    private ArrayList<K6WeatherInfoItem> items;

    public K6_SendWeatherStruct(int time, ArrayList<K6WeatherInfoItem> items) {
        this.time = time;
        this.items = items;
    }

    public ArrayList<K6WeatherInfoItem> getItems() {
        return items;
    }

    /** One day of the forecast. */
    public static class K6WeatherInfoItem implements Serializable {
        private final int cond;
        private final int min;
        private final int max;
        private final int aqi;

        public K6WeatherInfoItem(int cond, int min, int max, int aqi) {
            this.cond = cond;
            this.min = min;
            this.max = max;
            this.aqi = aqi;
        }

        public int getCond() {
            return cond;
        }

        public int getMin() {
            return min;
        }
    }
}
