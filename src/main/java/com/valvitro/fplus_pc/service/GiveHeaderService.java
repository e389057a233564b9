/*
 * Pulls GiveHeader records from the server into SQLite and checks that the local table holds the
 * row count the server reports. getService posts an empty parameter set. On success the handler
 * stores the records, reads COUNT from the first record and compares it with the total rows in the
 * GiveHeader table. Equal counts finish the progress dialog with a success message. A mismatch or
 * a network failure finishes it with an error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.GiveHeader;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveHeaderService
{

    private String alert = " - GiveHeaderService";
    /**
     * Expected row count from the last successful reply. It is a field, so each call overwrites
     * it.
     */
    private int count =0;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;

    public GiveHeaderService(Activity activity){
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    public void getService(final ProgressDialogController dpc)
    {
        // No AREA or TEST is sent, unlike the other Give services.
        RequestParams params = new RequestParams();
        ToHomeRestClient.post("PC_sendGiveHeader.aspx", params, new CustomJsonHttpResponseHandler(dpc)
        {
            List<GiveHeader> dataList = new ArrayList<GiveHeader>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray)
            {
                Gson gson = new Gson();
                List<GiveHeader> responeData = gson.fromJson(jsonArray.toString(), new TypeToken<List<GiveHeader>>(){}.getType());

                // A null parse result adds nothing, so an empty list is handed to SQLite.
                if(responeData != null)
                {
                    dataList.addAll(responeData);
                }

                sqLiteDatabaseHandler.addGiveHeaderListToSQLite(dataList);

                try
                {
                    // Only the first record's COUNT is read and taken as the expected total. If
                    // the list is null or empty, or COUNT is not an integer, the catch sets count
                    // to 0, and the check below then passes only when the table holds no rows.
                    count = Integer.parseInt(responeData.get(0).getCOUNT());
                }
                catch (Exception e)
                {
                    count = 0;
                }
                // Compares against the whole table after the insert. For example, COUNT "12"
                // passes only if GiveHeader now holds exactly 12 rows, whatever it held before.
                if( count == sqLiteDatabaseHandler.countAllDataInTable("GiveHeader"))
                {
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");

                }
                else
                {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
            {
                // Failure with a JSON array body. The next overload handles a plain-text body, and
                // both end with the same admin-contact error.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert+" fail2");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert+" fail3");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }

}
