// Stand-in for Realm's io.realm.RealmConfiguration (io.realm:realm-android cannot run under
// Robolectric): carries only the realm's name, which picks the stand-in store (one per name).
package io.realm;

public class RealmConfiguration {

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
        }

        /**
         * A null or empty name is kept here. Realm throws IllegalArgumentException for either.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
