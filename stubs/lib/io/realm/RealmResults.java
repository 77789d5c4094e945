// Stand-in for Realm's io.realm.RealmResults (io.realm:realm-android cannot run under Robolectric):
// a live list over the in-memory stand-in store (see Realm) with the members TotalSearchActivity
// uses: get/size (it is a java.util.List), sort, max, min, deleteFromRealm(int) and change
// listeners. Every access reads the store again, so a result follows creations and deletions at
// once, as a result in the writing thread does in Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final String sortField;
    private final Sort sortOrder;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(Realm realm, Class<E> clazz, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * A new live result over the same objects, ordered by the field (a stable sort).
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, fieldName, sortOrder);
    }

    /**
     * The largest value of the numeric field, or null when there are no objects.
     */
    public Number max(String fieldName) {
        // A field that is not numeric throws ClassCastException here, in min as well. Realm throws
        // IllegalArgumentException.
        Number max = null;
        for (E row : rows()) {
            Number value = (Number) Realm.fieldValue(row, fieldName);
            if (value != null && (max == null || compare(value, max) > 0)) {
                max = value;
            }
        }
        return max;
    }

    /**
     * The smallest value of the numeric field, or null when there are no objects.
     */
    public Number min(String fieldName) {
        Number min = null;
        for (E row : rows()) {
            Number value = (Number) Realm.fieldValue(row, fieldName);
            if (value != null && (min == null || compare(value, min) < 0)) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Deletes the object at the position from the store (inside a write transaction); the result
     * is one shorter afterwards.
     */
    public void deleteFromRealm(int location) {
        realm.delete(clazz, get(location));
    }

    /**
     * A null listener, or a call on a thread without a Looper, is accepted here. Realm throws for
     * both.
     */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        realm.observe(this);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.stopObserving(this);
        }
    }

    Class<E> getObjectClass() {
        return clazz;
    }

    void notifyListeners(OrderedCollectionChangeSet changeSet) {
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this, changeSet);
        }
    }

    private List<E> rows() {
        List<E> rows = realm.rows(clazz);
        if (sortField != null) {
            Comparator<E> comparator = new Comparator<E>() {
                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(E a, E b) {
                    Comparable va = (Comparable) Realm.fieldValue(a, sortField);
                    Comparable vb = (Comparable) Realm.fieldValue(b, sortField);
                    if (va == null || vb == null) {
                        return va == null ? (vb == null ? 0 : -1) : 1;
                    }
                    return va.compareTo(vb);
                }
            };
            Collections.sort(rows, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(comparator) : comparator);
        }
        return rows;
    }

    private static int compare(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }
}
