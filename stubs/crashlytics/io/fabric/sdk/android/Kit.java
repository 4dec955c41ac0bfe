// Stand-in for Fabric's io.fabric.sdk.android.Kit (analytics service, not available here): a
// kit handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * Empty here; the real Kit is generic and declares abstract methods.
 */
public abstract class Kit {
}
