/*
 * Uploads the withdrawal detail rows that belong to one sale code, together with the sale stock
 * number and a TEST flag. sentUpdate first makes sure the local database file exists. It then
 * reads the rows through the shared SQLite handler, serialises them to JSON with Gson, and posts
 * them as form parameters. The progress dialog finishes with the sent message when there is
 * nothing to send, on success, or when a failure callback still carries status 200. Otherwise it
 * shows a retry error.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;

public class UpdateWDStock {

    private Activity activity;
    /**
     * Raw handle used only to open, configure and close the database file inside sentUpdate.
     */
    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    private String alert = "PC_sendUpdateSaleStock";
    /**
     * Replaced on every sentUpdate call with the rows read for the given sale code.
     */
    private List<Withdraws_Detail> withdrawsList = new ArrayList<>();

    public UpdateWDStock(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void sentUpdate(String StockNo, String SaleCode, String test, ProgressDialogController pdc) {

        // CREATE_IF_NECESSARY creates the database file if it is absent, and the next lines set
        // its version and locale. The handle is closed straight away because reads go through the
        // handler.
        db = activity.openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        db.close();

        withdrawsList = sqlite.getWD_DetailSyncStock(SaleCode);

        // With no rows the request is skipped, and the dialog finishes as if the upload had
        // succeeded.
        if (!withdrawsList.isEmpty()) {
            Gson GSON = new Gson();
            Type listType = new TypeToken<List<Withdraws_Detail>>() {
            }.getType();
            String jsonOutput = GSON.toJson(withdrawsList, listType);
            Log.e("jsonOutput", jsonOutput);

            RequestParams params = new RequestParams();
            // The whole list travels as one JSON string in orderData, alongside the TEST flag and
            // the stock number as SaleStock.
            params.put("orderData", jsonOutput);
            params.put("TEST", test);
            params.put("SaleStock", StockNo);

            Log.e("echo", jsonOutput);

            ToHomeRestClient.post("PC_sendUpdateSaleStock.aspx", params, new CustomJsonHttpResponseHandler(pdc) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    Log.e("sync", "UpdateWDStock Success");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    // A failure callback that still carries status 200 is reported as sent rather
                    // than as an error. Any other status logs fail 2 and asks the user to try
                    // again.
                    if (statusCode == 200) {
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    } else {
                        Log.e("sync", alert + " fail " + 2);
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // The text-body failure path follows the same rule: 200 counts as sent, and
                    // any other status logs fail 3 and shows the retry error.
                    if (statusCode == 200) {
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    } else {
                        Log.e("sync", alert + " fail " + 3);
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }

                }

            });
        } else {
            pdc.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }

    }

}
