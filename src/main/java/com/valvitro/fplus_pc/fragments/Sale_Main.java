/*
 * Shows the app version read from an assets properties file and offers two buttons. Each button
 * replaces the content frame with either the sale screen or the order screen, passing an empty
 * arguments bundle and adding the change to the back stack so Back returns here.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvitro.fplus_pc.R;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.AssetsPropertyReader;
import com.valvitro.fplus_pc.util.GPSTracker;
import com.valvitro.fplus_pc.util.SessionManager;

import java.util.Properties;

public class Sale_Main extends Fragment {
    private Context applicationContext;
    private Activity activity;
    private SessionManager session;
    private SQLiteDatabaseHandler sqlite;
    private GPSTracker gps;

    private Button btn_Sale,btn_Order;

    SQLiteDatabase db = null;

    private Properties prop;
    private AssetsPropertyReader assetsPropertyReader;
    private TextView txt_version;
    private SyncFragment syncFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sale_main, container, false);
        activity = this.getActivity();
        applicationContext = activity.getApplicationContext();
        assetsPropertyReader = new AssetsPropertyReader(applicationContext);
        session = SessionManager.getInstance(applicationContext);

        txt_version = (TextView) rootView.findViewById(R.id.txt_version);
        // The version label is filled once, when the view is created.
        setAppVersion();

        btn_Sale = (Button) rootView.findViewById(R.id.btn_Sale);
        btn_Sale.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Sale_Fragment saleMainF = new Sale_Fragment();
                // An empty bundle is set rather than none, so getArguments() on the new fragment
                // returns a bundle and not null.
                saleMainF.setArguments(new Bundle());
                getFragmentManager().beginTransaction().replace(R.id.frame_container, saleMainF).addToBackStack(null).commit();
            }
        });

        btn_Order = (Button) rootView.findViewById(R.id.btn_Order);
        btn_Order.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Order_Fragment orderSale_F = new Order_Fragment();
                orderSale_F.setArguments(new Bundle());
                getFragmentManager().beginTransaction().replace(R.id.frame_container, orderSale_F).addToBackStack(null).commit();
            }
        });

        return rootView;
    }

    /**
     * Reads app.version from f-plus-config.properties, using "0" when the key is missing, and adds
     * the test marker unless SyncFragment.TEST equals "0"; a missing version with a non-"0" TEST
     * shows "(Ver.0) : (TEST VERSION)".
     */
    private void setAppVersion(){
        prop = assetsPropertyReader.getProperties("f-plus-config.properties");
        String version = prop.getProperty("app.version", "0");
        if(SyncFragment.TEST.equals("0")){
            txt_version.setText("(Ver." + version + ")");
        }else {
            txt_version.setText("(Ver." + version + ") : (TEST VERSION)");
        }
    }

}
