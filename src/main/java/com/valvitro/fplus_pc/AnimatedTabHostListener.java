package com.valvitro.fplus_pc;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TabHost;

/**
 * Slides the content of a TabHost when the tab changes: the old content leaves and the new one
 * comes in from the side of the tab that was picked.
 */
public class AnimatedTabHostListener implements TabHost.OnTabChangeListener {

    private static final int ANIMATION_TIME = 240;
    private TabHost tabHost;
    private View previousView;
    private int currentTab;

    public AnimatedTabHostListener(Context context, TabHost tabHost) {
        this.tabHost = tabHost;
        this.previousView = tabHost.getCurrentView();
        this.currentTab = tabHost.getCurrentTab();
    }

    @Override
    public void onTabChanged(String tabId) {
        View currentView = tabHost.getCurrentView();
        int direction = tabHost.getCurrentTab() > currentTab ? 1 : -1;
        previousView.startAnimation(slide(0, -direction));
        currentView.startAnimation(slide(direction, 0));
        previousView = currentView;
        currentTab = tabHost.getCurrentTab();
    }

    private Animation slide(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX,
                Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(ANIMATION_TIME);
        return animation;
    }
}
