package cn.dradanor.utils.weatherhelper;

/** The weather server's answer, in the provider's condition codes. */
public class HefengWeather {
    /** Provider code ranges {from, to, app code}; the app's codes 10-23 pick its icons and the watch's. */
    private static final int[][] CODES = {{100, 100, 10}, {101, 103, 11}, {104, 104, 12}, {150, 150, 10}, {151, 153, 11},
            {300, 301, 13}, {302, 304, 14}, {305, 305, 15}, {306, 306, 16}, {307, 312, 17}, {313, 313, 18}, {314, 314, 15},
            {315, 315, 16}, {316, 318, 17}, {350, 351, 13}, {399, 399, 15}, {400, 400, 19}, {401, 401, 20}, {402, 403, 21},
            {404, 406, 18}, {407, 408, 19}, {409, 409, 20}, {410, 410, 21}, {456, 457, 18}, {499, 499, 19}, {500, 502, 22},
            {503, 508, 23}, {509, 515, 22}, {900, 901, 10}};

    private YWeather result;

    public YWeather getResult() {
        return result;
    }

    /** The app's code for a provider code; 0 (unknown) when it has none. */
    public int getWeatherCode(int code) {
        for (int[] range : CODES) {
            if (code >= range[0] && code <= range[1]) return range[2];
        }
        return 0;
    }

    @Override
    public String toString() {
        return "HefengWeather{tmp=" + (result == null ? null : result.getTmp()) + "}";
    }
}
