/*
 * Downloads the collect records of one area from the server, stores them in SQLite and checks the
 * stored total against the count the server reports. getService posts the area code and the api
 * pass. The anonymous handler then parses the JSON array with Gson, inserts the rows and compares
 * counts. It finishes the caller's progress dialog with the service message on a match and the
 * error message otherwise.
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

public class CollectService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - CollectService";
    /**
     * Expected row total from the latest response; it is a field so the anonymous handler can
     * assign it, and it falls back to 0 when the value cannot be read.
     */
    private int count = 0;
    public CollectService(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * The post is asynchronous and the method returns at once; the outcome reaches the caller only
     * through progressDialogController, which each callback finishes.
     */
    public void getService(final ProgressDialogController progressDialogController, String AREA_CODE, String api_pass) {
        RequestParams params = new RequestParams();

        params.put("AREA", AREA_CODE);
        params.put("TEST", api_pass);

        ToHomeRestClient.post("PC_sendCollect.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            // A new handler is built per call, so this buffer starts empty for every request.
            List<CollectSave> DataList = new ArrayList<CollectSave>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<CollectSave> multiple = gson.fromJson(response.toString(), new TypeToken<List<CollectSave>>()
                {}.getType());

                // Guards addAll against a null result from Gson; the list then stays empty and an
                // empty list is stored.
                if (multiple != null) {
                    DataList.addAll(multiple);
                }

                // Rows are inserted before the count check, so they remain in the table even when
                // the check fails.
                sqLiteDatabaseHandler.addCollectSaveListToSQLite(DataList);

                // the server reports the expected row count in the first record
                try {
                    // An empty array (get(0) throws), a null list or a non-numeric COUNT all land
                    // in the catch and give 0.
                    count = Integer.parseInt(multiple.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Compares against the whole CollectSave table, not just this response; e.g. COUNT
                // "120" with 120 rows in the table succeeds, 118 rows takes the error branch, and
                // an empty response (count 0) succeeds only if the table is empty.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("CollectSave")) {
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray response) {
                super.onFailure(statusCode, headers, e, response);
                Log.e("sync", alert + " fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                // Covers responses whose body is plain text rather than JSON; both failure paths
                // end the dialog with the same error message and differ only in the log tag.
                super.onFailure(statusCode, headers, response, e);
                Log.e("sync", alert + " fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
