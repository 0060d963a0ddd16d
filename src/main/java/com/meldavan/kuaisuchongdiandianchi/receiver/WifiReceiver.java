package com.meldavan.kuaisuchongdiandianchi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldavan.kuaisuchongdiandianchi.app.App;

/**
 * Brings Wi-Fi changes made outside the app into App.mainActivity's settings and toggles.
 */
public class WifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        App.mainActivity.getWifiStatus();
    }
}
