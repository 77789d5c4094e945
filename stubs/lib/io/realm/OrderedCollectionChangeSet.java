// Stand-in for Realm's io.realm.OrderedCollectionChangeSet (io.realm:realm-android cannot run
// under Robolectric). The app only receives it as a listener argument and reads nothing from it,
// so the stand-in passes an empty change set.
package io.realm;

public interface OrderedCollectionChangeSet {
}
