/*
 * Drives the sync screen: one button pulls all server data into the local SQLite store after
 * wiping it, the other pushes locally pending orders, collections, ex-orders, give-save rows and a
 * log to the server. Each button checks connectivity on click, asks for confirmation in a dialog,
 * and only inside the confirm callback counts pending rows through SQLiteDatabaseHandler to decide
 * whether to go on. onCreateView copies the sale code, area, zone and stock from SessionManager
 * into static fields, and the sync-in path passes them to syncAllDataMethod. Every sync path
 * builds one ProgressDialogController and hands that same instance to each call it starts, with a
 * step count that matches how many calls receive it.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.service.CollectChangeValuesService;
import com.valvitro.fplus_pc.service.CollectDetailService;
import com.valvitro.fplus_pc.service.CollectGetValuesService;
import com.valvitro.fplus_pc.service.CollectService;
import com.valvitro.fplus_pc.service.CollectSyncOut;
import com.valvitro.fplus_pc.service.ExDetailService;
import com.valvitro.fplus_pc.service.ExOrderService;
import com.valvitro.fplus_pc.service.ExOrderSyncOut;
import com.valvitro.fplus_pc.service.GiveHeaderService;
import com.valvitro.fplus_pc.service.GiveSaveDetailService;
import com.valvitro.fplus_pc.service.GiveSaveHeaderService;
import com.valvitro.fplus_pc.service.GiveSaveService;
import com.valvitro.fplus_pc.service.GiveSaveSyncOut;
import com.valvitro.fplus_pc.service.GiveTypeService;
import com.valvitro.fplus_pc.service.LogSyncOut;
import com.valvitro.fplus_pc.service.MTSyncInService;
import com.valvitro.fplus_pc.service.OrderDetailService;
import com.valvitro.fplus_pc.service.OrderService;
import com.valvitro.fplus_pc.service.OrderSyncOut;
import com.valvitro.fplus_pc.service.ProductService;
import com.valvitro.fplus_pc.service.PromotionService;
import com.valvitro.fplus_pc.service.ProvinceDistrictService;
import com.valvitro.fplus_pc.service.SKUService;
import com.valvitro.fplus_pc.service.StockService;
import com.valvitro.fplus_pc.service.Transfer_StatusService;
import com.valvitro.fplus_pc.service.UnitService;
import com.valvitro.fplus_pc.service.UpdateWDStock;
import com.valvitro.fplus_pc.service.WithdrawsDestinationService;
import com.valvitro.fplus_pc.service.WithdrawsDetailService;
import com.valvitro.fplus_pc.service.WithdrawsService;
import com.valvitro.fplus_pc.service.WithdrawsSyncOutService;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.InternetConnectionDetector;
import com.valvitro.fplus_pc.util.ProgressDialogController;
import com.valvitro.fplus_pc.util.SessionManager;

import java.util.Locale;

public class SyncFragment extends Fragment
{

    private static Context applicationContext;
    private static Activity activity;
    SQLiteDatabase db = null;
    /**
     * Passed unchanged to every service call in this class that takes it, so changing this one
     * public static value changes what all sync-in, sync-out and withdraws calls receive; its
     * meaning is set by those services.
     */
    public static String TEST = "0";


    private SQLiteDatabaseHandler sqlite;
    private InternetConnectionDetector internetConnectionDetector;
    private Button btn_syncIn, btn_syncOut;
    private Boolean isInternetPresent = false;

    /**
     * Session values copied in onCreateView; being static, they are shared by every instance of
     * this fragment and hold whatever the most recently created view read.
     */
    private static String saleCode;
    private static String deviceID = "000000000000000";
    private static String area;
    private static String zone;
    private static String stock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_sync, container, false);

        applicationContext = this.getActivity().getApplicationContext();
        sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
        internetConnectionDetector = new InternetConnectionDetector(applicationContext);

        // Read once per view creation, so a session change made after this point is not seen by
        // the sync-in button until the view is created again.
        saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
        area = SessionManager.getInstance(applicationContext).getSALE_AREA();
        zone = SessionManager.getInstance(applicationContext).getSALE_ZONE();
        stock = SessionManager.getInstance(applicationContext).getSALE_STOCK();

        btn_syncIn = (Button) rootView.findViewById(R.id.btn_syncIn);
        btn_syncIn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Connectivity is rechecked on every click rather than reused from an earlier
                // check.
                isInternetPresent = internetConnectionDetector.isConnectingToInternet();
                // These locals shadow the static fields of the same names and are final so the
                // dialog callbacks below can capture them.
                final Activity activity = getActivity();
                final Context applicationContext = activity.getApplicationContext();

                if (isInternetPresent)
                {
                    AlertDialog.Builder dialogA = new AlertDialog.Builder(getActivity());
                    dialogA.setMessage("ยืนยันการนำเข้าข้อมูลจากระบบเข้าสู่เครื่อง");
                    dialogA.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Counted inside the confirm callback, so rows saved while the dialog
                            // was open are still caught.
                            int OrderCount = sqlite.getOrderNoSyncCount();
                            int WithdrawsCount = sqlite.getWithdrawsSyncNoCount();
                            int ExOrderCount = sqlite.getExOrderSyncNoCount();
                            int CollectCount = sqlite.getCollectSyncNoCount();
                            int GiveCount = sqlite.getGiveSaveSyncNoCount();

                            // Logged on every confirm, whether or not sync-in goes ahead, so all
                            // five counts can be seen in logcat.
                            Log.e("echo", "OrderCount : " + String.valueOf(OrderCount) +
                                    " / WithdrawsCount : " + String.valueOf(WithdrawsCount) +
                                    " / ExOrderCount : " + String.valueOf(ExOrderCount) +
                                    " / CollectCount : " + String.valueOf(CollectCount) +
                                    " / GiveCount : " + String.valueOf(GiveCount));

                            // Sync-in goes ahead only when no order, withdraws, ex-order, collect
                            // or give rows are waiting to be sent. deleteAllData below clears the
                            // local tables, so any row not yet sent would be lost.
                            if (OrderCount == 0 && WithdrawsCount == 0 && CollectCount == 0 && ExOrderCount == 0 && GiveCount == 0)
                            {
                                // Clearing must run before the download calls are started; if it
                                // ran after them, freshly fetched rows would be removed.
                                sqlite.deleteAllData();
                                // Uses the session values captured in onCreateView, not the ones
                                // SessionManager holds at click time.
                                SyncFragment.syncAllDataMethod(activity, saleCode, deviceID, area, zone, stock);
                            }
                            else if(OrderCount > 0)
                            {
                                Toast.makeText(applicationContext, "มีรายการขายยังไมได้ Sync กรุณา ส่งรายการทั้งหมดไปยังระบบก่อน", Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                Toast.makeText(applicationContext, "มีรายการขายยังไมได้ Sync กรุณา ส่งรายการทั้งหมดไปยังระบบก่อน", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                    dialogA.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = dialogA.create();
                    alertDialog.show();
                }
                else
                {
                    Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
                }
            }
        });

        btn_syncOut = (Button) rootView.findViewById(R.id.btn_syncOut);
        btn_syncOut.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isInternetPresent = internetConnectionDetector.isConnectingToInternet();
                final Activity activity = getActivity();
                final Context applicationContext = activity.getApplicationContext();


                if (isInternetPresent)
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setMessage("ต้องการส่งออกข้อมูลไปยังระบบ");
                    alertDialog.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                            // Unlike sync-in, pending withdraws rows are neither counted nor sent
                            // on this path.
                            final int OrderSaleCount = sqlite.getOrderNoSyncCount();
                            final int CollectCount = sqlite.getCollectSyncNoCount();
                            final int ExOrderCount = sqlite.getExOrderSyncNoCount();
                            final int GiveSaveCount = sqlite.getGiveSaveSyncNoCount();

                            // When all four counts are zero nothing is sent, including the
                            // LogSyncOut step, which only runs in the else branch. If any one
                            // count is positive, all five senders are started, even those with
                            // nothing pending.
                            if (OrderSaleCount <= 0 && CollectCount <= 0 && ExOrderCount <= 0 && GiveSaveCount <= 0)
                            {
                                Toast.makeText(applicationContext, "ไม่มีข้อมูลการซื้อขาย บิลที่ถูกยกเลิก และร้านค้าใหม่", Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                ProgressDialogController dialogController;
                                // Step count 5 matches the five sender calls below that share this
                                // controller.
                                dialogController = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 5);
                                dialogController.show();

                                // Started back to back with the same controller; area goes only to
                                // the collect and ex-order senders, and saleCode only to the log
                                // sender.
                                new OrderSyncOut(activity).getOrder(dialogController, TEST);
                                new CollectSyncOut(activity).getOrder(dialogController, TEST, area);
                                new ExOrderSyncOut(activity).getOrder(dialogController, TEST, area);
                                new GiveSaveSyncOut(activity).getOrder(dialogController, TEST);
                                new LogSyncOut(activity).getOrder(saleCode, dialogController, TEST);
                            }
                        }
                    });
                    alertDialog.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = alertDialog.create();
                    alert.show();
                }
                else
                {
                    Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
                }

            }
        });

        return rootView;
    }

    /**
     * Does its own connectivity check and database setup from the given Activity, relying on no
     * field of this fragment except TEST.
     */
    public void WithdrawsSyncOut(Activity activity, String saleCode, String menu, String isDirect)
    {
        final Context applicationContext = activity.getApplicationContext();
        Boolean isInternetPresent = false;
        SQLiteDatabaseHandler.getInstance(applicationContext);

        InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);
        isInternetPresent = internetConnectionDetector.isConnectingToInternet();

        // Opens the database file FPlusPCDatabase, creating it if absent, and sets its user
        // version to 1 and its locale to the device default before any sending starts.
        final SQLiteDatabase db = activity.openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        if (isInternetPresent)
        {
            ProgressDialogController dialogController;
            // Step count 2: the withdraws sender plus either UpdateWDStock or the direct finish
            // call below.
            dialogController = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังอัพเดทรายการโอนสินค้า...", 2);
            dialogController.show();

            new WithdrawsSyncOutService(activity).getOrder(saleCode, menu, TEST, dialogController);
            // menu must not be null, since equals is called on it. Only this one menu value starts
            // the stock update; any other value ends the controller's process with a fixed message
            // right after the sender is started.
            if (menu.equals("รอรับสินค้า"))
            {
                new UpdateWDStock(activity).sentUpdate(isDirect, saleCode, TEST, dialogController);
            }
            else
            {
                dialogController.finishMyProcessWithService("ส่งข้อมูลเรียบร้อย");
            }
        }
        else
        {
            Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Refreshes the local withdraws tables from the server, but only when no withdraws rows of
     * either checked kind are pending.
     */
    public void WithdrawsUpdateStatus(Activity activity, String saleCode)
    {
        final Activity thisActivity = activity;
        final Context applicationContext = activity.getApplicationContext();
        Boolean isInternetPresent = false;
        SQLiteDatabaseHandler sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);

        InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(applicationContext);
        isInternetPresent = internetConnectionDetector.isConnectingToInternet();

        final SQLiteDatabase db = activity.openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        if (isInternetPresent)
        {
            // Two separate counts from the same query method; the arguments 1 and 2 select which
            // pending withdraws rows are counted.
            int withdrawsWaitCount = sqlite.getWithdrawsCheckNoSyncCount(1);
            int withdrawsPRCount = sqlite.getWithdrawsCheckNoSyncCount(2);

            if (withdrawsWaitCount == 0 && withdrawsPRCount == 0)
            {
                ProgressDialogController dialogController;
                dialogController = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 2);
                dialogController.show();

                // Deleted before the two downloads are started, and only when both counts are
                // zero, so pending withdraws rows are never removed here.
                sqlite.deleteWithDrawsData();

                new WithdrawsService(thisActivity).getService(dialogController, saleCode, TEST);
                new WithdrawsDetailService(thisActivity).getService(dialogController, saleCode, TEST);

            }
            else if (withdrawsPRCount > 0)
            {
                Toast.makeText(activity, "มีสินค้าที่ยังไม่ได้กดรับ " + "\n" + "กรุณากดรับสินค้าและ Sync ข้อมูล", Toast.LENGTH_LONG).show();
            }
            else if (withdrawsWaitCount > 0)
            {
                Toast.makeText(activity, "มีรายการที่ยังไม่ได้ Sync (สีเทา) " + "\n" + "กรุณา Sync แต่ละรายการก่อน", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(activity, "เกิดการผิดพลาดขณะส่งข้อมูล " + "\n" + "กรุณาลองอีกครั้ง", Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            Toast.makeText(activity, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต ไม่สามารถซิงค์ข้อมูลได้", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static so the sync-in confirm callback can call it with just an Activity and the session
     * values. Only area, stock and saleCode are passed on. Step count 24 equals the 24 service
     * calls below, which all share this controller.
     */
    public static void syncAllDataMethod(Activity activity, String saleCode, String deviceID, String area, String zone, String stock)
    {
        final Activity thisActivity = activity;

        ProgressDialogController dialogController = new ProgressDialogController(activity, "กรุณารอสักครู่...", "กำลังซิงค์ข้อมูล...", 24);
        dialogController.show();

        // Keys are passed as follows: area to the province, order, withdraws destination, collect,
        // give-save and MT calls; stock to StockService; saleCode to the withdraws and ex-order
        // calls. The rest receive only the controller, plus TEST where shown.
        new ProductService(thisActivity).getService(dialogController);
        new ProvinceDistrictService(thisActivity).getService(dialogController, area);
        new PromotionService(thisActivity).getService(dialogController, TEST);
        new StockService(thisActivity).getService(dialogController, stock, TEST);
        new OrderService(thisActivity).getService(dialogController, area, TEST);
        new OrderDetailService(thisActivity).getService(dialogController, area, TEST);

        new UnitService(thisActivity).getService(dialogController);
        new WithdrawsDestinationService(thisActivity).getService(dialogController, area);
        new Transfer_StatusService(thisActivity).getService(dialogController);
        new WithdrawsService(thisActivity).getService(dialogController, saleCode, TEST);
        new WithdrawsDetailService(thisActivity).getService(dialogController, saleCode, TEST);

        new CollectGetValuesService(thisActivity).getService(dialogController);
        new CollectChangeValuesService(thisActivity).getService(dialogController);
        new CollectService(thisActivity).getService(dialogController, area, TEST);
        new CollectDetailService(thisActivity).getService(dialogController, area, TEST);

        new ExOrderService(thisActivity).getService(dialogController, saleCode, TEST);
        new ExDetailService(thisActivity).getService(dialogController, saleCode, TEST);

        new GiveTypeService(thisActivity).getService(dialogController);
        new GiveHeaderService(thisActivity).getService(dialogController);
        new GiveSaveService(thisActivity).getService(dialogController, area, TEST);
        new GiveSaveDetailService(thisActivity).getService(dialogController, area, TEST);
        new GiveSaveHeaderService(thisActivity).getService(dialogController, area, TEST);

        new SKUService(thisActivity).getService(dialogController);
        // Unlike the other calls, MTSyncInService takes area first and the controller second, plus
        // a false flag after TEST.
        new MTSyncInService(thisActivity).getService(area, dialogController, TEST, false);
    }

}
