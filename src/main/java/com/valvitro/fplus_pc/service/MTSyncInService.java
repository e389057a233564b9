/*
 * Pulls MoneyTransfer records for one area from PC_sendMoneyTransfer.aspx into SQLite and verifies
 * the local row count. getService posts AREA and TEST. On success it optionally empties the
 * MoneyTransfer table, inserts the parsed reply with addMoneyTransferToSQLite, and then compares
 * the COUNT field of the first record with countAllDataInTable("MoneyTransfer"). A match finishes
 * the progress dialog with the success message; a mismatch, or either failure callback, finishes
 * it with the error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.MoneyTransfer;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class MTSyncInService {
    private String alert = " - MTSyncInService";
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Expected row count from the most recent reply; it is shared by every call on this instance
     * and overwritten each time.
     */
    private int count =0;
    public MTSyncInService(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }


    public void getService(String area, final ProgressDialogController progressDialogController,String TEST  ,final boolean Check) {
        RequestParams params = new RequestParams();
        params.put("AREA",area);
        params.put("TEST", TEST);
        ToHomeRestClient.post("PC_sendMoneyTransfer.aspx", params,new CustomJsonHttpResponseHandler(progressDialogController) {

            List<MoneyTransfer> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<MoneyTransfer> listData =gson.fromJson(response.toString(), new TypeToken<List<MoneyTransfer>>(){}.getType());
                // With Check true, the table is emptied before inserting, so the count check
                // compares against this reply's rows only. With Check false, existing rows are
                // kept and are counted too. The delete runs even if the reply parses to null.
                if(Check)
                    sqLiteDatabaseHandler.deleteAllMoneyTransfer();

                if (listData != null) {
                    DataList.addAll(listData);
                }

                sqLiteDatabaseHandler.addMoneyTransferToSQLite(DataList);
                // the first record carries the expected total row count
                try {
                    // Example: a reply of 40 records each carrying COUNT "40", with Check true,
                    // leaves 40 rows and succeeds. An empty or null list, or a non-numeric COUNT,
                    // throws here and sets count to 0, so success then needs an empty table.
                    count = Integer.parseInt(listData.get(0).getCOUNT());
                }catch (Exception e){
                    count = 0;
                }
                if (count == sqLiteDatabaseHandler.countAllDataInTable("MoneyTransfer")) {
                    Log.e("sync", alert );
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray jsonArray) {
                super.onFailure(statusCode, headers, e, jsonArray);
                Log.e("sync", alert + " fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                super.onFailure(statusCode, headers, responseString, e);
                Log.e("sync", alert + " fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }






}
