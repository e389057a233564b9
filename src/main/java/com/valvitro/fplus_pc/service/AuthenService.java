/*
 * Logs a user in by posting the entered ID and password as the form fields Admin_ID and
 * Admin_PASSWORD to PC_Authen.aspx, then reading the JSON array reply with Gson. If the reply is a
 * single row whose status is "success", the row's sales fields go into the SessionManager
 * singleton, FragmentController is started and the calling activity is closed. Any other reply, or
 * a failed request, only ends the progress dialog with a message. The constructor's Activity is
 * kept so it can launch the next screen and then finish itself.
 */
package com.valvitro.fplus_pc.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.valvitro.fplus_pc.FragmentController;
import com.valvitro.fplus_pc.pojo.Authen;
import com.valvitro.fplus_pc.util.ProgressDialogController;
import com.valvitro.fplus_pc.util.SessionManager;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class AuthenService {

    private Activity activity;
    private Context applicationContext;

    public AuthenService(Activity activity) {
        this.activity = activity;
        // The application context, not the activity, is handed to the session singleton and the
        // Intent, so neither holds the login activity that is finished on success.
        this.applicationContext = this.activity.getApplicationContext();
    }

    /**
     * Returns at once, and the outcome arrives later through the callbacks below. Each of their
     * paths ends the progress dialog, with a toast on success and a message otherwise.
     */
    public void getAuthen(final ProgressDialogController progressDialogController, final String username, final String password){
        RequestParams requestParams = new RequestParams();
        requestParams.put("Admin_ID",username);
        requestParams.put("Admin_PASSWORD",password);

        ToHomeRestClient.post("PC_Authen.aspx",requestParams, new CustomJsonHttpResponseHandler(progressDialogController) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                /*conver json to java object */
                Gson gson = new Gson();
                java.lang.reflect.Type listType = new TypeToken<List<Authen>>() {
                }.getType();
                List<Authen> list = gson.fromJson(response.toString(),listType);
                // Only exactly one row counts as an answer. An empty array or several rows take
                // the outer else branch and its contact-admin message.
                if(list.size() == 1){
                    Authen authen = list.get(0);
                    if(authen.getStatus().equals("success")){
                        /*Session */
                        SessionManager sessionManager = SessionManager.getInstance(applicationContext);
                        // The full name is the given name, a space, then the surname. For example,
                        // SALE_NAME "A" and SALE_SNAME "B" give "A B", which is appended to the
                        // welcome toast.
                        String fullname = authen.getSALE_NAME()+" "+authen.getSALE_SNAME();
                        // Stores the entered username and password together with the row's sales
                        // code, payer, name, surname, zone, area and stock.
                        sessionManager.createLoginSession(username,password,
                                authen.getSALECODE(),authen.getSALE_PAYER(),authen.getSALE_NAME(),authen.getSALE_SNAME(),
                                authen.getSALE_ZONE(),authen.getSALE_AREA(),authen.getSALE_STOCK());

                        /*change Activity */
                        Intent intent = new Intent(applicationContext, FragmentController.class);
                        activity.startActivity(intent);
                        getProgressDialogController().finishMyProcessWithService_Toast("ยินดีต้อนรับ "+fullname);

                        Log.e("sync","AuthenService");
                        // Finishing after FragmentController has been started removes the login
                        // screen from the back stack.
                        activity.finish();
                    }else{
                        String failMSG = "ข้อมูลผู้ใช้งานไม่ถูกต้อง กรุณากรอกชื่อผู้ใช้งานหรือรหัสผ่านใหม่อีกครั้ง";
                        getProgressDialogController().finishMyProcessWithService(failMSG);
                    }
                }else{
                    /*'fail' */
                    String failMSG = "มีปัญหาการเข้าสู่ระบบ กรุณาติดต่อแอดมิน";
                    getProgressDialogController().finishMyProcessWithService(failMSG);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // Both failure overloads end the dialog with the same sync-problem message. This
                // one covers error bodies that parsed as a JSON array, and the next covers bodies
                // received as plain text.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("AuthenService","fail");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("AuthenService","fail");
                getProgressDialogController().finishMyProcessWithError("พบปัญหาซิงค์ข้อมูล กรุณาติดต่อแอดมิน");
            }
        });

    }
}
