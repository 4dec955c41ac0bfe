package com.cyladex.instareport.Realm;

import io.realm.RealmObject;

/**
 * Realm object wrapping one Integer; val is null until set.
 */
public class RLMInteger extends RealmObject {
    private Integer val; // Storing Integer

    public Integer getVal() {
        return val;
    }

    public void setVal(Integer val) {
        this.val = val;
    }

    // Necessary - Realm will auto brake
    public RLMInteger(){

    }
}
