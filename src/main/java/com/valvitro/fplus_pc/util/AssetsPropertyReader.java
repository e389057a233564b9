/*
 * Loads key-value pairs from a properties file in the app's assets into one Properties object that
 * lives as long as the reader.
 */
package com.valvitro.fplus_pc.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file from the app's assets.
 */
public class AssetsPropertyReader {

    private Context context;
    /**
     * Created once in the constructor and reused by every call, so keys loaded from an earlier
     * file stay, and the same key in a later file overwrites them.
     */
    private Properties properties;

    public AssetsPropertyReader(Context context) {
        this.context = context;
        properties = new Properties();
    }

    /**
     * Returns the shared Properties object, not a fresh one.
     */
    public Properties getProperties(String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            properties.load(inputStream);
        } catch (IOException e) {
            // A missing or unreadable file is only logged. The call still returns the current
            // contents, which are empty if nothing was loaded before.
            Log.e("AssetsPropertyReader", e.toString());
        }
        // try-with-resources closes the asset stream before this return, whether the load
        // succeeded or failed.
        return properties;
    }
}
