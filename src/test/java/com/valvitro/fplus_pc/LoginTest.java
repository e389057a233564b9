/*
 * Checks login and logout through MainActivity and FragmentController against the ServerTest base.
 * logIn builds MainActivity, types the credentials and clicks login. Each test then checks where
 * navigation went and what SessionManager holds. A good login must finish the activity, start
 * FragmentController and store the sale code, area and stock but no password. A bad password must
 * leave the login open with the error dialog and no session.
 */
package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valvitro.fplus_pc.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    private MainActivity logIn(String user, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtUsername)).setText(user);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        // The click starts the login and returns at once; callers wait on the result themselves.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void seedRepLogsInToTheMainScreenWithItsSession() {
        MainActivity activity = logIn("rep01", "1234");
        // Login ends by finishing the activity, so waiting for isFinishing is what marks the
        // request as done.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentController.class.getName(), next.getComponent().getClassName());
        SessionManager session = SessionManager.getInstance(activity);
        assertEquals("S01", session.getSALECODE());
        assertEquals("A01", session.getSALE_AREA());
        assertEquals("ST1", session.getSALE_STOCK());
        // The password must not be kept in the session after login.
        assertNull(session.getSALE_PASSWORD());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheMessage() {
        MainActivity activity = logIn("rep01", "wrong");
        // A progress dialog shows while the login runs, so the wait lasts until a different alert
        // dialog has replaced it as the latest one.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ข้อมูลผู้ใช้งานไม่ถูกต้อง กรุณากรอกชื่อผู้ใช้งานหรือรหัสผ่านใหม่อีกครั้ง",
                shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        assertFalse(SessionManager.getInstance(activity).isLoggedIn());
    }

    @Test
    public void logOutFromTheMenuReturnsToLogin() {
        loginSeedRep();
        FragmentController controller = Robolectric.buildActivity(FragmentController.class).setup().get();
        ListView menu = controller.findViewById(R.id.list_slidermenu);
        // Log out is the last entry of the slider menu, so its position is the adapter count minus
        // one.
        int logOut = menu.getAdapter().getCount() - 1;
        menu.performItemClick(null, logOut, logOut);
        Intent next = shadowOf(controller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only the clear-task and new-task bits are masked out and compared, so other flags on the
        // intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertFalse(SessionManager.getInstance(controller).isLoggedIn());
    }
}
