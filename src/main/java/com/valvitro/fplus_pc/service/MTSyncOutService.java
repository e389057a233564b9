/*
 * Uploads the MoneyTransfer rows selected for an area and shop to PC_getMoneyTransfer.aspx.
 * getOrder reads them with getMoneyTransferSyncOut(area, shopCode), serializes the list with Gson
 * and posts it as orderData with the TEST value. Any JSON array reply finishes the progress dialog
 * with the success message, and either failure callback finishes it with the error message. No
 * local rows are changed on any path, and with nothing selected no request is made.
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

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class MTSyncOutService {
    private String alert = "MTSyncOutService";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public MTSyncOutService(Activity activity){
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }


    /**
     * area and shopCode only filter the local query; the request itself carries just orderData and
     * TEST, so they do not reach the server as separate parameters.
     */
    public void getOrder(String area, String shopCode, final ProgressDialogController progressDialogController, String TEST) {
        List<MoneyTransfer> orders = sqlite.getMoneyTransferSyncOut(area, shopCode);

        if (!orders.isEmpty()) {
            Gson gson = new Gson();
            String jsonSale = gson.toJson(orders, new TypeToken<List<MoneyTransfer>>() {}.getType());

            //create params
            RequestParams params = new RequestParams();
            params.put("orderData", jsonSale);
            params.put("TEST", TEST);


            ToHomeRestClient.post("PC_getMoneyTransfer.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    // The reply content is not read, and nothing in local storage is marked as
                    // sent here.
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray jsonArray) {
                    // Both failure overloads end the same way; which one the library calls depends
                    // on whether the error body could be read as a JSON array.
                    super.onFailure(statusCode, headers, e, jsonArray);
                    Log.e("sync", alert + " fail 2");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse,Throwable e ) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    Log.e("sync", alert + " fail 3");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }
            });
        }
        else {
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }


}
