package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it is given; kind 4 is the home screen's flash-type dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every kind dismisses the dialog; kind does not change what a click does.
        this.dialog.dismiss();
    }
}
