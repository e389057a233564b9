/*
 * Uploads locally stored orders that await syncing and writes back the statuses the server
 * returns. getOrder reads the pending orders from SQLite, serializes them to one JSON string and
 * posts it as a form field. On success, each returned order's id and status are passed to
 * updateOrderAllSync. When nothing is pending, no request is sent and the dialog is finished as a
 * success at once. Both failure callbacks close the dialog with an error and make no database
 * call.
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

public class OrderSyncOut {
    private Activity activity;
    private String alert = "OrderSyncOut";
    private SQLiteDatabaseHandler sqlite;

    public OrderSyncOut(Activity activity) {
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * Returns before the server answers; the controller is final so the anonymous handler can use
     * it.
     */
    public void getOrder(final ProgressDialogController progressDialogController, String test) {

        // The returned list must not be null, since isEmpty is called on it directly.
        List<Order> orderList = sqlite.getOrderSyncOut("-");
        if (!orderList.isEmpty()) {
            Gson gson = new Gson();
            // The explicit List<Order> type makes Gson write the orders as one JSON array string.
            String json = gson.toJson(orderList, new TypeToken<List<Order>>() {
            }.getType());

            RequestParams rp = new RequestParams();
            rp.put("orderData", json);
            rp.put("TEST", test);

            // Logs the whole payload at error level, so it shows in logcat on any build.
            Log.e("echo", "OSO Json" + "\n" + json);

            ToHomeRestClient.post("PC_getOrder.aspx", rp, new CustomJsonHttpResponseHandler(progressDialogController) {
                List<Order> dataList = new ArrayList<>();

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<Order>>() {
                    }.getType();
                    // Parsed as Order objects, of which only ORDER_ID and ORDER_STATUS are used
                    // below.
                    List<Order> orderNumber = gson.fromJson(response.toString(), type);

                    if (orderNumber != null) {
                        dataList.addAll(orderNumber);
                    }

                    // Equivalent to i < size. An empty response runs no updates but still reports
                    // success, and orders the server leaves out keep their local values.
                    for (int i = 0; i <= dataList.size() - 1; i++) {
                        sqlite.updateOrderAllSync(dataList.get(i).getORDER_ID(), dataList.get(i).getORDER_STATUS());
                    }
                    // No count check is made here, unlike the download services; any parsed
                    // response counts as success.
                    progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    // Error body parsed as a JSON array; the parent handler runs before the error
                    // dialog.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.e("sync", alert + " fail 2");
                    progressDialogController.finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Raw text error body; handled the same way as the JSON case.
                    super.onFailure(statusCode, headers, responseString, throwable);
                    Log.e("sync", alert + " fail 3");
                    progressDialogController.finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }
            });

        } else {
            // Nothing pending, so the dialog is closed as a success without any network call.
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
