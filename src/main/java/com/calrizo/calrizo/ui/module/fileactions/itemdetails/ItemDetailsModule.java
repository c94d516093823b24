/*
 * Supplies the item details graph: the file found from the intent's id, the activity as screen,
 * and the implementation as presenter.
 */
package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import io.realm.Realm;

import java.util.Objects;

/**
 * MVP structure dependency injection container for use with {@link ItemDetailsActivity}
 */

public class ItemDetailsModule {
    private final ItemDetailsActivity activity;

    ItemDetailsModule(ItemDetailsActivity activity) {
        this.activity = activity;
    }

    FileModel loadFile() {
        // Throws NullPointerException when the intent has no extras; a missing key yields a null
        // id.
        String fileId = Objects.requireNonNull(activity.getIntent().getExtras()).getString("arg_file_id");
        // findFirst returns null when no FileModel matches, and ItemDetailsProvideFileFactory
        // rejects that null.
        return Realm.getDefaultInstance().where(FileModel.class).equalTo("id", fileId).findFirst();
    }

    ItemDetailsScreen provideView() {
        return activity;
    }

    ItemDetailsPresenter providePresenter(ItemDetailsPresenterImpl presenter) {
        return presenter;
    }

}
