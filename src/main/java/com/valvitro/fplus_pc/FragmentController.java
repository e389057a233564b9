/*
 * Builds the main screen's side menu from two resource arrays matched by index, titles and icons,
 * and swaps the content frame for the screen of the tapped entry. The database handler is created
 * before any layout, so screens opened later find it already made. Positions 0 to 7 each replace
 * whatever is in frame_container with a new fragment and set the matching title from
 * navMenuTitles, which onCreate fills and displayView reads. Position 8 logs out and closes the
 * activity. Any other position leaves the fragment null, so nothing changes.
 */
package com.valvitro.fplus_pc;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.valvitro.fplus_pc.fragments.ChangeProductStore;
import com.valvitro.fplus_pc.fragments.CollectMain;
import com.valvitro.fplus_pc.fragments.MT_Main;
import com.valvitro.fplus_pc.fragments.Sale_TabHost;
import com.valvitro.fplus_pc.fragments.SummarizingFragment;
import com.valvitro.fplus_pc.fragments.SyncFragment;
import com.valvitro.fplus_pc.fragments.WD_Cancel;
import com.valvitro.fplus_pc.fragments.WD_Search;
import com.valvitro.fplus_pc.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus_pc.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen: a side menu (list_slidermenu) whose entries open their screens in
 * frame_container, and log out as its last entry.
 */
public class FragmentController extends Activity {

    /**
     * Filled in onCreate and indexed by menu position in displayView, so its order must match the
     * switch cases.
     */
    private String[] navMenuTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens and services call getInstance with contexts that may be null, so the one
        // database handler is made here first.
        SQLiteDatabaseHandler.getInstance(getApplicationContext());
        setContentView(R.layout.fragment_controller);

        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        // Icons are read by the same index as titles; getResourceId returns -1 for an entry that
        // is missing or is not a resource.
        TypedArray navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        List<Map<String, Object>> navDrawerItems = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < navMenuTitles.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("icon", navMenuIcons.getResourceId(i, -1));
            item.put("title", navMenuTitles[i]);
            navDrawerItems.add(item);
        }
        // A TypedArray must be recycled once read, and every icon id has already been copied into
        // the maps above.
        navMenuIcons.recycle();

        ListView mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        // The key order {"icon", "title"} pairs with {imageView, title}; SimpleAdapter sets an
        // ImageView from an Integer value as an image resource id.
        mDrawerList.setAdapter(new SimpleAdapter(this, navDrawerItems, R.layout.drawer_list_item,
                new String[]{"icon", "title"}, new int[]{R.id.imageView, R.id.title}));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                displayView(position);
            }
        });
    }

    /**
     * Opens the screen of the menu entry at position; the last entry logs out.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Sale_TabHost();
                break;
            case 1:
                fragment = new ChangeProductStore();
                break;
            case 2:
                fragment = new CollectMain();
                break;
            case 3:
                fragment = new WD_Search();
                break;
            case 4:
                fragment = new WD_Cancel();
                break;
            case 5:
                fragment = new MT_Main();
                break;
            case 6:
                fragment = new SummarizingFragment();
                break;
            case 7:
                fragment = new SyncFragment();
                break;
            case 8:
                // The session is cleared before finish, and the return skips the fragment
                // transaction below, so no screen or title is set for this entry.
                SessionManager.getInstance(getApplicationContext()).logoutUser();
                finish();
                return;
        }
        if (fragment != null) {
            // There is no addToBackStack here, so menu screens never stack on one another; the
            // back stack holds only screens pushed from inside them.
            getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
            setTitle(navMenuTitles[position]);
        }
    }
}
