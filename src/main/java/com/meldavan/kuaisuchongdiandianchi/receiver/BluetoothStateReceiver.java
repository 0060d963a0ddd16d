/*
 * Reads the new adapter state from the broadcast, writes 1 or 0 into the shared setting, and asks
 * the main activity to refresh.
 */
package com.meldavan.kuaisuchongdiandianchi.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldavan.kuaisuchongdiandianchi.app.App;

/**
 * Brings Bluetooth switched on or off outside the app into App.mainActivity's settings and
 * toggles; the states in between change nothing.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as ERROR, which matches neither case, so nothing changes.
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            case BluetoothAdapter.STATE_ON:
                // App.mainActivity must already be set when a state change arrives, because
                // nothing here checks it.
                App.mainActivity.settingEntity.setBluetoothSwitch(1);
                App.mainActivity.setSettingResult();
                break;
            case BluetoothAdapter.STATE_OFF:
                App.mainActivity.settingEntity.setBluetoothSwitch(0);
                App.mainActivity.setSettingResult();
                break;
        }
    }
}
