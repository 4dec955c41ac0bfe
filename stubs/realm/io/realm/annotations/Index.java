// Stand-in for Realm's io.realm.annotations.Index: Realm's real runtime needs native Android
// libraries and a bytecode transformer, which can't run here. Marks a field as indexed; the
// stand-in does not need indexes.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
