/*
 * Uploads the collect records of an area that are waiting to be sent and marks the ones the server
 * echoes back as synced. getOrder reads the pending rows from SQLite and serialises them with Gson
 * into one form field. It posts that field and, on success, calls updateCollectAllSync for each
 * Col_ID in the response. When the pending list is empty no request is made and the dialog is
 * finished at once with the service message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.CollectSave;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class CollectSyncOut {
    private Activity activity;
    private String alert = "CollectSyncOut";
    // database
    private SQLiteDatabaseHandler sqlite;

    public CollectSyncOut(Activity activity) {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }
    /**
     * area only selects which local rows are read; test is sent as the TEST field, and unlike the
     * download services no area is posted.
     */
    public void getOrder(final ProgressDialogController progressDialogController, String test,  String area) {

        // collect records of the area that still have to be sent
        List<CollectSave> listOrderSyncOut = sqlite.getCollectSaveSync(area);
        // an empty list means nothing is pending
        if (!listOrderSyncOut.isEmpty()) {
            // The whole list travels as one JSON array string under orderData, so all pending rows
            // go in a single request.
            String orderData = new Gson().toJson(listOrderSyncOut,
                    new TypeToken<List<CollectSave>>() {
                    }.getType());
            RequestParams params = new RequestParams();
            // put orderData to params
            params.put("orderData", orderData);
            params.put("TEST", test);

            Log.e("echo", orderData);

            ToHomeRestClient.post("PC_getCollect.aspx", params, new CustomJsonHttpResponseHandler(
                    progressDialogController) {

                List<CollectSave> DataList = new ArrayList<CollectSave>();
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    /*
                     * The server answers with the records it accepted; each of them
                     * is marked as synced in SQLite one by one
                     */
                    Gson gson = new Gson();
                    List<CollectSave> multiple = gson.fromJson(response.toString(),
                            new TypeToken<List<CollectSave>>() {
                            }.getType());

                    if (multiple != null) {
                        DataList.addAll(multiple);
                    }

                    // Last valid index: 3 returned rows give 2 and the loop visits 0, 1 and 2; an
                    // empty or null response gives -1 and no row is updated.
                    int count = DataList.size() - 1;

                    for (int i = 0; i <= count; i++) {

                        // Only rows the server returns are marked; any row it leaves out is not
                        // updated here.
                        sqlite.updateCollectAllSync(DataList.get(i).getCol_ID());
                    }
                    // The service message is shown even when the server returned an empty array
                    // and nothing was marked.
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray response) {
                    // No update runs on either failure path, so every local row stays as it was
                    // before the call.
                    super.onFailure(statusCode, headers, e, response);
                    Log.e("sync", alert + " fail 2");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                    super.onFailure(statusCode, headers, response, e);
                    Log.e("sync", alert + " fail 3");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }
            });
        } else {
            // No handler exists on this path, so the dialog is finished through the parameter
            // directly.
            progressDialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }
}
