/*
 * Resolves a list of field names, such as the parts of a dotted path, against a starting table and
 * hands the result to k. Each name is looked up in the current table, and every name but the last
 * moves the walk on to the table that r returns for that column. The column keys are collected in
 * path order, and the last name, its table and its type go to k with them.
 */
package io.realm.internal.q;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.List;
import java.util.Locale;
import java.util.Set;

class b_2 extends c_2 {
    
    private final Table table;

    // We need to pass the table so we can map names to column keys
    b_2(Table table, String columnName, Set<RealmFieldType> allowedType, Set<RealmFieldType> allowedListType) {
        super(columnName, allowedType, allowedListType);
        this.table = table;
    }

    @Override
    protected void a(List<String> fieldStrings) {
        int columnCount = fieldStrings.size();
        long[] columns = new long[columnCount];
        final Table t = table;
        String tableName = null;
        String fieldName = null;
        RealmFieldType fieldType = null;

        long columnIndex;
        Table tempTable = t;
        // Example: for ["a", "b"], "a" is looked up in the root table and the walk moves to the
        // table from r; "b" is then looked up there with no further move, giving columns = [key of
        // a, key of b].
        for (int i = 0; i < columnCount; i++) {
            fieldName = fieldStrings.get(i);

            // A null or empty entry aborts the whole lookup with IllegalArgumentException before
            // any later name is read.
            if (fieldName != null && fieldName.length() > 0) {
                tableName = tempTable.k();
                columnIndex = tempTable.n(fieldName);

                // A negative result from n is treated as a missing field, and the error names the
                // table where the walk stopped.
                if (columnIndex < 0) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Invalid query: field '%s' not found in table '%s'.", fieldName, tableName));
                }
                fieldType = tempTable.q(columnIndex);
                // every field but the last must link to the next table
                if (i < columnCount - 1) {
                    m(tableName, fieldName, fieldType);
                    tempTable = tempTable.r(columnIndex);

                }
                columns[i] = columnIndex;
            } else {
                throw new IllegalArgumentException("Invalid query: Field descriptor contains an empty field.  A field description may not begin with or contain adjacent periods ('.').");
            }
        }

        // tableName, fieldName and fieldType hold the values from the last iteration. For an empty
        // list they stay null and columns has length zero. The second array is zero-filled and as
        // long as columns.
        k(tableName, fieldName, fieldType, columns, new long[columns.length]);
    }
}
