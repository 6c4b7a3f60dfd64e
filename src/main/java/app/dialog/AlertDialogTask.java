/*
 * Shows an alert dialog when run, built from the message and flags fixed at construction, offering
 * either one Dismiss button or Learn More plus Dismiss.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogTask implements Runnable {
   public final Context context;
   public final String message;
   public final boolean isError;
   public final boolean singleButton;

   public AlertDialogTask(Context context, String message, boolean isError, boolean singleButton) {
      this.context = context;
      this.message = message;
      this.isError = isError;
      this.singleButton = singleButton;
   }

   @Override
   public final void run() {
      AlertDialog.Builder builder = DialogHelper.createBuilder(this.context);
      builder.setMessage(this.message);
      builder.setTitle(this.isError ? "Error" : "Info");
      if (this.singleButton) {
         // With a null listener, pressing Dismiss only closes the dialog, since AlertDialog
         // buttons dismiss it by default.
         builder.setNeutralButton("Dismiss", null);
      } else {
         // Two-button form: the Learn More listener is given this task, so it can read the
         // message and context.
         builder.setPositiveButton("Learn More", new LearnMoreListener(this));
         builder.setNegativeButton("Dismiss", null);
      }

      // Nothing appears until run is called, so building the dialog happens at run time.
      builder.create().show();
   }
}
