/*
 * Static helpers for FileModel lists and general collections. They cover a membership test by id,
 * a forEach that ignores a null iterable, a comparator ordering folders before files, and a
 * null-or-empty check. The helpers share no state and do not call one another.
 */
package com.calrizo.calrizo.file2;

import android.text.TextUtils;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class FileListUtils {

    /**
     * The lookup id for newFile is its preferred id when that is non-empty, otherwise getId(), and
     * it is compared with getId() of each list element. Example: a newFile with preferred id "a"
     * and id "b" matches only an element whose id is "a". An empty list gives false.
     */
    public static boolean containsFile(List<FileModel> listFile, FileModel newFile) {
        for (FileModel file : listFile) {
            String newFileId = !TextUtils.isEmpty(newFile.getAlfrescoId())? newFile.getAlfrescoId() : newFile.getId();
            if(file.getId().equals(newFileId)) {
                return true;
            }
        }
        return false;
    }

    public interface ItemConsumer<E> {
        void accept(E item);
    }

    private static void requireNonNullConsumer(ItemConsumer<?> itemConsumer) {
        Objects.requireNonNull(itemConsumer, "Provided function should not be null!");
    }

    /**
     * A null iterable returns at once, before the consumer check. A null consumer therefore throws
     * NullPointerException only when the iterable is non-null, even if it is empty.
     */
    public static <E> void forEach(Iterable<E> iterable, ItemConsumer<E> itemConsumer) {
        if (iterable == null) return;
        requireNonNullConsumer(itemConsumer);
        for (E item : iterable) {
            itemConsumer.accept(item);
        }
    }

    public static class FileComparator implements Comparator<FileModel> {
        @Override
        public int compare(FileModel o1, FileModel o2) {
            // When both types are empty, the result is newest modification first, decided before
            // any folder test.
            if (TextUtils.isEmpty(o1.getType()) && TextUtils.isEmpty(o2.getType()))
                return o2.getModifiedAt().compareTo(o1.getModifiedAt());

            // Otherwise folders come first, newest first among themselves. Files are grouped by
            // type, compared ignoring case, and files of the same type come newest first, because
            // o2 is compared with o1.
            if (o1.isFolder() && o2.isFolder()) {
                return o2.getModifiedAt().compareTo(o1.getModifiedAt());
            } else if (o1.isFolder() && !o2.isFolder()) {
                return -1;
            } else if (!o1.isFolder() && o2.isFolder()) {
                return 1;
            } else {
                if (o1.getType().equals(o2.getType())) {
                    return o2.getModifiedAt().compareTo(o1.getModifiedAt());
                } else {
                    return o1.getType().compareToIgnoreCase(o2.getType());
                }
            }
        }
    }


    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.isEmpty();
    }

}
