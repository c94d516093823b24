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
            where.b();
            where.n("id", id);
            where.G();
            where.n("alfrescoId", id);
            where.j();
            FileModel fileModel = where.u();

            if (fileModel == null) {
                return null;
            }

            if (!realm.m0()) {
                realm.a();
            }

            fileModel.setFileRenameStatus(status);
            realm.y0(fileModel);
            realm.A();
            // The returned object is taken from realm.s0 before the try block closes the Realm.
            fileModel = realm.s0(fileModel);
            fileResult = fileModel;
        }
        return fileResult;
    }

    @Override
    public FileModel execute(FileRenameRequest param) throws Throwable {
        return updateRenameStatus(param.getId(), param.getStatus());
    }
}
