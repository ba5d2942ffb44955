/*
 * Handles the POWER_OFF action sent by HwOneKeyLock on a background worker thread, calling
 * PowerManager's goToSleep(long) through reflection and only logging any failure.
 */
package com.huawei.hwonekeylock;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Method;

public class PowerIntentService extends IntentService {

    public PowerIntentService() {
        super("PowerIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A null intent or any other action is ignored; the string must match the one
            // HwOneKeyLock sets.
            if ("com.huawei.hwonekeylockscreen.POWER_OFF".equals(intent.getAction())) {
                Log.i("PowerIntentService", "POWER_OFF_INTENT handled");
                try {
                    // Puts the device to sleep by calling PowerManager.goToSleep(long) through reflection
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    Method m = powerManager.getClass().getMethod("goToSleep", long.class);
                    // The uptime clock is passed as the event time, so the sleep request is
                    // stamped as now.
                    m.invoke(powerManager, SystemClock.uptimeMillis());
                } catch (NoSuchMethodException e) {
                    Log.e("PowerIntentService", "PowerManager Value: System hasn't stopWakeUpReady method " + e);
                } catch (IllegalArgumentException e) {
                    Log.e("PowerIntentService", "PowerManager Value: stopWakeUpReady method has wrong parameter " + e);
                } catch (Exception e) {
                    // Also catches access and invocation failures, which are logged rather than
                    // thrown.
                    Log.e("PowerIntentService", "PowerManager Value: other reflect exception " + e);
                }
            }
        }
    }

}
