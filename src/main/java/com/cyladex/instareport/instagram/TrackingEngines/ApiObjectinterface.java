/*
 * Callback contract through which a result object is handed back, tagged with a string key.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

public interface ApiObjectinterface {
    void apiCallback(String key, Object result);
}
