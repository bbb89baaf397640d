package com.cysario.www.utils;

import java.util.Locale;

/**
 * The language the app runs in.
 */
public class LocaleUtil {

    /**
     * The language code of the default locale, "zh" for Chinese.
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
