package com.cyladex.instareport.Realm;

import io.realm.RealmObject;

/**
 * Realm object wrapping a single boolean, which defaults to false.
 */
public class RLMBool extends RealmObject {
    private boolean val; // Storing bool

    public boolean getVal() {
        return val;
    }

    public void setVal(boolean val) {
        this.val = val;
    }

    // Necessary - Realm will auto brake
    public RLMBool(){

    }
}
