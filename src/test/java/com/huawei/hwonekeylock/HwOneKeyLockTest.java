/*
 * Robolectric tests checking that launching the package's launcher activity finishes it at once
 * and starts a service, and that the service calls goToSleep only for the intent it was started
 * with. SleepShadow records the goToSleep argument in a static field that both tests read.
 */
package com.huawei.hwonekeylock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HwOneKeyLockTest.SleepShadow.class)
public class HwOneKeyLockTest {

    @Implements(PowerManager.class)
    public static class SleepShadow extends ShadowPowerManager {
        /**
         * Stays null until goToSleep runs, so null means the call never happened.
         */
        static Long slept;

        @Implementation
        protected void goToSleep(long time) {
            slept = time;
        }
    }

    @Test
    public void launcherTapPutsDeviceToSleep() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.huawei.hwonekeylock");
        assertNotNull(launch);
        assertTrue(Robolectric.buildActivity(HwOneKeyLock.class, launch).create().get().isFinishing());
        // Takes the service intent the activity started, so the test replays exactly that intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        Robolectric.setupService(PowerIntentService.class).onHandleIntent(started);
        // Passes only if the service passed the current uptime and the clock has not moved since.
        assertEquals(SystemClock.uptimeMillis(), (long) SleepShadow.slept);
    }

    @Test
    public void nullAndOtherActionsAreIgnored() {
        // The static field may still hold the previous test's value, so clear it first.
        SleepShadow.slept = null;
        PowerIntentService service = Robolectric.setupService(PowerIntentService.class);
        service.onHandleIntent(null);
        service.onHandleIntent(new Intent("other"));
        assertNull(SleepShadow.slept);
    }
}
