package com.valvitro.fplus_pc.util;

/**
 * The device's location as the sale screens hold it. They keep a reference only and ask it for
 * nothing yet.
 */
public class GPSTracker {
}
