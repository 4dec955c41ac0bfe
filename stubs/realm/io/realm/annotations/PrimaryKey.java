// Stand-in for Realm's io.realm.annotations.PrimaryKey: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. The store finds this field by
// reflection: storing an object replaces a stored one with the same value.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
