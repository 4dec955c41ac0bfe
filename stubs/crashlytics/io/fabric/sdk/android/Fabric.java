// Stand-in for Fabric's io.fabric.sdk.android.Fabric (analytics service, not available here):
// with() only logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final String TAG = "Fabric";

    /**
     * Only logs here; the real with() starts each kit and returns Fabric.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "Initialized " + kit.getClass().getSimpleName());
        }
    }
}
