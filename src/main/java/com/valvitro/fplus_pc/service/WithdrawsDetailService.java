/*
 * Downloads the withdrawal detail rows for one sale code, with a TEST flag, and stores them in the
 * local SQLite database through the shared handler. The steps are: post the parameters, decode the
 * JSON array with Gson on success, and save it. It then compares the WithdrawsDetail table row
 * count with the COUNT the server sends to choose between the completion and error message.
 * Network and parse failures finish the progress dialog with the error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class WithdrawsDetailService {

    private Activity activity;
    private String alert = " - WithdrawsDetailService";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Server-reported total from the latest successful response, or 0 when it cannot be read.
     */
    private int count = 0;
    
    public WithdrawsDetailService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(ProgressDialogController pdc, String SaleCode, String TEST) {

        RequestParams params = new RequestParams();
        // TEST and SaleCode are sent as form fields.
        params.put("TEST", TEST);
        params.put("SaleCode", SaleCode);
        ToHomeRestClient.post("PC_sendWithdrawsDetail.aspx", params, new CustomJsonHttpResponseHandler(pdc) {

            // Collects this response's records. It stays empty when Gson returns null, so the save
            // never receives null.
            List<Withdraws_Detail> DataList = new ArrayList<>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Withdraws_Detail>>() {
                }.getType();

                List<Withdraws_Detail> list = gson.fromJson(response.toString(), listType);
                if (list != null) {
                    DataList.addAll(list);
                }

                sqLiteDatabaseHandler.addWithdrawsDetailToSQLite(DataList);

                // The first record's COUNT gives the expected total. An empty or null list, or a
                // non-numeric string, throws, and count becomes 0.
                try {
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // The whole WithdrawsDetail table is compared, not just the rows saved here. For
                // example, COUNT "50" with 50 rows passes and 49 rows fails. Zero records against
                // an empty table also pass.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("WithdrawsDetail")) {
                    Log.e("sync", alert);
                    getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }

            }

            // This failure overload handles a JSON error body and logs fail2. The text-body
            // overload below logs fail3, and both end with the same error message.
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
