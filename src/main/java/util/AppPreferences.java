/*
 * Wraps one shared preferences file named NAME and writes single int or boolean values to it, each
 * through its own editor whose apply() updates memory at once and writes to disk in the
 * background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public final class AppPreferences {
    public static final String NAME = "flash_alerts";

    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context, int mode) {
        this.sharedPreferences = context.getSharedPreferences(NAME, mode);
    }

    public AppPreferences(Context context) {
        this(context, Context.MODE_PRIVATE);
    }

    /**
     * The value comes before the key here, the reverse of setBoolean, so callers must pass the
     * arguments in that order.
     */
    public void setInt(int value, String key) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
