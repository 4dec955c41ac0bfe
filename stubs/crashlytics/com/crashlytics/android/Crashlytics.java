// Stand-in for com.crashlytics.android.Crashlytics (crash reporting service, not available
// here): a kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Empty here, unlike the real kit, which reports crashes to the Crashlytics service.
 */
public class Crashlytics extends Kit {
}
