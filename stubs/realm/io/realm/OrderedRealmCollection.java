// Stand-in for Realm's io.realm.OrderedRealmCollection: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. An ordered list of Realm objects.
package io.realm;

import java.util.List;

/**
 * Adds nothing to List here, whereas Realm's interface adds first, last and sort.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
