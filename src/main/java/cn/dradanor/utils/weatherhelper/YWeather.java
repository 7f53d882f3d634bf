/*
 * Holds one weather answer: the current temperature as text, the current condition code, and a day
 * list whose entries each carry a condition code and a min and max temperature. Both condition
 * codes have setters, so a code can be overwritten in place, for example with a value returned by
 * HefengWeather.getWeatherCode.
 */
package cn.dradanor.utils.weatherhelper;

import java.util.List;

/** Weather at a location: now (temperature, condition) and by day. */
public class YWeather {
    private String tmp;
    private int condCode;
    private List<DayListBean> dayList;

    public static class DayListBean {
        private int dayCondCode;
        private int min;
        private int max;

        public int getDayCondCode() {
            return dayCondCode;
        }

        public void setDayCondCode(int dayCondCode) {
            this.dayCondCode = dayCondCode;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }

    public String getTmp() {
        return tmp;
    }

    public int getCondCode() {
        return condCode;
    }

    public void setCondCode(int condCode) {
        this.condCode = condCode;
    }

    public List<DayListBean> getDayList() {
        return dayList;
    }
}
