package cn.k6_wrist_android.util;

import java.util.Locale;

public class SystemUtil {

    /** The system's language tag, e.g. "en-US". */
    public static String getSystemLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /** The language code of a tag, as the weather service takes it: "en-US" gives "en". */
    public static String getLanCode(String language) {
        return language.split("-")[0].toLowerCase(Locale.ROOT);
    }
}
