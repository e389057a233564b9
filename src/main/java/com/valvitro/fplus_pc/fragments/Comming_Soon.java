/*
 * Inflates the comming_soon layout into the container without attaching it, and does nothing else.
 */
package com.valvitro.fplus_pc.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvitro.fplus_pc.R;

/**
 * Shown in a tab that has no screen yet.
 */
public class Comming_Soon extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comming_soon, container, false);
    }
}
