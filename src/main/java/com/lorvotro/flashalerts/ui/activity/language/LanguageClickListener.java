package com.lorvotro.flashalerts.ui.activity.language;

import base.BaseActivity;

/**
 * A tap on a language: stores its code, applies it and marks it.
 */
public final class LanguageClickListener {
    private final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    public void onLanguageClick(LanguageItem item) {
        // apply() writes in the background, but the new value is already in memory when
        // applyLanguage reads it.
        activity.preferences.sharedPreferences.edit().putString(BaseActivity.LANGUAGE_KEY, item.code).apply();
        BaseActivity.applyLanguage(activity);
        activity.languageAdapter.selectedCode = item.code;
        // The whole list is rebound because the row marked before is not tracked.
        activity.languageAdapter.notifyDataSetChanged();
    }
}
