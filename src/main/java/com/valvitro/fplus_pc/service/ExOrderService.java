/*
 * Downloads the ExOrder rows for one sale code, saves them to SQLite and verifies that the table
 * holds the number of rows the server announced. getService posts the api pass and the sale code.
 * The anonymous handler parses the JSON array with Gson, inserts the rows and compares the count
 * with the ExOrder table total. It finishes the caller's progress dialog with the service message
 * on a match and with the error message otherwise.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.ExOrder;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ExOrderService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - ExOrderService";
    /**
     * Assigned from inside the anonymous handler; set to the announced total, or 0 if that value
     * cannot be read.
     */
    private int count = 0;

    public ExOrderService(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Asynchronous: the method returns immediately and the result is delivered only by finishing
     * progressDialogController in a callback.
     */
    public void getService(final ProgressDialogController progressDialogController, String SALE_CODE, String api_pass) {
        RequestParams params = new RequestParams();
        params.put("TEST", api_pass);
        params.put("SaleCode", SALE_CODE);

        ToHomeRestClient.post("PC_sendExOrder.aspx", params, new CustomJsonHttpResponseHandler(
                progressDialogController) {
            // Starts empty for each request since every call builds its own handler.
            List<ExOrder> DataList = new ArrayList<ExOrder>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<ExOrder> multiple = gson.fromJson(response.toString(), new TypeToken<List<ExOrder>>() {
                }.getType());

                // Skips addAll when Gson yields null, so the insert then receives an empty list.
                if (multiple != null) {
                    DataList.addAll(multiple);
                }
                // Rows are saved before the check, so a count mismatch does not remove them.
                sqLiteDatabaseHandler.addExOrderSQLite(DataList);
                // the server reports the expected row count in the first record
                try {
                    // get(0) on an empty array, a null list or a COUNT that is not an integer all
                    // fall into the catch and set 0.
                    count = Integer.parseInt(multiple.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }
                // Counts every row in ExOrder, not only this batch; e.g. COUNT "15" with 15 rows
                // succeeds, 16 rows fails, and count 0 succeeds only when the table is empty.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("ExOrder")) {
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray response) {
                super.onFailure(statusCode, headers, e, response);
                Log.e("sync", alert + " fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                // Handles error bodies that are not a JSON array; both failure callbacks show the
                // same error message and differ only in their log tag.
                super.onFailure(statusCode, headers, response, e);
                Log.e("sync", alert + " fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
