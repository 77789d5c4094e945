/*
 * Persists one recent search in Realm as a required search string under an int primary key; the
 * public accessors go through realmGet$/realmSet$ so that Realm's generated proxy subclass can
 * redirect them to the database.
 */
package pro.lorvetra.bom.dto.database.realm;

public class RecentSearchRealmDTO extends io.realm.RealmObject implements io.realm.pro_lorvetra_bom_dto_database_realm_RecentSearchRealmDTORealmProxyInterface {

    @io.realm.annotations.Required private String search;
    @io.realm.annotations.PrimaryKey private int index;


    public String getSearch() {
        return realmGet$search();
    }
    public void setSearch(String search) {
        realmSet$search(search);
    }
    public int getIndex() {
        return realmGet$index();
    }
    public void setIndex(int index) {
        realmSet$index(index);
    }

    public RecentSearchRealmDTO() {
        // Only a proxy instance injects its Realm context here; a plain unmanaged instance just
        // keeps values in its own fields.
        if(this instanceof io.realm.internal.RealmObjectProxy) { ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext(); }
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$search() {
        return search;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$search(String search) {
        this.search = search;
    }
}
