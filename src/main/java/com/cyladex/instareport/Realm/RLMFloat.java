package com.cyladex.instareport.Realm;

import io.realm.RealmObject;

/**
 * Realm object wrapping one Float; val is null until set.
 */
public class RLMFloat extends RealmObject {
    private Float val; // Storing Float

    public Float getVal() {
        return val;
    }

    public void setVal(Float val) {
        this.val = val;
    }

    // Necessary - Realm will auto brake
    public RLMFloat(){

    }
}
