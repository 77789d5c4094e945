// Stand-in for Realm's io.realm.Realm (io.realm:realm-android is served, but its native library is
// Android-only and its bytecode transformer Gradle-only, so it cannot run under Robolectric).
// An in-memory store with the members that RealmManager and TotalSearchActivity use: one store per
// realm name, objects kept per class in creation order, createObject with a @PrimaryKey value
// (a key already stored is refused), write transactions, and change listeners of live RealmResults
// called on commitTransaction when the transaction created or deleted objects of their class.
// The objects are plain Java objects (no proxies), so a setter call on one is seen at once by every
// result but does not count as a change for the listeners by itself.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.annotations.PrimaryKey;

public class Realm {

    private static final OrderedCollectionChangeSet CHANGE_SET = new OrderedCollectionChangeSet() {
    };

    // The stores belong to the application whose context init() was given: a new application
    // (a new process, or a new Robolectric test) starts with empty realms, as a new app's files
    // directory would.
    private static Context sApplicationContext;
    private static final Map<String, Realm> sRealms = new HashMap<>();

    private final String name;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<RealmResults<?>> observedResults = new ArrayList<>();
    private final Set<Class<?>> changedClasses = new HashSet<>();
    private boolean inTransaction;

    private Realm(String name) {
        this.name = name;
    }

    public static synchronized void init(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != sApplicationContext) {
            sApplicationContext = applicationContext;
            sRealms.clear();
        }
    }

    /**
     * The realm of the configuration's name; the same name gives the same store.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // All threads share one object per name here; Realm gives each thread its own instance,
        // which must be closed.
        Realm realm = sRealms.get(configuration.getName());
        if (realm == null) {
            realm = new Realm(configuration.getName());
            sRealms.put(configuration.getName(), realm);
        }
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm '" + name + "' is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("The Realm '" + name + "' is not in a write transaction.");
        }
        inTransaction = false;

        Set<Class<?>> changed = new HashSet<>(changedClasses);
        changedClasses.clear();
        // A listener may write again (and so commit again) while it is being called: work on a
        // copy and skip results whose last listener was removed in the meantime.
        for (RealmResults<?> results : new ArrayList<>(observedResults)) {
            // Listeners run synchronously inside this commit, while Realm calls them later from
            // the thread's Looper.
            if (changed.contains(results.getObjectClass()) && isObserved(results)) {
                results.notifyListeners(CHANGE_SET);
            }
        }
    }

    /**
     * Creates and stores a new object of the class with its @PrimaryKey field set to the value.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field primaryKey = primaryKeyField(clazz);
        List<RealmObject> table = table(clazz);
        try {
            for (RealmObject stored : table) {
                // A null key throws NullPointerException here once the table holds an object;
                // Realm accepts null for a nullable key.
                if (primaryKeyValue.equals(primaryKey.get(stored))) {
                    // Realm throws RealmPrimaryKeyConstraintException instead, so code catching
                    // that type misses this exception.
                    throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
                }
            }
            E object = clazz.getDeclaredConstructor().newInstance();
            primaryKey.set(object, primaryKeyValue);
            table.add(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + clazz.getName() + ": " + e, e);
        }
        changedClasses.add(clazz);
        return object(clazz, table.size() - 1);
    }

    /**********************************************************************
     * Store access used by RealmResults
     * *******************************************************************/
    <E extends RealmObject> List<E> rows(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : table(clazz)) {
            rows.add(clazz.cast(object));
        }
        return rows;
    }

    void delete(Class<?> clazz, RealmObject object) {
        checkInTransaction();
        List<RealmObject> table = table(clazz);
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                changedClasses.add(clazz);
                return;
            }
        }
    }

    void observe(RealmResults<?> results) {
        if (!isObserved(results)) {
            observedResults.add(results);
        }
    }

    void stopObserving(RealmResults<?> results) {
        for (int i = 0; i < observedResults.size(); i++) {
            if (observedResults.get(i) == results) {
                observedResults.remove(i);
                return;
            }
        }
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass next
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Could not read field '" + fieldName + "': " + e, e);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getName());
    }

    private boolean isObserved(RealmResults<?> results) {
        for (RealmResults<?> observed : observedResults) {
            if (observed == results) {
                return true;
            }
        }
        return false;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing the Realm '" + name + "' is only allowed inside a write transaction.");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private <E extends RealmObject> E object(Class<E> clazz, int position) {
        return clazz.cast(table(clazz).get(position));
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey field.");
    }
}
