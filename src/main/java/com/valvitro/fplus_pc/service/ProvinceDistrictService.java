/*
 * Fetches the province and district rows for one area from the server, saves them to SQLite and
 * closes the progress dialog with a result. getService only sends the POST. Later the handler
 * parses the JSON array with Gson, stores the rows, and compares the count the server reports with
 * the rows now in the ProvinceDistrict table to choose success or error.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.ProvinceDistrict;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

//ดึงข้อมูลจังหวัดอำเภอ
public class ProvinceDistrictService {
    private Activity activity;
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private String alert = " - ProvinceDistrictService";
    /**
     * Written by the response handler, so it holds the last count parsed for this instance; it is
     * 0 until a response arrives or when parsing fails.
     */
    private int count = 0;

    public ProvinceDistrictService(Activity mainAC) {
        activity = mainAC;
        sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(activity);
    }

    public void getService(ProgressDialogController progressDialogController,String area) {
        RequestParams params = new RequestParams();
        params.put("AREA",area);

        // The request is asynchronous: the callbacks below run after it completes, and they, not
        // this method, close the dialog.
        ToHomeRestClient.post("PC_sendProvince2.aspx", params, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<ProvinceDistrict> provinceDistrictList = new ArrayList<>();
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();

                List<ProvinceDistrict> list = gson.fromJson(response.toString(), new TypeToken<List<ProvinceDistrict>>() {
                }.getType());

                if(list !=null) provinceDistrictList.addAll(list);

                // Rows are saved before the count check, so they stay stored even when the check
                // then reports an error.
                sqLiteDatabaseHandler.addProvinceDistrictToSQLite(provinceDistrictList);
                try {
                    // The expected total comes from COUNT of the first record only; a null or
                    // empty list or a non-numeric value throws, and count ends at 0.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Example: COUNT "120" with 120 rows in the table reports success, and 119 rows
                // reports an error.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("ProvinceDistrict")) {
                    Log.e("sync", alert);
                    this.getProgressDialogController().finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The fail2 and fail3 log tags show which failure overload ran.
                Log.e("sync", alert + " fail2");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                this.getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });
    }
}
