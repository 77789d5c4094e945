// Stand-in for Realm's @PrimaryKey annotation (io.realm:realm-android cannot run under Robolectric):
// the in-memory stand-in store reads it at run time to set the key in createObject(Class, Object)
// and to refuse a second object with the same key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
