/*
 * Runs the alert task twice against a Robolectric activity and inspects the resulting platform
 * AlertDialog each time. One flag combination gives an "Info" dialog with a single neutral Dismiss
 * button. The other gives an "Error" dialog whose positive "Learn More" button opens the link
 * found in the message.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTaskTest {

    @Test
    public void showsInfoWithDismissOrErrorWithLearnMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With flags false/true the task must produce the info form: the title is "Info", Dismiss
        // sits on the neutral button, and the positive button is hidden.
        new AlertDialogTask(activity, "All set", false, true).run();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(info).getTitle().toString());
        assertEquals("All set", shadowOf(info).getMessage().toString());
        assertEquals("Dismiss", info.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(View.GONE, info.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

        // With flags true/false the task must produce the error form: Dismiss moves to the
        // negative button and the neutral button is hidden.
        new AlertDialogTask(activity, "Failed, see https://help.example/x", true, false).run();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertEquals("Dismiss", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.GONE, error.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals("Learn More", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the looper so the click's posted work runs before the started activity and the
        // dialog state are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Learn More must start an activity whose data is exactly the link taken out of the
        // message text, and it must then close the dialog.
        assertEquals("https://help.example/x", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(error.isShowing());
    }
}
