/*
 * Handles a toolbar tap by kind: kind 1 finishes the given activity; any other kind does nothing.
 */
package com.lorvotro.flashalerts.ui.activity.language;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar taps; kind 1 is back, which closes the screen.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    private final int kind;
    private final Activity activity;

    public ToolbarClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps under any other kind return without effect.
        if (kind == 1) {
            activity.finish();
        }
    }
}
