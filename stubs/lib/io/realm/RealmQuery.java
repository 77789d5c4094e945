// Stand-in for Realm's io.realm.RealmQuery (io.realm:realm-android cannot run under Robolectric):
// Realm.where(Class).findAll() over the in-memory stand-in store.
package io.realm;

/**
 * This class only has findAll here. Realm's query also filters, for example with equalTo.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * All objects of the class, in the order they were created. The result is live: it reads the
     * store again on every access.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, null, null);
    }
}
