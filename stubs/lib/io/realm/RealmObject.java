// Stand-in for Realm's io.realm.RealmObject (io.realm:realm-android cannot run under Robolectric):
// the base class of the objects kept by the in-memory stand-in store (see Realm). Objects stay
// plain Java objects; the store holds them by reference.
package io.realm;

/**
 * This class is empty here. Realm's RealmObject also has isValid, deleteFromRealm and change
 * listeners.
 */
public abstract class RealmObject {
}
