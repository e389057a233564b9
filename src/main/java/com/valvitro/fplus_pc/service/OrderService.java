/*
 * Fetches orders for an area from the server and saves them into the Orders table of the local
 * SQLite database. The JSON array is parsed with Gson and handed to the shared database handler.
 * The total reported in the first row is then compared with the table's row count, and the dialog
 * is closed as a success only when they match. Both failure callbacks log and close the dialog
 * with an error.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Order;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class OrderService {
    private Activity activity;
    private String alert = " - OrderService";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Holds the server-reported total from the most recent successful response.
     */
    private int count = 0;

    public OrderService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * Asynchronous; `data` is sent as the AREA field. The controller must be final for the
     * anonymous handler to use it.
     */
    public void getService(final ProgressDialogController processDialogController, String data, String test) {
        RequestParams rp = new RequestParams();
        rp.put("AREA", data);
        rp.put("TEST", test);

        ToHomeRestClient.post("PC_sendOrder.aspx", rp, new CustomJsonHttpResponseHandler(processDialogController) {
            // Created fresh with each handler, so rows from separate calls never mix.
            List<Order> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();
                // The TypeToken subclass carries the List<Order> element type to Gson at runtime.
                java.lang.reflect.Type type = new TypeToken<List<Order>>() {
                }.getType();
                List<Order> orderList = gson.fromJson(response.toString(), type);

                // Guards against a null parse result, so addAll and the insert never receive null.
                if (orderList != null) {
                    DataList.addAll(orderList);
                }

                sqLiteDatabaseHandler.addOrderToSQLite(DataList);

                //อีกทีเป็นการนับว่า มีจำนวนข้อมูลตามจำนวนที่ควรจะจริง หรือไม่ มากกว่าไม่ว่า ถามแบบนี้กันของจถ้าไม่มีจะได้รู้ว่ามีปัญหาน่ะ
                try {
                    // An empty list throws IndexOutOfBoundsException and a non-numeric or null
                    // COUNT throws too; each case leaves count at 0. For example, first row COUNT
                    // "40" gives 40.
                    count = Integer.parseInt(orderList.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Compares against the whole Orders table, not just this response. For example, 40
                // reported and 40 stored reports success; 39 stored reports an error.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("Orders")) {
                    Log.e("sync", alert);
                    processDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    processDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Error body delivered as a JSON array; the parent runs before the error dialog.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " fail2");
                processDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Error body delivered as raw text; handled the same way as the JSON case.
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                processDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }

}
