/*
 * Downloads the product (SKU) list from the server, writes it to SQLite and ends the progress
 * dialog with a result. getService sends a POST with no fields and returns. Later the handler
 * turns the JSON array into SKU objects with Gson, stores them, and checks the total the server
 * states against the row count of the SKU table.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.SKU;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

//ดึงข้อมูลสินค้า
public class SKUService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - SKUService";
    /**
     * Set from the first record of the response inside the handler; it stays 0 when that value is
     * missing or unparseable.
     */
    private int count = 0;

    public SKUService(Activity mainAC) {
        activity = mainAC;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(ProgressDialogController progressDialogController) {
        RequestParams params = new RequestParams();

        ToHomeRestClient.post("PC_sendSKU.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<SKU> DataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();

                List<SKU> list = gson.fromJson(response.toString(), new TypeToken<List<SKU>>() {
                }.getType());

                if(list !=null) DataList.addAll(list);

                // Rows are saved before the count check, so they remain stored even when the check
                // then reports an error.
                sqLiteDatabaseHandler.addSKUToSQLite(DataList);
                try {
                    // An empty array makes get(0) throw, and a null list throws too; both end in
                    // count 0.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: COUNT "500" with 500 rows in SKU reports success, and 498 rows reports
                // an error.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("SKU")) {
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
                // Each failure overload logs its own tag, fail2 or fail3, and closes the dialog
                // with the same error message.
                Log.e("sync", alert + " fail2");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
