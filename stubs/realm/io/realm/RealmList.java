// Stand-in for Realm's io.realm.RealmList: Realm's real runtime needs native Android libraries and
// a bytecode transformer, which can't run here. A plain list; the objects in it are stored with the
// object that holds it.
package io.realm;

import java.util.ArrayList;

/**
 * Has no where(), unlike Realm's RealmList.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public RealmList() {
    }
}
