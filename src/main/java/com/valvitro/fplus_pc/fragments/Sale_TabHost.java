/*
 * Builds a three-tab screen and fills each tab's frame with a fragment. onCreateView inflates the
 * layout, registers the tabs against the content views tab1 to tab3, and attaches an animated
 * change listener. It then calls Tab1, Tab2 and Tab3 in turn, and each one clears the fragment
 * manager's back stack and replaces one frame. Sale_Main goes into the first frame and a
 * Comming_Soon fragment into each of the other two. The fragment field and the static tebIndex are
 * rewritten by every Tab call, so after setup they hold the third tab's values.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.valvitro.fplus_pc.AnimatedTabHostListener;
import com.valvitro.fplus_pc.R;

public class Sale_TabHost extends Fragment {

	private TabHost mTabHost;
	Fragment fragment = null;
	private static int tebIndex;
	private Activity activity;
	private Context applicationContext;
	
	
	@Override   
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale_tabhost, container, false);
        activity = getActivity();
		applicationContext = activity.getApplicationContext();
		
        mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        // setup() is required before addTab when the TabHost comes from an inflated layout rather
        // than from a tab activity.
        mTabHost.setup();
        mTabHost.addTab(mTabHost.newTabSpec("tab_test1").setIndicator("ขาย").setContent(R.id.tab1));
        mTabHost.addTab(mTabHost.newTabSpec("tab_test2").setIndicator("CN").setContent(R.id.tab2));
        mTabHost.addTab(mTabHost.newTabSpec("tab_test3").setIndicator("Order").setContent(R.id.tab3));
        mTabHost.setCurrentTab(0);
        
        // Attached after the first tab is selected, so that initial selection does not go through
        // the animated listener.
        mTabHost.setOnTabChangedListener(new AnimatedTabHostListener(applicationContext, mTabHost));
        
        Tab1();
        Tab2();
        Tab3();
       
        return view;
    }

	private void Tab1() {
		// Create new fragment and transaction
		fragment = new Sale_Main();
		 if (fragment != null) {
			 tebIndex = 0;
			 FragmentManager fragmentManagerBDB = getFragmentManager();
			 // A null name with the inclusive flag pops every entry on the back stack before this
			 // frame is replaced.
			 fragmentManagerBDB.popBackStack(null,
			 FragmentManager.POP_BACK_STACK_INCLUSIVE);
			 // commit() schedules the transaction rather than running it at once.
			 fragmentManagerBDB.beginTransaction().replace(R.id.sale_frame,fragment).commit();
		 } else {
		 	Log.e("MainActivity", "Error in creating fragment");
		 }
	}
	
	
	private void Tab2() {
		// Create new fragment and transaction
		 fragment = new Comming_Soon();
		 if (fragment != null) {
			 tebIndex = 1;
			 FragmentManager fragmentManagerBDB = getFragmentManager();
			 fragmentManagerBDB.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
			 fragmentManagerBDB.beginTransaction().replace(R.id.cn_frame, fragment).commit();
		 } else {
		 	Log.e("MainActivity", "Error in creating fragment");
		 }
	}
	
	private void Tab3() {
		// Create new fragment and transaction
		fragment = new Comming_Soon();
		
		 if (fragment != null) {
			 tebIndex =2;
			 FragmentManager fragmentManagerBDB = getFragmentManager();
			 fragmentManagerBDB.popBackStack(null,
			 FragmentManager.POP_BACK_STACK_INCLUSIVE);
			 fragmentManagerBDB.beginTransaction().replace(R.id.order_frame,
			 fragment).commit();
		 } else {
		 	Log.e("MainActivity", "Error in creating fragment");
		 }
	}
	
	
	
	
	
}
