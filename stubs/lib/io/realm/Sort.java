// Stand-in for Realm's io.realm.Sort (io.realm:realm-android cannot run under Robolectric): the
// order argument of RealmResults.sort(String, Sort).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
