package com.lorvotro.flashalerts.ui.activity.language;

/**
 * A language the app offers: its flag, its name and its code.
 */
public final class LanguageItem {
    /**
     * A drawable resource id, set on the row's image.
     */
    public final int flag;
    public final String name;
    /**
     * Stored under LANGUAGE_KEY and compared with selectedCode to mark the row.
     */
    public final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
