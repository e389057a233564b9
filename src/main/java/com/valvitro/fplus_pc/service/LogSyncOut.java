/*
 * Sends the locally kept LogOrder records to the server and clears them once the server accepts
 * them. getOrder reads every row from getLogSyncOut, serializes them with Gson and posts them as
 * data, along with SaleCode and TEST, to PC_getLogOrder.aspx. A JSON array reply leads to
 * deleteAllLog. Both failure callbacks treat status 200 as success and otherwise show the retry
 * error. With no logs, the dialog is finished at once without a request.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class LogSyncOut {
    private String alert = "LogSyncOut";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public LogSyncOut(Activity activity){
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * saleCode and TEST are sent exactly as given and are not checked here.
     */
    public void getOrder(String saleCode, final ProgressDialogController progressDialogController, String TEST) {
        List<LogOrder> orders = sqlite.getLogSyncOut();

        if (!orders.isEmpty()) {
            Gson gson = new Gson();
            String jsonSale = gson.toJson(orders, new TypeToken<List<LogOrder>>() {
            }.getType());

            //create params
            RequestParams params = new RequestParams();
            params.put("SaleCode", saleCode);
            params.put("TEST", TEST);
            params.put("data", jsonSale);

            ToHomeRestClient.post("PC_getLogOrder.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                    // The reply body is ignored: any JSON array reply counts as acceptance, and
                    // deleteAllLog is called with no reference to the rows that were sent.
                    sqlite.deleteAllLog();
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray jsonArray) {
                    super.onFailure(statusCode, headers, e, jsonArray);
                    // A status of 200 that reaches a failure callback still finishes with the
                    // success message, but it skips deleteAllLog, so the logs are not deleted on
                    // this path.
                    if (statusCode == 200) {
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    } else {
                        Log.e("sync", alert + " fail 2");
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse,Throwable e ) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    // Same rule as the JSONArray overload: status 200 shows success without
                    // deleting the logs, and any other status shows the error message.
                    if (statusCode == 200) {
                        getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                    } else {
                        Log.e("sync", alert + " fail 3");
                        getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                    }
                }
            });
        }
        else {
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }


}
