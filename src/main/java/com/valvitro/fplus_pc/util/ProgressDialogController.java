/*
 * Shows a modal, non-cancelable progress dialog while a known number of service calls run and
 * closes it after the last one reports back. Each finish call lowers the counter. At zero the
 * dialog is dismissed and one follow-up runs: a stored error alert first, then logout and closing
 * a given activity, then an optional alert or toast. show() has to run before the counter reaches
 * zero, because the finish methods dismiss the dialog field.
 */
package com.valvitro.fplus_pc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class ProgressDialogController {

    private Context context;
    private CharSequence title;
    private CharSequence message;
    private ProgressDialog progressDialog;
    /**
     * Number of finish calls still expected; only the call that brings it exactly to zero
     * dismisses the dialog.
     */
    private int processServiceCounter;
    private String defaltErrorMessage ="";
    private String errorMessage = defaltErrorMessage;
    private Activity activityThatNeedToBeFinished;
    private static String TotalAlert;
    public ProgressDialogController(Context context, CharSequence title,
                                    CharSequence message, int processServiceCounter)
    {
        this.context = context;
        this.title = title;
        this.message = message;
        this.processServiceCounter = processServiceCounter;
    }
    public ProgressDialogController(Context context, CharSequence title,
                                    CharSequence message, int processServiceCounter,
                                    Activity activityThatNeedToBeFinished)
    {
        this.context = context;
        this.title = title;
        this.message = message;
        this.processServiceCounter = processServiceCounter;
        this.activityThatNeedToBeFinished = activityThatNeedToBeFinished;
    }

    public void show()
    {
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setTitle(this.title);
        progressDialog.setMessage(this.message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog is neither cancelable nor closed by touching outside it, so only the finish
        // methods can close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void finishMyProcessWithService(String alertTextIfStillHaveError)
    {
        processServiceCounter--;
        if(processServiceCounter == 0)
        {
            progressDialog.dismiss();
            // A non-blank errorMessage takes priority. Since finishMyProcessWithError stores it
            // and nothing clears it, a later finish that brings the counter to zero still shows
            // that error.
            if(this.errorMessage!=null && this.errorMessage.trim().length()!=0)
                AlertDialogSync(this.errorMessage);
            else if(activityThatNeedToBeFinished!=null)
            {
                SessionManager.getInstance(context).logoutUser();
                activityThatNeedToBeFinished.finish();
            } else if(alertTextIfStillHaveError.trim().length()!=0){
                AlertDialogSync(alertTextIfStillHaveError);
            }

        }
    }
    /**
     * Same sequence as finishMyProcessWithService, except the final message appears as a long
     * toast rather than a dialog.
     */
    public void finishMyProcessWithService_Toast(String alertTextIfStillHaveError)
    {
        processServiceCounter--;
        if(processServiceCounter == 0)
        {
            progressDialog.dismiss();
            if(this.errorMessage!=null && this.errorMessage.trim().length()!=0)
                AlertDialogSync(this.errorMessage);
            else if(activityThatNeedToBeFinished!=null)
            {
                SessionManager.getInstance(context).logoutUser();
                activityThatNeedToBeFinished.finish();
            } else if(alertTextIfStillHaveError.trim().length()!=0){
                Toast.makeText(context,alertTextIfStillHaveError,Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Records the error and counts this call as finished. The error alert appears once the counter
     * reaches zero, not at once.
     */
    public void finishMyProcessWithError(String message)
    {
        this.errorMessage = message;
        finishMyProcessWithService(message);
    }

    /**
     * Dismisses at once without touching the counter, so later finish calls can still lower it and
     * reach zero.
     */
    public void finishAllMyProcessWithError(String message)
    {
        progressDialog.dismiss();
        AlertDialogSync(message);
    }
    private void AlertDialogSync(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

}
