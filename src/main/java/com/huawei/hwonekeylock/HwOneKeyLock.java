/*
 * Launcher activity with no UI: when created, it asks PowerIntentService to turn the screen off,
 * then finishes.
 */
package com.huawei.hwonekeylock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class HwOneKeyLock extends Activity {

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Log.i("HwOneKeyLock", "HwOneKeyLock icon clicked");
        Intent intent = new Intent(this, PowerIntentService.class);
        intent.setAction("com.huawei.hwonekeylockscreen.POWER_OFF");
        startService(intent);
        // Finishing right after starting the service means nothing is shown.
        finish();
    }

}
