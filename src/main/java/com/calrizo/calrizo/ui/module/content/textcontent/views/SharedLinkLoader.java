/*
 * Contract for starting a shared-link request for a URL, tied to a module and a content item.
 */
package com.calrizo.calrizo.ui.module.content.textcontent.views;

import android.net.Uri;

public interface SharedLinkLoader {

    void loadSharedLink(String url, String otmSharedLinkId, int moduleId, int contentId, Uri documentsFolder);
}
