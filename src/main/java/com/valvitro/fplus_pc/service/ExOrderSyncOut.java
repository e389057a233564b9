/*
 * Downloads nothing; it uploads every ExOrderSync row that the shared SQLiteDatabaseHandler
 * returns, then marks as synced the records the server sends back. getOrder serializes the rows
 * into one JSON string and posts it with AREA and TEST. The asynchronous handler updates SQLite by
 * ExNO and then closes the progress dialog. When there is nothing to send, the dialog is closed at
 * once with no request made. Each outcome ends in one finish call on the controller, with either a
 * success or an error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.ExOrderSync;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class ExOrderSyncOut
{
    private SQLiteDatabaseHandler sqlite;

    private Activity activity;
    /**
     * Prefix for the failure log lines written under the "sync" tag.
     */
    private String alert = "ExOrderSyncOut";

    public ExOrderSyncOut(Activity activity)
    {
        this.activity = activity;
        sqlite = SQLiteDatabaseHandler.getInstance(activity);
    }

    /**
     * Parameters come as TEST then AREA, the reverse of the Give services' getService(dpc, AREA,
     * TEST), so callers must pass them in this order.
     */
    public void getOrder(final ProgressDialogController dpc,String TEST,String AREA)
    {

        List<ExOrderSync> exOrderSyncList = sqlite.getAllExOrderSync();

        // With an empty local list no request is sent and the dialog finishes with the success
        // message.
        if(!exOrderSyncList.isEmpty())
        {

            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson writes the list as a JSON
            // array of ExOrderSync objects.
            String orderDataJson = gson.toJson(exOrderSyncList, new TypeToken<List<ExOrderSync>>(){}.getType());
            RequestParams params = new RequestParams();
            params.put("orderData", orderDataJson);
            params.put("AREA",AREA);
            params.put("TEST",TEST);
            Log.e("echo",orderDataJson);
            ToHomeRestClient.post("PC_getExOrder.aspx", params, new CustomJsonHttpResponseHandler(dpc)
            {

                // Lives in this handler instance and collects the server's records for this one
                // request.
                List<ExOrderSync> dataList = new ArrayList<ExOrderSync>();

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray)
                {
                    Gson gson = new Gson();
                    // The reply is read back as ExOrderSync records, and only their ExNO is used
                    // below.
                    List<ExOrderSync> responeData = gson.fromJson(jsonArray.toString(), new TypeToken<List<ExOrderSync>>(){}.getType());
                    if(responeData != null)
                    {
                        dataList.addAll(responeData);
                    }

                    // Each returned ExNO is passed to updateExOrderAllSync. Local rows the server
                    // leaves out of its reply are not updated here.
                    for (int j = 0; j <= dataList.size()-1; j++)
                    {
                        sqlite.updateExOrderAllSync(dataList.get(j).getExNO());
                    }
                    getProgressDialogController().finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
                {
                    // Covers a failure with a JSON array body. The overload below covers a
                    // plain-text body, and both finish with the same retry error.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    Log.e("sync", alert+" fail 2");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    Log.e("sync", alert+" fail 3");
                    getProgressDialogController().finishMyProcessWithError("มีความผิดพลาดขณะส่งข้อมูล กรุณาลองอีกครั้ง");
                }
            });

        }
        else
        {
            dpc.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
        }
    }

}
