// Stand-in for the accessor interface that Realm's annotation processor would generate for
// pro.lorvetra.bom.dto.database.realm.RecentSearchRealmDTO (Realm's processor and bytecode
// transformer are Gradle-only here). RecentSearchRealmDTO implements it with plain field access.
package io.realm;

public interface pro_lorvetra_bom_dto_database_realm_RecentSearchRealmDTORealmProxyInterface {

    String realmGet$search();

    void realmSet$search(String search);

    int realmGet$index();

    void realmSet$index(int index);
}
