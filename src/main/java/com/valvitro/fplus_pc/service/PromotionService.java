/*
 * Downloads promotions into the Promotion table of the local SQLite database. The request carries
 * only the TEST flag. The handler parses the response with Gson, stores the rows through the
 * shared database handler, and compares the total reported in the first row with the table's row
 * count. Equal counts close the dialog with success; otherwise, and on either network failure, it
 * closes with an error message.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.pojo.Promotion;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.ProgressDialogController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class PromotionService {

    private Activity activity;
    private String alert = " - PromotionService";
    private SQLiteDatabaseHandler sqLiteDatabaseHandler;
    /**
     * Overwritten on every successful response with the total the server claims.
     */
    private int count = 0;

    public PromotionService(Activity activity) {
        this.activity = activity;
        this.sqLiteDatabaseHandler = SQLiteDatabaseHandler.getInstance(this.activity);
    }

    /**
     * Asynchronous; results only reach the caller through the controller's finish methods.
     */
    public void getService(final ProgressDialogController progressDialogController, String test) {
        RequestParams rp = new RequestParams();
        // TEST is the only field sent; no area filter is applied.
        rp.put("TEST", test);

        ToHomeRestClient.post("PC_sendPromotion.aspx", rp, new CustomJsonHttpResponseHandler(progressDialogController) {
            List<Promotion> DataList = new ArrayList<Promotion>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                Gson gson = new Gson();
                // Preserves List<Promotion> at runtime so Gson creates Promotion instances.
                java.lang.reflect.Type type = new TypeToken<List<Promotion>>() {
                }.getType();
                List<Promotion> list = gson.fromJson(response.toString(), type);

                // Avoids passing null into addAll when parsing yields no list.
                if (list != null) {
                    DataList.addAll(list);
                }

                sqLiteDatabaseHandler.addPromotionToSQLite(DataList); //ใส่ข้อมูลลง sqlite

                //อีกทีเป็นการนับว่า มีจำนวนข้อมูลตามจำนวนที่ควรจะจริง หรือไม่ มากกว่าไม่ว่า ถามแบบนี้กันของจถ้าไม่มีจะได้รู้ว่ามีปัญหาน่ะ
                try {
                    // Uses the first promotion's COUNT. For example, "8" gives 8, while an empty
                    // array throws and gives 0.
                    count = Integer.parseInt(list.get(0).getCOUNT());
                } catch (Exception e) {
                    count = 0;
                }

                // Counts the whole Promotion table. For example, 8 reported and 8 stored passes,
                // and 7 stored fails.
                if (count == sqLiteDatabaseHandler.countAllDataInTable("Promotion")) {
                    Log.e("sync", alert);
                    progressDialogController.finishMyProcessWithService("ซิงค์ข้อมูลเรียบร้อย");
                } else {
                    Log.e("sync", alert + " ข้อมูลไม่ครบ");
                    progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Delegates to the parent first, then logs and shows the error message.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("sync", alert + " fail2");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Same handling for an error body received as plain text.
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("sync", alert + " fail3");
                progressDialogController.finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

        });
    }
}
