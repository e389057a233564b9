/*
 * Retrieves transfer status entries from the server, stores them in SQLite and finishes the
 * progress dialog with a success or error message. getService sends a POST with no fields. The
 * handler parses the JSON array into TransferStatus objects with Gson, saves them, and compares
 * the total the server states with the rows in the Transfer_Status table.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.TransferStatus;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

//ดึงข้อมูลสถานะการโอน
public class Transfer_StatusService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - Transfer_StatusService";
    /**
     * Shared by every call on this instance, since the anonymous handler writes this outer field.
     */
    private int count = 0;

    public Transfer_StatusService(Activity mainAC) {
        activity = mainAC;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(ProgressDialogController progressDialogController) {
        RequestParams params = new RequestParams();

        ToHomeRestClient.post("PC_sendTransfer_Status.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Created once per request, because each getService call builds its own handler
            // instance.
            List<TransferStatus> DataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();

                List<TransferStatus> list = gson.fromJson(response.toString(), new TypeToken<List<TransferStatus>>() {
                }.getType());

                if(list !=null) DataList.addAll(list);

                // Saving happens before the check, so a count mismatch still leaves the received
                // rows stored.
                sqLiteDatabaseHandler.addTransferStatusToSQLite(DataList);
                try {
                    // A null list, an empty array or a COUNT that is not an integer all throw here
                    // and leave count at 0.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: COUNT "12" with 12 rows passes; an empty response gives 0 and passes
                // only when the table holds no rows.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("Transfer_Status")) {
                    Log.e("sync", alert);
                    this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " fail2");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Logged as fail3 to tell this path from the JSONArray failure above; both show
                // the user the same error.
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
