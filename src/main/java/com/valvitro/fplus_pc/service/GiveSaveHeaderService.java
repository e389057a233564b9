/*
 * Pulls GiveSaveHeader records for an AREA and TEST from the server into SQLite and verifies the
 * local row total. getService posts the two values to the server. The handler stores the parsed
 * records with addGiveSaveHeaderListToSQLite, then compares the first record's COUNT with the
 * number of rows in the GiveSaveHeader table. A success message closes the progress dialog only
 * when the two match. A mismatch or an HTTP failure closes it with an error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.GiveSaveHeader;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class GiveSaveHeaderService
{

    private String alert = " - GiveSaveHeaderService";
    /**
     * The last expected total read from the server. Each successful reply overwrites it.
     */
    private int count =0;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    private Activity activity;

    public GiveSaveHeaderService(Activity activity){
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * The order is AREA, TEST, and both go out as form parameters with those keys.
     */
    public void getService(final ProgressDialogController dpc,String AREA,String TEST)
    {
        RequestParams params = new RequestParams();
        params.put("TEST",TEST);
        params.put("AREA",AREA);
        ToHomeRestClient.post("PC_sendGiveSaveHeader.aspx", params, new CustomJsonHttpResponseHandler(dpc)
        {
            // Per-request list held by the handler instance.
            List<GiveSaveHeader> DataList = new ArrayList<GiveSaveHeader>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray)
            {
                Gson gson = new Gson();
                List<GiveSaveHeader> responeData = gson.fromJson(jsonArray.toString(), new TypeToken<List<GiveSaveHeader>>(){}.getType());

                // A null parse still reaches SQLite as an empty list, and the count check that
                // follows will need an empty table.
                if(responeData != null)
                {
                    DataList.addAll(responeData);
                }

                sqLiteDatabaseHandler.addGiveSaveHeaderListToSQLite(DataList);

                try
                {
                    // COUNT comes only from the first record. Any exception, such as an empty or
                    // null reply or a non-integer value, sets count to 0.
                    count = Integer.parseInt(responeData.get(0).getCOUNT());
                }
                catch (Exception e)
                {
                    count = 0;
                }
                // The check covers the whole GiveSaveHeader table. For example, COUNT "4" with 4
                // rows in the table finishes as success, while 6 rows falls to the error branch.
                if( count == sqLiteDatabaseHandler.countAllDataInTable("GiveSaveHeader"))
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
                // Failure with a JSON array body. The next overload takes a plain-text body, and
                // both finish with the same error text.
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
