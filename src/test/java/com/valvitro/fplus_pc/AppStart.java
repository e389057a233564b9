/*
 * Launches MainActivity under Robolectric and writes the visible text of its views to standard
 * output. If a user name is given as a system property, it also fills the login form, clicks
 * login, waits, and prints either the login screen again or the FragmentController started from
 * the login's next Intent. The two print methods do the output: one prints the activity header and
 * any showing alert dialog, the other walks the view tree.
 */
package com.valvitro.fplus_pc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from MainActivity under Robolectric against the replacement server and
 * prints what each screen shows. With -Duser and -Dpassword it logs in and prints the next screen.
 * Run by name only (mvn test -Dtest=AppStart); the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTest {

    @Test
    public void start() {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // before they are printed.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(login);
        String user = System.getProperty("user");
        // Without -Duser only the login screen is printed. The password property defaults to the
        // empty string when missing.
        if (user == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.edtUsername)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(System.getProperty("password", ""));
        // The click starts the login. The wait below continues once the activity finishes or the
        // latest alert dialog is no longer a ProgressDialog, for example an error dialog or none
        // at all.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing() || !(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        // A null Intent means the login started no new screen, so the login is printed again,
        // which includes any error dialog it shows.
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            print(login);
            return;
        }
        // Builds the next screen from the Intent the login started, so the extras the login put in
        // reach FragmentController.
        print(Robolectric.buildActivity(FragmentController.class, next).setup().get());
    }

    /**
     * Prints a header line with the activity's simple class name and then its view tree.
     * Afterwards it prints the message of the latest alert dialog, but only if that dialog is
     * still showing.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        // The latest dialog may belong to an earlier screen, so the isShowing check keeps a closed
        // dialog's message out of the output.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + shadowOf(dialog).getMessage());
        }
    }

    /**
     * The tree is walked depth first. A view that is not VISIBLE is skipped along with all its
     * children. indent is passed on unchanged, so every printed line gets the same prefix.
     */
    private static void print(View view, String indent) {
        // GONE and INVISIBLE both stop here, so hidden children of a visible parent never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a subclass of TextView, so it must be tested first to print as "[hint:
        // text]" rather than as plain text. A TextView with empty text prints nothing and is not
        // descended into.
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof AdapterView) {
            // AdapterView is a ViewGroup, so it is handled before the ViewGroup branch. This
            // prints the adapter's items, including rows not laid out on screen, instead of the
            // child views.
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                // Map items, such as SimpleAdapter rows, print their "title" entry (null if there
                // is none). Any other item prints its toString.
                System.out.println(indent + "- " + (item instanceof java.util.Map ? ((java.util.Map<?, ?>) item).get("title") : item));
            }
        } else if (view instanceof ViewGroup) {
            // Plain groups are only containers here. Their children are printed, but the group
            // itself adds no line.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
