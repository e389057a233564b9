/*
 * Shows one Withdraws record, with its header fields and a row per product line, and drives a
 * single action button whose label and effect depend on where the screen was opened from and on
 * the record's status. onCreateView reads the arguments, fills the detail list either from the
 * local database or from the arguments, numbers the lines, then builds the text views, product
 * rows and button in that order. Button clicks save to the local database, sync through
 * SyncFragment, add received goods to local stock, open a cancel dialog or move to the print
 * screen. Most paths end by clearing the back stack and showing WD_Search or WD_Cancel.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.pojo.LogOrder;
import com.valvitro.fplus_pc.pojo.Withdraws;
import com.valvitro.fplus_pc.pojo.Withdraws_Detail;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.InternetConnectionDetector;
import com.valvitro.fplus_pc.util.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

public class WD_Detail extends Fragment {

	private View rootView;
	private Activity activity;
	private Context applicationContext;
	private TextView txt_wd_no, txt_wd_date, txt_wd_delivery_date, txt_wd_status, txt_wd_destination, txt_wd_remark;
	private LinearLayout linear_productList;
	/**
	 * Set by the caller; when true each row shows only the requested quantity, otherwise it shows
	 * the requested and real quantities as "req/real".
	 */
	private boolean Save;
	/**
	 * Names the calling screen, "main", "search" or "cancel"; it picks where the detail lines come
	 * from, the button label and the click action, and must not be null.
	 */
	private String pointer;
	private String saleCode, saleName, saleStock;
	private Button btn_submit;
	private Dialog customDialog;
	private InternetConnectionDetector internetConnectionDetector;
	private Boolean isInternetPresent = false;
	private SQLiteDatabaseHandler sqlite;
	private SessionManager sessionManager;
	private SyncFragment syncFragment;
	/**
	 * Every lookup here uses index 0; that entry is the header whose number, date and status drive
	 * the screen.
	 */
	private ArrayList<Withdraws> WithdrawsList = new ArrayList<Withdraws>();
	/**
	 * Product lines of that header; after UpdateDetailList each carries the header's number and a
	 * 1-based sequence.
	 */
	private ArrayList<Withdraws_Detail> WithdrawsDetailList = new ArrayList<Withdraws_Detail>();
	
	SQLiteDatabase db = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.wd_detail, container, false);
        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        internetConnectionDetector = new InternetConnectionDetector(applicationContext);
        sqlite = new SQLiteDatabaseHandler(applicationContext);
        // Opens or creates the database file, sets its version and locale, and closes it again;
        // all later reads and writes go through SQLiteDatabaseHandler.
        db = getActivity().openOrCreateDatabase("FPlusPCDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
	    db.setVersion(1);
	    db.setLocale(Locale.getDefault());
	    db.close();
	    
        sessionManager = SessionManager.getInstance(applicationContext);
		saleCode = SessionManager.getInstance(applicationContext).getSALECODE();
		saleName = SessionManager.getInstance(applicationContext).getSALE_FULLNAME();
		// saleStock is sent with every sync.
		saleStock = SessionManager.getInstance(applicationContext).getSALE_STOCK();
        syncFragment = new SyncFragment();
		
        // The arguments must hold "Save", "pointer" and a non-empty "WithdrawsList"; for pointers
        // other than search or cancel they must also hold "WithdrawsDetailList", because
        // getSerializable gives null for a missing key and the loops below would then fail.
        Bundle bundle = getArguments();
        Save = bundle.getBoolean("Save");
        pointer = bundle.getString("pointer");
        WithdrawsList = (ArrayList<Withdraws>) bundle.getSerializable("WithdrawsList");
        WithdrawsDetailList.clear();
        // Saved withdraws are reloaded from the local database; new ones come with the arguments
        if(pointer.equalsIgnoreCase("search") || pointer.equalsIgnoreCase("cancel")) {
        	WithdrawsDetailList.addAll(sqlite.getOneWithdrawsDetail(WithdrawsList.get(0).getWD_NO()));
        } else {
			// Replaces the list reference itself, so the clear above has no effect on this branch.
			WithdrawsDetailList = (ArrayList<Withdraws_Detail>) bundle.getSerializable("WithdrawsDetailList");
        }
		
        // Must run before setLinear so the rows show the fresh 1-based numbers rather than
        // whatever SEQ the lines arrived with.
        UpdateDetailList();
		setTextView();
		setLinear();
		setButtonSubmit();
		
		return rootView;
	}

	private void setTextView() {
		txt_wd_no = (TextView) rootView.findViewById(R.id.txt_rq_no);
		txt_wd_date = (TextView) rootView.findViewById(R.id.txt_rq_date);
		txt_wd_delivery_date = (TextView) rootView.findViewById(R.id.txt_rq_delivery_date);
		txt_wd_status = (TextView) rootView.findViewById(R.id.txt_rq_status);
		txt_wd_destination = (TextView) rootView.findViewById(R.id.txt_rq_destination);
		txt_wd_remark = (TextView) rootView.findViewById(R.id.txt_rq_comment);
		
		// Expects the date to start as yyyy-MM-dd; the third part may carry a time tail, so only
		// its first two characters are kept, turning "yyyy-MM-dd hh:mm" into "dd/MM/yyyy".
		String[] date = WithdrawsList.get(0).getSQLiteDateForm().split("-");
		
		txt_wd_no.setText("เลขที่ : " + WithdrawsList.get(0).getWD_NO());
		txt_wd_date.setText("วันที่ : " + date[2].substring(0, 2) + "/" + date[1] + "/" + date[0]);
		txt_wd_delivery_date.setText("วันที่จัดส่ง : " + WithdrawsList.get(0).getWD_DeliveryDate());
		txt_wd_status.setText("สถานะ : " + WithdrawsList.get(0).getWD_Status());
		txt_wd_destination.setText("สถานที่จัดส่ง : " + WithdrawsList.get(0).getWD_Destination());
		txt_wd_remark.setText("หมายเหตุ : " + WithdrawsList.get(0).getWD_Remark());
	}

	private void setLinear() {
        linear_productList = (LinearLayout) rootView.findViewById(R.id.linear_productList);
        // Cleared first so a second call does not add duplicate rows.
        linear_productList.removeAllViews();

        LayoutInflater inflater;
        inflater = (LayoutInflater) activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // One inflated row per product line; product and unit names are looked up in the local
        // database by their codes.
        for(int i = 0; i <= WithdrawsDetailList.size() - 1; i++) {
    		View row_view = inflater.inflate(R.layout.give_product_detail_row, null);
    		TextView txt_number = (TextView) row_view.findViewById(R.id.txt_number);
    		TextView txt_productName = (TextView) row_view.findViewById(R.id.txt_productName);
    		TextView txt_productAmount = (TextView) row_view.findViewById(R.id.txt_productAmount);
    		TextView txt_productUnit = (TextView) row_view.findViewById(R.id.txt_productUnit);
    		
    		txt_number.setText(WithdrawsDetailList.get(i).getSEQ());
    		txt_productName.setText(sqlite.getProductName(WithdrawsDetailList.get(i).getItemCodeID()));
    		// For example, with a requested quantity of 5 and a real one of 3, an unsaved record
    		// shows "5/3" and a saved one shows "5".
    		if (Save)
    			txt_productAmount.setText(WithdrawsDetailList.get(i).getReq_QTY());
    		else
    			txt_productAmount.setText(WithdrawsDetailList.get(i).getReq_QTY() + "/" + WithdrawsDetailList.get(i).getReal_QTY());
    		txt_productUnit.setText(sqlite.getUnitName(WithdrawsDetailList.get(i).getUnitCode()));
    		
    		linear_productList.addView(row_view);
        }
	}

	private void setButtonSubmit() {
		btn_submit = (Button) rootView.findViewById(R.id.btn_submit);
		// Matches are exact and case-sensitive; a pointer other than the three, or a search status
		// not listed, leaves the layout's default label, and the click listener below then does
		// nothing.
		if(pointer.equals("main")) {
			btn_submit.setText("บันทึกรายการ");
		} else if(pointer.equals("search")) {
			if(WithdrawsList.get(0).getWD_Status().equals("รายการใหม่")) {
				btn_submit.setText("Sync");
			} else if(WithdrawsList.get(0).getWD_Status().equals("รออนุมัติ")) {
				btn_submit.setText("ย้อนกลับ");
			} else if(WithdrawsList.get(0).getWD_Status().equals("อนุมัติ")) {
				btn_submit.setText("ย้อนกลับ");
			} else if(WithdrawsList.get(0).getWD_Status().equals("รอบัญชี CN")) {
				btn_submit.setText("ย้อนกลับ");
			} else if(WithdrawsList.get(0).getWD_Status().equals("รอรับสินค้า")) {
				btn_submit.setText("รับสินค้า");
			} else if(WithdrawsList.get(0).getWD_Status().equals("รับสินค้าแล้ว")) {
				btn_submit.setText("Sync");
			} else if(WithdrawsList.get(0).getWD_Status().equals("เสร็จสิ้น")) {
				btn_submit.setText("พิมพ์ใบรับสินค้า");
			} else if(WithdrawsList.get(0).getWD_Status().equals("ยกเลิก")) {
				btn_submit.setText("ย้อนกลับ");
			} else if(WithdrawsList.get(0).getWD_Status().equals("รายการยกเลิกใหม่")) {
				btn_submit.setText("Sync");
			} else if(WithdrawsList.get(0).getWD_Status().equals("ไม่อนุมัติ")) {
				btn_submit.setText("ย้อนกลับ");
			}
		} else if(pointer.equals("cancel")) {
			if(WithdrawsList.get(0).getWD_Status().equals("รายการยกเลิกใหม่")) {
				btn_submit.setText("Sync");
			} else if(WithdrawsList.get(0).getWD_Status().equals("รายการใหม่")) {
				btn_submit.setText("ยกเลิกรายการ");
			} else {
				btn_submit.setText("ย้อนกลับ");
			}
		}
		// Mirrors the label branching: under search, the statuses labelled Sync plus the status
		// that also adds stock in SyncData sync and return to WD_Search after 2000 ms, the
		// statuses with the back label return at once, and one status opens Print_Fragment; under
		// cancel, a new record opens the cancel dialog.
		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(pointer.equals("main")) {
					// Saves locally, then asks whether to sync now; both answers end on WD_Search.
					SaveData();
					AlertDialogSync(pointer);
				} else if(pointer.equals("search")) {
					if(WithdrawsList.get(0).getWD_Status().equals("รายการใหม่")) {
						SyncData();
						DelayTo_WD_Search(2000);
					}  else if(WithdrawsList.get(0).getWD_Status().equals("รออนุมัติ")) {
						DelayTo_WD_Search(0);
					} else if(WithdrawsList.get(0).getWD_Status().equals("อนุมัติ")) {
						DelayTo_WD_Search(0);
					} else if(WithdrawsList.get(0).getWD_Status().equals("รอบัญชี CN")) {
						DelayTo_WD_Search(0);
					} else if(WithdrawsList.get(0).getWD_Status().equals("รอรับสินค้า")) {
						SyncData();
						DelayTo_WD_Search(2000);
					} else if(WithdrawsList.get(0).getWD_Status().equals("รับสินค้าแล้ว")) {
						SyncData();
						DelayTo_WD_Search(2000);
					} else if(WithdrawsList.get(0).getWD_Status().equals("เสร็จสิ้น")) {
						GoToPrint();
					} else if(WithdrawsList.get(0).getWD_Status().equals("ยกเลิก")) {
						DelayTo_WD_Search(0);
					} else if(WithdrawsList.get(0).getWD_Status().equals("รายการยกเลิกใหม่")) {
						SyncData();
						DelayTo_WD_Search(2000);
					} else if(WithdrawsList.get(0).getWD_Status().equals("ไม่อนุมัติ")) {
						DelayTo_WD_Search(0);
					}
				} else if(pointer.equals("cancel")) {
					if(WithdrawsList.get(0).getWD_Status().equals("รายการยกเลิกใหม่")) {
						SyncData();
						DelayTo_WD_Cancel(2000);
					}  else if(WithdrawsList.get(0).getWD_Status().equals("รายการใหม่")) {
						CancelOrder(WithdrawsList.get(0).getWD_NO());
					} else {
						DelayTo_WD_Cancel(0);
					}
				}
			}

		});
		
	}
	
	private void DelayTo_WD_Search(int millisUntilFinished) {
		// The tick interval equals the whole duration, so onTick does nothing useful; with a delay
		// of 0 CountDownTimer calls onFinish straight away inside the click, otherwise after the
		// delay. onFinish pops the entire back stack and shows a new WD_Search.
		new CountDownTimer(millisUntilFinished, millisUntilFinished) {
			public void onTick(long millisUntilFinished) { }
			public void onFinish() {
			   FragmentManager fm = getFragmentManager();
		       Fragment ob = new WD_Search();
			   fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			   fm.beginTransaction().replace(R.id.frame_container, ob).commit();  
			}
		}.start();
	}
	
	private void DelayTo_WD_Cancel(int millisUntilFinished) {
		// Same timing and back-stack clearing as DelayTo_WD_Search, but it lands on WD_Cancel.
		new CountDownTimer(millisUntilFinished, millisUntilFinished) {
			public void onTick(long millisUntilFinished) { }
			public void onFinish() {
			   FragmentManager fm = getFragmentManager();
		       Fragment ob = new WD_Cancel();
			   fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			   fm.beginTransaction().replace(R.id.frame_container, ob).commit();  
			}
		}.start();
	}
	
	/**
	 * Stamps every line with the header's number and its position as a 1-based sequence, so three
	 * lines become "1", "2" and "3", overwriting earlier values.
	 */
	private void UpdateDetailList() {
		for(int i = 0 ; i <= WithdrawsDetailList.size() - 1 ; i++) {
			WithdrawsDetailList.get(i).setWD_NO(WithdrawsList.get(0).getWD_NO());
			WithdrawsDetailList.get(i).setSEQ(String.valueOf(i + 1));
		}
	}
	
	/**
	 * Unlike the other exits it keeps the back stack and adds this transaction to it, so Back
	 * returns to this detail screen.
	 */
	private void GoToPrint() {
		Fragment fragment = new Print_Fragment();
		Bundle bundle = new Bundle();
		bundle.putString("customerType", "WD_Main");
		bundle.putSerializable("WithdrawsList", WithdrawsList);
		bundle.putSerializable("WithdrawsDetailList", WithdrawsDetailList);
		fragment.setArguments(bundle);
		final FragmentManager fragmentManager = getFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
	}
	
	/**
	 * Adds each line's QTY to local stock: an item already in stock is increased with the "+"
	 * operation, while any other item gets a new stock entry with that quantity. An empty list
	 * adds nothing and inserts no log entries, but the status is still updated.
	 */
	private void AddStock() {
		ArrayList<LogOrder> logOrder = new ArrayList<LogOrder>();
		logOrder.clear();
		for(int i = 0 ; i <= WithdrawsDetailList.size() - 1 ; i++) {
			if(sqlite.checkStockItem(WithdrawsDetailList.get(i).getItemCodeID())) {
				sqlite.editStockRemain(WithdrawsDetailList.get(i).getItemCodeID(), WithdrawsDetailList.get(i).getQTY(), "+");
			} else {
				sqlite.addStockRemain(WithdrawsDetailList.get(i).getItemCodeID(), WithdrawsDetailList.get(i).getQTY());
			}	
			
			LogOrder log = new LogOrder();
			log.setItemCodeID(WithdrawsDetailList.get(i).getItemCodeID());
			log.setQty(WithdrawsDetailList.get(i).getQTY());
			log.setPageProcess("Wd_In");
			log.setDateProcess(WithdrawsList.get(0).getSQLiteDateForm());
			// Every entry is keyed by the first line's WD_NO, which equals the header number after
			// UpdateDetailList.
			log.setOrderID(WithdrawsDetailList.get(0).getWD_NO());
			logOrder.add(log);
		}
		// All log entries are inserted in one call, and only then is the header's stored status
		// changed, with "-" as its remark.
		sqlite.InsertLog(logOrder);
		sqlite.UpdateWithdrawsStatus(WithdrawsList.get(0).getWD_NO(), "เสร็จสิ้น", "-");
		Toast.makeText(getActivity(), "สินค้าถูกเพิ่มใน Stock", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Writes the header list first and then its detail lines to the local database.
	 */
	private void SaveData() {
		sqlite.addWithdrawsToSQLite(WithdrawsList);
		sqlite.addWithdrawsDetailToSQLite(WithdrawsDetailList);
		Toast.makeText(getActivity(), "บันทึกข้อมูลเรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Sends the header number, its status as held in memory and the salesperson's stock code to
	 * SyncFragment; only when that status equals the one tested below does AddStock also update
	 * local stock and the stored status.
	 */
	private void SyncData() {
		syncFragment.WithdrawsSyncOut(getActivity(), WithdrawsList.get(0).getWD_NO(), WithdrawsList.get(0).getWD_Status(), saleStock);
		if(WithdrawsList.get(0).getWD_Status().equals("รอรับสินค้า"))
			AddStock();
	}
	
	/**
	 * Confirming with an empty reason only shows a toast and keeps the dialog open. With a reason,
	 * it stores the status that the cancel screen later labels Sync, together with the reason,
	 * calls CancelLog for the number, closes the dialog and then offers the sync prompt.
	 */
	private void CancelOrder(final String wd_no) {
		customDialog = new Dialog(getActivity());
		customDialog.setContentView(R.layout.cancel_detail_dialog);
		customDialog.setTitle("ยกเลิกรายการขอรับโอน");
		Button close = (Button) customDialog.findViewById(R.id.btnCancelDetailClose);
		Button confirm = (Button) customDialog.findViewById(R.id.btnCancelDetailConfirm);
		TextView txt_SubHead = (TextView) customDialog.findViewById(R.id.txt_SubHead);
		TextView txt_ExNO = (TextView) customDialog.findViewById(R.id.txt_Give_ExNO);
		final TextView txt_CancelComment = (TextView) customDialog.findViewById(R.id.txt_CancelComment);
		txt_SubHead.setText("ยกเลิกรายการ เลขที่ ");
		txt_ExNO.setText(wd_no);
		
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(txt_CancelComment.length() == 0) {
			    	Toast.makeText(getActivity(), "กรุณาใส่สาเหตุที่ยกเลิกรายการ", Toast.LENGTH_SHORT).show();
				} else {
					sqlite.UpdateWithdrawsStatus(WithdrawsList.get(0).getWD_NO(), "รายการยกเลิกใหม่", txt_CancelComment.getText().toString());
					sqlite.CancelLog(wd_no);
					Toast.makeText(getActivity(), "ยกเลิกรายการ " + wd_no + " เรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
					customDialog.dismiss();
					AlertDialogSync(pointer);
				}
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}
	
	/**
	 * The prompt cannot be dismissed with Back, so one of its two buttons must be pressed. The
	 * positive button syncs before moving on and the negative one skips the sync; both clear the
	 * back stack and show WD_Search, even when the prompt was opened from the cancel screen.
	 */
	private void AlertDialogSync(String pointer) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage("ต้องการ Sync ข้อมูลเลยหรือไม่?");
        dialog.setCancelable(false);
        dialog.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
	            	SyncData();
					FragmentManager fm = getFragmentManager();
        		    Fragment ob = new WD_Search();
        			fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        			fm.beginTransaction().replace(R.id.frame_container, ob).commit();
				}    
        });
        dialog.setNegativeButton("ไม่ใช่ตอนนี้", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	        		FragmentManager fm = getFragmentManager();
	        	    Fragment ob = new WD_Search();
	        		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	        		fm.beginTransaction().replace(R.id.frame_container, ob).commit();
				}	
	    });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
	}
	
}
