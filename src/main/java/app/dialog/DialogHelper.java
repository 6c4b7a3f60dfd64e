/*
 * Wraps the platform AlertDialog.Builder constructor; each call returns a fresh builder for the
 * given context.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds the app's alert dialogs.
 */
public final class DialogHelper {

    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
