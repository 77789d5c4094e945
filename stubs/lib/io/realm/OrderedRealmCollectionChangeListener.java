// Stand-in for Realm's io.realm.OrderedRealmCollectionChangeListener (io.realm:realm-android cannot
// run under Robolectric): called by the stand-in store on commitTransaction when a transaction
// changed the class of a RealmResults the listener is registered on.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
