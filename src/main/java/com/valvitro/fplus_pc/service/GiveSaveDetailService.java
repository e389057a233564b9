/*
 * Pulls GiveSaveDetail records for an AREA and TEST from the server into SQLite, then checks the
 * result against a server-reported count. getService posts the two values. The handler parses the
 * JSON array, passes the records to addGiveSaveDetailListToSQLite and compares the first record's
 * COUNT with the total rows now in the GiveSaveDetail table. A match closes the progress dialog
 * with a success message. A mismatch or any HTTP failure closes it with an error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.GiveSaveDetail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveSaveDetailService
{

    private String alert = " - GiveSaveDetailService";
    /**
     * Holds the expected total from the most recent reply and is reused across calls on this
     * instance.
     */
    private int count =0;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;

    public GiveSaveDetailService(Activity activity){
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * Arguments arrive as AREA, TEST and are sent under those same keys.
     */
    public void getService(final ProgressDialogController dpc,String AREA,String TEST)
    {
        RequestParams params = new RequestParams();
        params.put("TEST",TEST);
        params.put("AREA",AREA);
        ToHomeRestClient.post("PC_sendGiveSaveDetail.aspx", params, new CustomJsonHttpResponseHandler(dpc)
        {
            // Belongs to the anonymous handler, so each request collects into its own list.
            List<GiveSaveDetail> DataList = new ArrayList<GiveSaveDetail>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray)
            {
                Gson gson = new Gson();
                List<GiveSaveDetail> responeData = gson.fromJson(jsonArray.toString(), new TypeToken<List<GiveSaveDetail>>(){}.getType());

                // On a null parse, the empty list still goes to SQLite and the count check still
                // runs.
                if(responeData != null)
                {
                    DataList.addAll(responeData);
                }

                sqLiteDatabaseHandler.addGiveSaveDetailListToSQLite(DataList);

                try
                {
                    // A null or empty reply, or a non-numeric COUNT, throws here and leaves count
                    // at 0, so success then needs an empty GiveSaveDetail table.
                    count = Integer.parseInt(responeData.get(0).getCOUNT());
                }
                catch (Exception e)
                {
                    count = 0;
                }
                // Counts every row in the table, not just this batch. For example, a reply of 8
                // records with COUNT "8" fails if the table ends up with 10 rows.
                if( count == sqLiteDatabaseHandler.countAllDataInTable("GiveSaveDetail"))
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
                // JSON-array failure. The overload below handles a text body, and both report the
                // same admin-contact error.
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
