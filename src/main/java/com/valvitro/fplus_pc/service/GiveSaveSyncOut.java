/*
 * Uploads locally stored GiveSave rows and writes back the status the server returns for each one.
 * getOrder reads the rows selected by getGiveSaveSyncOut("-"), serializes them with Gson as one
 * JSON list and posts it as orderData, together with the TEST value, to PC_getGiveSave.aspx. The
 * server's JSON array reply is parsed back into GiveSave objects, and each one's GIVE_ID and
 * GIVE_STATUS are passed to updateGiveSaveAllSync. Every branch ends the progress dialog: with the
 * success text when nothing is pending or the reply is handled, and with the error text on either
 * failure callback.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.GiveSave;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveSaveSyncOut {
    private String alert = "GiveSaveSyncOut";
    private Activity activity;
    private SQLiteDatabaseHandler sqlite;

    public GiveSaveSyncOut(Activity activity){
        this.activity = activity;
        this.sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }


    /**
     * TEST is passed to the server unchanged; when no rows are pending, no request is made at all.
     */
    public void getOrder(final ProgressDialogController progressDialogController, String TEST) {
        List<GiveSave> orders = sqlite.getGiveSaveSyncOut("-");

        if (!orders.isEmpty())
        {
            Gson gson = new Gson();
            String jsonSale = gson.toJson(orders, new TypeToken<List<GiveSave>>() {
            }.getType());

            //create params
            RequestParams params = new RequestParams();
            params.put("orderData", jsonSale);
            params.put("TEST", TEST);

            Log.e("echo","GIVE-"+jsonSale);

            ToHomeRestClient.post("PC_getGiveSave.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {


                // This list belongs to the anonymous handler created for this one request, so it
                // only ever holds rows from this request's reply.
                List<GiveSave> dataList = new ArrayList<>();

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    Gson gson = new Gson();
                    List<GiveSave> listData = gson.fromJson(response.toString(), new TypeToken<List<GiveSave>>() {
                    }.getType());

                    // If Gson returns null, dataList stays empty, so no rows are updated but the
                    // success message is still shown.
                    if (listData != null) {
                        dataList.addAll(listData);
                    }


                    // Each returned record updates its own row by ID; rows the server leaves out
                    // of its reply are never passed to updateGiveSaveAllSync.
                    for (int i = 0; i <= dataList.size() - 1; i++) {
                        sqlite.updateGiveSaveAllSync(dataList.get(i).getGIVE_ID(), dataList.get(i).getGIVE_STATUS());
                    }
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray jsonArray) {
                    super.onFailure(statusCode, headers, e, jsonArray);
                    Log.e("sync", alert + " fail 2");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    Log.e("sync", alert + " fail 3");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }

            });
        }else {
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
