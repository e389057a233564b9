/*
 * Pulls stock records from the server, saves them to SQLite and closes the progress dialog with a
 * result. getService posts SALE_STOCK and TEST and returns at once. When the JSON array arrives,
 * the handler maps it to Stock objects with Gson, stores them, and accepts the sync only if the
 * count the server gives equals the rows in the Stock table.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Stock;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

//ดึงข้อมูลสต็อกสินค้า
public class StockService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - StockService";
    private int count = 0;

    public StockService(Activity mainAC) {
        activity = mainAC;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Both arguments go unchanged into form fields of the POST; the outcome is reported only
     * through progressDialogController.
     */
    public void getService(ProgressDialogController progressDialogController,String salestock,String test) {
        RequestParams params = new RequestParams();
        params.put("SALE_STOCK",salestock);
        params.put("TEST",test);

        ToHomeRestClient.post("PC_sendStock.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<Stock> DataList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();

                List<Stock> list = gson.fromJson(response.toString(), new TypeToken<List<Stock>>() {
                }.getType());

                // A null parse result is skipped, so the list handed to SQLite is not null.
                if(list !=null) DataList.addAll(list);

                sqLiteDatabaseHandler.addStockToSQLite(DataList);
                try {
                    // Only the COUNT of the first record is read; on an empty array get(0) throws
                    // and count falls back to 0, so the check then passes only if the table is
                    // empty.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: COUNT "80" with 80 rows in Stock ends in success, and 79 rows ends in
                // the error dialog.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("Stock")) {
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
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
