/*
 * Callback interface that reports the outcome of a tracking process as a success or failure
 * message.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

public interface TrackingListener {
    void OnTrackingProcessSuccess(String message);
    void OnTrackingProcessFailure(String message);
}
