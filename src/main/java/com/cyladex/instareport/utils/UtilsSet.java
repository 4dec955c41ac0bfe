package com.cyladex.instareport.utils;

import java.util.HashSet;
import java.util.Set;

public class UtilsSet {
    /**
     * Neither input is changed; for example A={a,b,c} and B={b} give {a,c}.
     */
    public static Set<String> differenceSet(Set<String> A, Set<String> B)
    {
        // Take A as a new Set
        Set<String> diff = new HashSet<String>(A);

        // And removeAll B from it
        diff.removeAll(B);
        return diff;
    }
}
