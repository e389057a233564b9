/*
 * Shows a short Toast with the text of whichever item was picked in an AdapterView such as a
 * spinner, and does nothing when the selection is cleared.
 */
package com.valvitro.fplus_pc.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public class CustomOnItemSeletedListener implements AdapterView.OnItemSelectedListener {

    public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
        Toast.makeText(parent.getContext(), "OnItemSelectedListener : " + parent.getItemAtPosition(pos).toString(), Toast.LENGTH_SHORT).show();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
