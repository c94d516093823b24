// Stand-in for io.realm.RealmQuery (Realm Java 10.x), part of the in-memory Realm stand-in (the
// served library's native core runs on Android only). Conditions are tested on the stored objects'
// fields by reflection; a dotted path ("module.status") follows links, and a path through a list
// matches when any element matches. AND binds tighter than or(), and beginGroup()/endGroup()
// bracket. Strings sort ignoring case first, nulls first; sort is applied before limit.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private Comparator<Object> order;
    private long limit = -1;

    /** One bracket level: the finished OR branches and the AND chain being built. */
    private static final class Group {
        final List<Predicate<Object>> branches = new ArrayList<>();
        Predicate<Object> current;

        Predicate<Object> predicate() {
            List<Predicate<Object>> all = new ArrayList<>(branches);
            if (current != null) {
                all.add(current);
            }
            return o -> all.isEmpty() || all.stream().anyMatch(p -> p.test(o));
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group group = groups.peek();
        group.current = group.current == null ? condition : group.current.and(condition);
        return this;
    }

    /** A condition met when any value that fieldPath reaches passes test. */
    private RealmQuery<E> where(String fieldPath, Predicate<Object> test) {
        Field[] chain = Models.path(clazz, fieldPath);
        return add(o -> Models.values(o, chain).stream().anyMatch(test));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, v -> v != null);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && value != null
                && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return where(fieldName, v -> v instanceof String && value != null && ((String) v).startsWith(value));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        return add(groups.pop().predicate());
    }

    public RealmQuery<E> or() {
        Group group = groups.peek();
        if (group.current == null) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        group.branches.add(group.current);
        group.current = null;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> sorting = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field[] chain = Models.path(clazz, fieldNames[i]);
            Comparator<Object> byField = (a, b) -> compare(first(a, chain), first(b, chain));
            byField = sortOrders[i] == Sort.DESCENDING ? byField.reversed() : byField;
            sorting = sorting == null ? byField : sorting.thenComparing(byField);
        }
        order = sorting;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        Predicate<Object> predicate = groups.peek().predicate();
        List<E> rows = new ArrayList<>();
        for (RealmObject object : realm.store.rows(clazz)) {
            if (predicate.test(object)) {
                rows.add(clazz.cast(object));
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return new RealmResults<>(realm, limit >= 0 && rows.size() > limit ? rows.subList(0, (int) limit) : rows);
    }

    /** Runs the query at once: the results are already loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /** The largest value of a numeric field among the matches (Long, or Double for decimals), or null. */
    public Number max(String fieldName) {
        // A field that is not numeric gives null here, while Realm's max() throws
        // IllegalArgumentException for it.
        Field[] chain = Models.path(clazz, fieldName);
        Number max = null;
        for (E row : findAll()) {
            for (Object value : Models.values(row, chain)) {
                if (value instanceof Number && (max == null || compare(value, max) > 0)) {
                    max = (Number) value;
                }
            }
        }
        if (max == null) {
            return null;
        }
        return max instanceof Float || max instanceof Double ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    private static Object first(Object object, Field[] chain) {
        List<Object> values = Models.values(object, chain);
        return values.isEmpty() ? null : values.get(0);
    }

    private static String fold(String value, Case casing) {
        return casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
    }

    private static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof String && b instanceof String) {
            return fold((String) a, casing).equals(fold((String) b, casing));
        }
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int ignoringCase = ((String) a).compareToIgnoreCase((String) b);
            return ignoringCase != 0 ? ignoringCase : ((String) a).compareTo((String) b);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
