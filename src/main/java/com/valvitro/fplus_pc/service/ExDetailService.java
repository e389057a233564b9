/*
 * Downloads the ExDetail rows for one sale code and stores them in SQLite, then checks the table
 * size against the count the server sends. getService posts the sale code and the api pass. Its
 * handler parses the JSON array with Gson, inserts the rows and compares the count with the row
 * total of the ExDetail table. The caller's progress dialog is finished with the service message
 * or the error message depending on that comparison.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.ExDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ExDetailService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - ExDetailService";
    /**
     * Written by the anonymous handler; holds the server's expected total, or 0 when it cannot be
     * parsed.
     */
    private int count = 0;
    public ExDetailService(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Returns before any response arrives; callers learn the result only when a callback finishes
     * progressDialogController.
     */
    public void getService(final ProgressDialogController progressDialogController, String SALE_CODE, String api_pass) {
        RequestParams params = new RequestParams();
        params.put("SaleCode", SALE_CODE);
        params.put("TEST", api_pass);

        ToHomeRestClient.post("PC_sendExDetail.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // Fresh for each request because a new handler instance is created on every call.
            List<ExDetail> DataList = new ArrayList<ExDetail>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<ExDetail> multiple = gson.fromJson(response.toString(), new TypeToken<List<ExDetail>>()
                {}.getType());

                // A null result from Gson leaves the list empty, so an empty list is passed to the
                // insert.
                if (multiple != null) {
                    DataList.addAll(multiple);
                }
                // Inserting first means the rows stay stored even if the count check below fails.
                sqLiteDatabaseHandler.addExDetailSQLite(DataList);

                // the server reports the expected row count in the first record
                try {
                    // An empty array makes get(0) throw, and a null list or non-numeric COUNT also
                    // ends in the catch, giving 0.
                    count = Integer.parseInt(multiple.get(0).getCOUNT());
                }catch (Exception e){
                    count = 0;
                }
                // The whole ExDetail table is counted, including rows from earlier runs; e.g.
                // COUNT "40" with 40 rows succeeds, 39 rows fails, and count 0 succeeds only
                // against an empty table.
                if( count == sqLiteDatabaseHandler.countAllDataInTable("ExDetail")) {
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else{
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,Throwable e, JSONArray response) {
                super.onFailure(statusCode, headers, e, response);
                Log.e("sync", alert + " fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                // Reached when the error body is not a JSON array; both failure paths show the
                // same error message and log different tags.
                super.onFailure(statusCode, headers, response, e);
                Log.e("sync", alert + " fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
