// Stand-in for Realm's io.realm.internal.RealmObjectProxy (io.realm:realm-android cannot run under
// Robolectric). The stand-in store keeps plain objects and makes no proxies, so no object ever
// implements this; it exists for the instanceof check in RecentSearchRealmDTO's constructor.
package io.realm.internal;

public interface RealmObjectProxy {

    /**
     * Realm's interface also declares realmGet$proxyState, which is left out here.
     */
    void realm$injectObjectContext();
}
