/*
 * Fetches CollectGetValues rows by posting an empty form to PC_sendCollectGetValues.aspx, converts
 * the JSON array with Gson and inserts the rows into SQLite. It then verifies the sync by
 * comparing the COUNT carried in the first row with the row total of the CollectGetValues table.
 * The progress dialog closes with a done message on a match and with an error on a mismatch or on
 * a failed request.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.CollectGetValues;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class CollectGetValuesService {

    /**
     * Updated by the success callback with the expected total from the reply, or 0 when that
     * cannot be read.
     */
    private int count = 0;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;
    private String alert = " - CollectGetValuesService";

    public CollectGetValuesService(Activity activity){
        this.activity = activity;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(final ProgressDialogController progressDialogController){
        ToHomeRestClient.post("PC_sendCollectGetValues.aspx",new RequestParams(), new CustomJsonHttpResponseHandler(progressDialogController) {

            // Begins empty for each request. Rows are added only when Gson returns a non-null
            // list.
            List<CollectGetValues> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                java.lang.reflect.Type listType = new TypeToken<List<CollectGetValues>>(){}.getType();
                List<CollectGetValues> list = gson.fromJson(response.toString(), listType);

                if(list != null){
                    DataList.addAll(list);
                }

                /*insert to sqlite*/
                sqLiteDatabaseHandler.addCollectGetValuesSQLite(DataList);
                try {
                    // The catch covers a null or empty list and a COUNT that is not a number,
                    // setting the total to 0.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                }catch(Exception ex){
                    count = 0;
                }
                // For example, a first row with COUNT "15" and 15 table rows reports success,
                // while 14 rows reports an error. An empty reply passes only if the table is
                // empty.
                if(count == sqLiteDatabaseHandler.countAllDataInTable("CollectGetValues")) {
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                }else{
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            // Both failure overloads log a distinct suffix (fail2 for JSON bodies, fail3 for text
            // bodies) and end the dialog with the same error message.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }

}
