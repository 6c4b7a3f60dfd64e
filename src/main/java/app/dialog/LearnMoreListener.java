package app.dialog;

import android.content.DialogInterface;
import android.util.Patterns;

import java.util.regex.Matcher;

import dialog.WebLauncher;

/**
 * The "Learn More" button of an AlertDialogTask: opens the first web link in its message.
 */
public final class LearnMoreListener implements DialogInterface.OnClickListener {
    public final AlertDialogTask task;

    public LearnMoreListener(AlertDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the first link found is opened. A message with no web link makes the button do
        // nothing.
        Matcher link = Patterns.WEB_URL.matcher(task.message);
        if (link.find()) {
            WebLauncher.open(task.context, "", link.group());
        }
    }
}
