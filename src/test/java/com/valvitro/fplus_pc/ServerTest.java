package com.valvitro.fplus_pc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.CompanyServer;

/**
 * Starts a fresh replacement server for each test, points the app at it and clears the app's
 * singletons, which would otherwise keep the previous test's context.
 */
public abstract class ServerTest {

    protected CompanyServer server;

    @Before
    public void startServer() throws Exception {
        server = new CompanyServer(0, Paths.get("stubs/seed.json"));
        System.setProperty("fplus.server.url", "http://127.0.0.1:" + server.port() + "/");
        SessionManager.sessionMangerInstance = null;
        SQLiteDatabaseHandler.sqLiteDatabaseHandlerInstance = null;
    }

    @After
    public void stopServer() {
        server.stop();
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

    /** The session the seed rep's login leaves. */
    public static SessionManager loginSeedRep() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.createLoginSession("rep01", "1234", "S01", "P01", "สมชาย", "ใจดี", "Z1", "A01", "ST01");
        return session;
    }
}
