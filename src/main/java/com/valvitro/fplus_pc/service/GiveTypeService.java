/*
 * Downloads the GiveType list from PC_sendGiveType.aspx, stores it in SQLite and checks that the
 * table now holds as many rows as the server says it should. getService posts an empty parameter
 * set. On success the reply is parsed with Gson and handed to addGiveTypeSQLite, and the COUNT
 * field of the first record is compared with countAllDataInTable("GiveType"). A match ends the
 * progress dialog with the success message; a mismatch, or either failure callback, ends it with
 * the error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.GiveType;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveTypeService {
    private String alert = " - GiveTypeService";
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Expected row count from the latest reply; it is kept on the service instance and overwritten
     * by every response.
     */
    private int count =0;
    public GiveTypeService(Activity activity) {
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }


    public void getService(final ProgressDialogController progressDialogController) {
        RequestParams params = new RequestParams();
        ToHomeRestClient.post("PC_sendGiveType.aspx", params,new CustomJsonHttpResponseHandler(progressDialogController) {

            List<GiveType> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                List<GiveType> listData =gson.fromJson(response.toString(), new TypeToken<List<GiveType>>(){}.getType());

                if (listData != null) {
                    DataList.addAll(listData);
                }

                // The insert happens before the count check, so the check sees these rows plus
                // whatever the table already held.
                sqLiteDatabaseHandler.addGiveTypeSQLite(DataList);

                // the first record carries the expected total row count
                try {
                    // Example: three records each carrying COUNT "3" give count 3, and success
                    // then needs exactly three GiveType rows. A null or empty list, or a
                    // non-numeric COUNT, throws here and falls back to 0, so success then requires
                    // an empty table.
                    count = Integer.parseInt(listData.get(0).getCOUNT());
                }catch (Exception e){
                    count = 0;
                }

                if (count == sqLiteDatabaseHandler.countAllDataInTable("GiveType")) {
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
