/*
 * Lets one listener tell several requests apart by the key each result carries.
 */
package com.cyladex.instareport.interfaces;

/**
 * Result of a private API request; key names the request.
 */
public interface InstaPrivateCallBack {
    void OnSuccess(String key, Object response);

    void OnFailure(String key, Object error);
}
