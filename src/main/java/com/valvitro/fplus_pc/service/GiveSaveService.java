/*
 * Pulls GiveSave records for an AREA and TEST from the server into SQLite and then checks the
 * table against the count the server sends. getService posts the two values. The handler stores
 * the parsed list with addGiveSaveListToSQLite and compares the first record's COUNT with the row
 * total of the GiveSave table. It closes the progress dialog with a success message on a match,
 * and with an error message on a mismatch or HTTP failure.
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

public class GiveSaveService
{

    private String alert = " - GiveSaveService";
    /**
     * Expected total from the latest reply. It is a field, so it carries over between calls on the
     * same instance.
     */
    private int count =0;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;

    public GiveSaveService(Activity activity){
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * Takes AREA before TEST and sends them under those keys.
     */
    public void getService(final ProgressDialogController dpc,String AREA,String TEST)
    {
        RequestParams params = new RequestParams();
        params.put("TEST",TEST);
        params.put("AREA",AREA);
        ToHomeRestClient.post("PC_sendGiveSave.aspx", params, new CustomJsonHttpResponseHandler(dpc)
        {
            // Collects this request's records inside the handler.
            List<GiveSave> DataList = new ArrayList<GiveSave>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray)
            {
                Gson gson = new Gson();
                List<GiveSave> responeData = gson.fromJson(jsonArray.toString(), new TypeToken<List<GiveSave>>(){}.getType());

                // If Gson returns null, nothing is added and an empty list is still written.
                if(responeData != null)
                {
                    DataList.addAll(responeData);
                }

                sqLiteDatabaseHandler.addGiveSaveListToSQLite(DataList);

                try
                {
                    // A null or empty list, or a COUNT that will not parse as an int, lands in the
                    // catch and sets count to 0.
                    count = Integer.parseInt(responeData.get(0).getCOUNT());
                }
                catch (Exception e)
                {
                    count = 0;
                }
                // The table total includes rows stored before this call. For example, COUNT "20"
                // passes only when GiveSave holds exactly 20 rows after the insert.
                if( count == sqLiteDatabaseHandler.countAllDataInTable("GiveSave"))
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
                // Failure with a JSON array body. The overload below covers a plain-text body, and
                // both end the dialog with the same error.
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
