// Stand-in for Realm's @Required annotation (io.realm:realm-android cannot run under Robolectric):
// marks a field that must not be null. The in-memory stand-in store only carries the marker.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
