/*
 * Downloads the withdrawal destinations for one area, stores them in the local SQLite database,
 * and checks the stored row count against the total the server reports. getService posts the area
 * as AREA. On success the JSON array is decoded with Gson and saved through the shared handler.
 * The dialog then finishes with the completion or error message, depending on whether the counts
 * agree. Both failure callbacks log and finish the dialog with the error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Withdraws_Destination;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class WithdrawsDestinationService {

    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private String alert = " - WithdrawsDestinationService";
    /**
     * Expected row total taken from the latest successful response.
     */
    private int count = 0;

    public WithdrawsDestinationService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(ProgressDialogController pdc, String Area) {

        RequestParams params = new RequestParams();
        params.put("AREA", Area);
        ToHomeRestClient.post("PC_sendWithdraws_Destination.aspx", params, new CustomJsonHttpResponseHandler(pdc) {

            // Created once per handler, so one getService call collects one response. A null
            // decode leaves it empty, and the save gets an empty list.
            List<Withdraws_Destination> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Withdraws_Destination>>() {
                }.getType();

                List<Withdraws_Destination> list = gson.fromJson(response.toString(), listType);

                if (list != null) {
                    DataList.addAll(list);
                }
                sqLiteDatabaseHandler.addWithdrawsDestinationToSQLite(DataList);

                // The COUNT of the first record is the expected total. A null or empty list, or
                // unparsable text, throws into the catch and leaves 0.
                try {
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // The whole WithdrawsDestination table is counted. For example, COUNT "35" with 35
                // rows passes and 34 rows fails. An empty reply against an empty table also passes
                // as 0 == 0.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("WithdrawsDestination")) {
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }

            }

            // Failure paths never touch the database. They only log (fail2 for a JSON error body,
            // fail3 for text) and finish with the error message.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });

    }
}
