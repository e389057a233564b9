package com.valvitro.fplus_pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stub.CompanyServer;

/**
 * Starts the replacement server once, gives it back its seed data before each test, points the
 * app at it and clears the app's singletons, which would otherwise keep the previous test's
 * context. One server for all tests keeps the app's pooled connections valid.
 */
@Config(shadows = ServerTest.ShadowPrinter.class)
public abstract class ServerTest {

    /** A paired Bluetooth printer: keeps the socket the app opens, so its output can be read. */
    @Implements(BluetoothDevice.class)
    public static class ShadowPrinter extends ShadowBluetoothDevice {
        static BluetoothSocket socket;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            socket = super.createRfcommSocketToServiceRecord(uuid);
            return socket;
        }
    }

    /** Presses print on the bill screen, picks the paired printer and returns what it received. */
    public static String printBill(Activity activity) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(
                Collections.singleton(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")));
        activity.findViewById(R.id.btnprint).performClick();
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.paired_devices);
        devices.performItemClick(null, 0, 0);
        InputStream sink = shadowOf(ShadowPrinter.socket).getOutputStreamSink();
        return new String(sink.readNBytes(sink.available()), "TIS-620");
    }

    public static String billText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_bill)).getText().toString();
    }

    private static CompanyServer shared;
    protected CompanyServer server;

    @Before
    public void startServer() throws Exception {
        if (shared == null) {
            shared = new CompanyServer(0, Paths.get("stubs/seed.json"));
        }
        server = shared;
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        new ArrayList<>(server.tables.keySet()).forEach(server.tables::remove);
        seed.entrySet().forEach(table -> server.tables.add(table.getKey(), table.getValue()));
        System.setProperty("fplus.server.url", "http://127.0.0.1:" + server.port() + "/");
        SessionManager.sessionMangerInstance = null;
        SQLiteDatabaseHandler.sqLiteDatabaseHandlerInstance = null;
    }

    /** Runs the main looper until the condition holds: replies arrive there from loopj's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** The main screen of the logged-in seed rep with the menu entry at position opened. */
    public static FragmentController openMenu(int position) {
        loginSeedRep();
        FragmentController controller = Robolectric.buildActivity(FragmentController.class).setup().get();
        ListView menu = controller.findViewById(R.id.list_slidermenu);
        menu.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static View screen(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    /** Confirms the dialog on screen and waits for the message that ends the work it starts. */
    public static String confirmAndWait() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " not in spinner");
    }

    /** Opens the menu entry at position on the main screen. */
    public static void menu(FragmentController app, int position) {
        ListView menu = app.findViewById(R.id.list_slidermenu);
        menu.performItemClick(null, position, position);
        idle();
    }

    public static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    /** Logs the seed rep in and downloads all data from the server, as the sync screen does. */
    public static FragmentController syncedApp() {
        FragmentController controller = openMenu(7);
        screen(controller).findViewById(R.id.btn_syncIn).performClick();
        assertEquals("ซิงค์ข้อมูลเรียบร้อย", confirmAndWait());
        return controller;
    }

    /** The session the seed rep's login leaves. */
    public static SessionManager loginSeedRep() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.createLoginSession("rep01", "1234", "S01", "P01", "สมชาย", "ใจดี", "Z1", "A01", "ST1");
        return session;
    }
}
