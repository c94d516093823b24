package com.calrizo.calrizo.d.i.g.filerename;

import com.calrizo.calrizo.domain.interactor.files.filerename.FileRenameRequest;
import com.calrizo.calrizo.data.realmmodels.FileModel;

import io.realm.Realm;
import io.realm.RealmQuery;

public class FileRenameDb implements FileRenameLookup {

    /**
     * Matches on either id or alfrescoId. If neither matches, returns null and writes nothing.
     */
    private FileModel updateRenameStatus(String id, int status) {
        FileModel fileResult;
        try (final Realm realm = Realm.getDefaultInstance()) {
            final RealmQuery<FileModel> where = realm.where(FileModel.class);
            // the given id may be either the local id or the Alfresco id
            where.beginGroup();
            where.equalTo("id", id);
            where.or();
            where.equalTo("alfrescoId", id);
            where.endGroup();
            FileModel fileModel = where.findFirst();

            if (fileModel == null) {
                return null;
            }

            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }

            fileModel.setFileRenameStatus(status);
            realm.copyToRealmOrUpdate(fileModel);
            realm.commitTransaction();
            // The returned object is copied out of the Realm before the try block closes the Realm.
            fileModel = realm.copyFromRealm(fileModel);
            fileResult = fileModel;
        }
        return fileResult;
    }

    @Override
    public FileModel execute(FileRenameRequest param) throws Throwable {
        return updateRenameStatus(param.getId(), param.getStatus());
    }
}
