/*
 * Keeps the salesperson's login session in the private SharedPreferences file "FPlusPref" through
 * one shared instance and one reused Editor. createLoginSession wipes the file and writes the
 * login flag, a first-time flag and the sales details. Getters read single keys, returning null
 * when absent. checkLogin moves a logged-in user to FragmentController, and logoutUser clears only
 * the login flag and restarts MainActivity in a fresh task. Every write is committed
 * synchronously.
 */
package com.valvitro.fplus_pc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.valvitro.fplus_pc.FragmentController;
import com.valvitro.fplus_pc.MainActivity;

import java.util.HashMap;

public class SessionManager {

    /**
     * Set on the first getInstance call. The constructor is public, so other instances can still
     * be made and share the same preference file.
     */
    public static SessionManager sessionMangerInstance;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    // Shared Pref file name
    private static final String PREF_NAME = "FPlusPref";
    // All Shared Preferences Keys
    private static final String IS_LOGIN = "isLoggedIn";
    private static final String IS_FirstTimeLogIn = "isFirstTimeLogIn";
    public static final String KEY_SALECODE = "SALECODE";
    public static final String KEY_SALE_ZONE = "SALE_ZONE";
    public static final String KEY_SALE_AREA = "SALE_AREA";
    public static final String KEY_SALE_STOCK = "SALE_STOCK";
    public static final String KEY_SALE_PAYER = "SALE_PAYER";
    public static final String KEY_SALE_NAME = "SALE_NAME";
    public static final String KEY_SALE_SNALE = "SALE_SNALE";
    public static final String KEY_SALE_FULLNAME = "SALE_FULLNAME";
    public static final String KEY_SALE_USERNAME = "SALE_USERNAME";
    public static final String KEY_SALE_PASSWORD = "SALE_PASSWORD";
    // Constructor
    public SessionManager(Context context) {
        _context = context;
        // One Editor is created here and reused by every write method, each of which commits
        // before returning.
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }
    // Singleton Design Pattern
    public static SessionManager getInstance(Context context){
        // The context is used only when the instance is first made; later calls ignore their
        // context argument.
        if(sessionMangerInstance == null)
            sessionMangerInstance = new SessionManager(context);
        return sessionMangerInstance;
    }

    public void createLoginSession(String username,
                                   String password,
                                   String salecode,
                                   String payer,
                                   String name,
                                   String snale,
                                   String zone,
                                   String area,
                                   String stock){
        // Storing login value as TRUE
        editor.clear();
        // Committing the clear first removes every key from a previous session, including the
        // password key, before the new values are written.
        editor.commit();

        editor.putBoolean(IS_LOGIN, true);
        // A new login always marks first-time login as true until setIS_FirstTimeLogInToFalse is
        // called.
        editor.putBoolean(IS_FirstTimeLogIn,true);
        editor.putString(KEY_SALE_USERNAME, username);
        editor.putString(KEY_SALECODE, salecode);
        editor.putString(KEY_SALE_PAYER, payer);
        editor.putString(KEY_SALE_NAME, name);
        editor.putString(KEY_SALE_SNALE, snale);
        // Full name is name, one space, then snale, e.g. "A" and "B" give "A B".
        editor.putString(KEY_SALE_FULLNAME, name + " " + snale);
        editor.putString(KEY_SALE_ZONE, zone);
        editor.putString(KEY_SALE_AREA, area);
        editor.putString(KEY_SALE_STOCK, stock);

        // commit changes
        editor.commit();
    }

    /**
     * When the user is not logged in it does nothing, so the caller stays on its screen. Otherwise
     * it opens FragmentController in a new, cleared task, shows a toast with the stored full name
     * and finishes the calling activity.
     */
    public void checkLogin(Activity activity){
        // Check login status
        if(this.isLoggedIn()){
            // user is already logged in, go straight to the main screen
            Intent i = new Intent(_context, FragmentController.class);
            // Closing all the Activities from stack
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
            Toast.makeText(_context,"ยินดีต้อนรับ " + getSALE_FULLNAME(), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> userDetail = new HashMap<String, String>();
        // Every key is put into the map even when unset, so missing values appear as null entries
        // rather than absent keys.
        userDetail.put(KEY_SALE_USERNAME, pref.getString(KEY_SALE_USERNAME, null));
        userDetail.put(KEY_SALE_PASSWORD, pref.getString(KEY_SALE_PASSWORD, null));
        userDetail.put(KEY_SALECODE, pref.getString(KEY_SALECODE, null));
        userDetail.put(KEY_SALE_PAYER, pref.getString(KEY_SALE_PAYER, null));
        userDetail.put(KEY_SALE_NAME, pref.getString(KEY_SALE_NAME, null));
        userDetail.put(KEY_SALE_SNALE, pref.getString(KEY_SALE_SNALE, null));
        userDetail.put(KEY_SALE_FULLNAME, pref.getString(KEY_SALE_FULLNAME, null));
        userDetail.put(KEY_SALE_ZONE, pref.getString(KEY_SALE_ZONE, null));
        userDetail.put(KEY_SALE_AREA, pref.getString(KEY_SALE_AREA, null));
        userDetail.put(KEY_SALE_STOCK, pref.getString(KEY_SALE_STOCK, null));
        // return user
        return userDetail;
    }

    public String getSALE_USERNAME(){return pref.getString(KEY_SALE_USERNAME, null);
    }

    public String getSALE_PASSWORD(){return pref.getString(KEY_SALE_PASSWORD, null);}

    public String getSALECODE(){
        return pref.getString(KEY_SALECODE, null);
    }

    public String getSALE_PAYER(){
        return pref.getString(KEY_SALE_PAYER, null);
    }

    public String getSALE_NAME(){
        return pref.getString(KEY_SALE_NAME, null);
    }

    public String getSALE_SNALE(){
        return pref.getString(KEY_SALE_SNALE, null);
    }

    public String getSALE_FULLNAME(){
        return pref.getString(KEY_SALE_FULLNAME, null);
    }

    public String getSALE_ZONE(){
        return pref.getString(KEY_SALE_ZONE, null);
    }

    public String getSALE_AREA(){
        return pref.getString(KEY_SALE_AREA, null);
    }

    public String getSALE_STOCK(){
        return pref.getString(KEY_SALE_STOCK, null);
    }

    // Mark the session as logged out and redirect to the login activity
    public void logoutUser(){
        // Only the login flag is reset; the other stored values stay
        editor.putBoolean(IS_LOGIN, false);
        editor.commit();
        // After logout redirect user to Login Activity
        Intent i = new Intent(_context, MainActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Together with FLAG_ACTIVITY_NEW_TASK below, this clears the existing task before
        // MainActivity starts, so back cannot return to screens from the session.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Staring Login Activity
        _context.startActivity(i);
    }

    public boolean isLoggedIn(){
        // Defaults to false when the flag has never been written.
        return pref.getBoolean(IS_LOGIN, false);
    }
    /**
     * Sets only the flag and leaves the stored sales details as they are.
     */
    public void setIsLoggedInToTrue(){
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }
    public boolean isFirstTimeLogin(){
        // Defaults to true when no login session has written the flag yet.
        return pref.getBoolean(IS_FirstTimeLogIn, true);
    }
    public void setIS_FirstTimeLogInToFalse(){
        editor.putBoolean(IS_FirstTimeLogIn, false);
        editor.commit();
    }


}
