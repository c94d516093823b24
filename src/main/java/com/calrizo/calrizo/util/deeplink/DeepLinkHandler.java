package com.calrizo.calrizo.util.deeplink;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.module.content.textcontent.views.SharedLinkLoader;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.util.Locale;

/**
 * Turns campus web links into app navigation: a local file viewer, the shared-link loader, or a
 * back stack under the dashboard.
 */
public class DeepLinkHandler {

    DeepLinkHandler() {

    }

    /**
     * Build a file intent. There are few scenarios:
     * 1) The file is a pdf and in that case we start the internal pdf reader
     * 2) The file is an image or video and in that case we start the internal image/video preview activity {@link FilePreviewActivity}
     * 3) If the node is a file we use an intent to open it in external applications
     *
     * @param context current activity context
     * @param moduleId id of the module
     * @param fileId id of the file
     * @return the intent, or null if the file is unknown or not a file
     */
    @Nullable
    private Intent buildFileIntent(Context context,@IntRange(from = -1) int moduleId,@NonNull String fileId){
        final FileModel file = RealmQueries.getFileById(fileId);
        if (file != null) { //we have the selected file
            Intent intent;
            // PDF is checked first, so a PDF never goes to the image/video preview. All checks go
            // by the file name.
            if (MimeTypeUtils.isPdf(file.getName())) {
                intent = CalriZoPdfActivity.createIntent(
                        context,
                        0,
                        file.getName(),
                        Uri.fromFile(new File(file.getAbsoluteFilePath())),
                        file.getId(),
                        moduleId);
            } else if (MimeTypeUtils.isImage(file.getName()) || MimeTypeUtils.isVideo(file.getName())) {
                intent = FilePreviewActivity.getStartIntent(context, file);
            } else if (file.isFile()){
                intent = IntentFactory.createOpenFileModelIntent(context, file);
            } else {
                    //todo: should show error message?
                    return null;
            }
            return intent;
        }
        return null;
    }

    /**
     * Build a file url based on the selected file
     * @param file the file
     * @param moduleId id of the module
     * @param sectionId id section of the module
     * @return the url, or an empty string when no file path is stored
     */
    private String buildFileUrl(FileModel file, int moduleId, int sectionId){
        final FilePathDb filePathDb = RealmQueries.getFirstFilePath();
        if (filePathDb == null) {
            return "";
        }

        String folder;
        // Table id 1 selects the content area and any other value selects collaboration. For
        // module 12, section 3 and file "abc" the path is /modules/12/content/sections/3/file/abc,
        // and with section -1 it is /modules/12/content/file/abc.
        if (1 == file.getTableId()){
            folder = sectionId == -1 ? "content" : "content/sections/" + sectionId;
        } else {
            folder = "collaboration";
        }

        final String path = String.format(Locale.ROOT,"/modules/%d/%s/file/%s", moduleId, folder, file.getId());

        return "https://" + filePathDb.getSubdomainName() + ".campus.example" + path;
    }

    private boolean handleUrlSegments(Context context,String[] segments,Uri uri, SharedLinkLoader sharedLinkLoader){
        // The module id follows the "modules" segment, so at least two segments are needed.
        if (segments.length < 2) {
            return false;
        }
        boolean handled = false;
        int moduleId = -1, pageIndex = -1, showGradebook = 0, showContent = 0;

        int sectionId = -1;
        String selectedPath = null, fileId = null;
        ModuleDb moduleDb = null;
        final TaskStackBuilder builder = TaskStackBuilder.create(context);
        //TODO WHAT to do when module is not installed
        for (int i = 0; i < segments.length; i++) {
            final String segment = segments[i];
            // "modules" counts only as the first segment, and a link with a non-numeric id is not
            // handled.
            if (segment.startsWith("modules") && i == 0) {
                try {
                    moduleId = Integer.parseInt(segments[++i]);
                } catch (NumberFormatException e) {
                    return false;
                }
                moduleDb = RealmQueries.getModuleById(moduleId);
                if (moduleDb == null) {
                    // An unknown module still counts as handled, and the dashboard is shown below.
                    handled = true;
                    break;
                }
                handled = true;
            } else if (segment.startsWith("overview")) {
                // Stores the page to reopen: overview 0, content 1, schedule 2, collaboration and
                // gradebook 3. Nothing is stored while the module is unknown.
                saveModulePage(moduleDb, 0);
            } else if (segment.startsWith("schedule")){
                saveModulePage(moduleDb, 2);
            } else if (segment.startsWith("content")) {
                saveModulePage(moduleDb, 1);
                // pageIndex 1 marks content and 2 marks collaboration. It selects the shared-link
                // fallback and the collaboration screen below.
                pageIndex = 1;
            } else if (segment.startsWith("collaboration")) {
                saveModulePage(moduleDb, 3);
                pageIndex = 2;
            } else if (segment.startsWith("gradebook")) {
                saveModulePage(moduleDb, 3);
                showGradebook = 1;
            } else if (segment.startsWith("sections")) {
                if (i + 1 < segments.length) {
                    sectionId = Integer.parseInt(segments[++i]);
                }
            } else if (segment.startsWith("file") || segment.startsWith("share")) {
                if (i + 1 < segments.length) {
                    //drop the selected path (sub dir) query from the file id
                    fileId = segments[++i];
                    // The link is split as raw text, so a "?path=" query stays attached to the
                    // segment until it is cut off here. Other queries are kept.
                    if (fileId.contains("?path")) {
                        String[] split = fileId.split("\\?");
                        fileId = split[0];
                    }
                }
            } else if (segment.startsWith("e-learning") || segment.startsWith("node")) {
                if (i + 1 < segments.length) {
                    final String subSegment = segments[i + 1];
                    // A "root" argument is not consumed and is read next as a segment that matches
                    // nothing. Anything else becomes the selected folder, and "e-learning" also
                    // opens the content screen.
                    if (!subSegment.startsWith("root")) {
                        if (subSegment.startsWith("content")) {
                            pageIndex = 1;
                        }
                        selectedPath = subSegment;
                        i++;
                        if (segment.startsWith("e-learning")) {
                            showContent = 1;
                        }
                    }
                }
            }
        }
        // For an unknown module, only the dashboard is shown.
        if (moduleId != -1 && moduleDb == null) {
            builder.addNextIntent(DashboardActivity.newIntent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            //TODO show error data?
            builder.startActivities();
        } else if (moduleId != -1){
            if (fileId != null) { //we have the selected file
                final FileModel file = RealmQueries.getFileById(fileId);
                if (file != null) {
                    Intent intent = buildFileIntent(context, moduleId, fileId);
                    if (intent != null) {
                        context.startActivity(intent);
                        return true;
                    }
                    if (!file.isAllowDistribution()) {
                        //the file is copyright protected, so we show an explanation dialog
                        final int finalModuleId = moduleId;
                        final int finalSectionId = sectionId;
                        DialogFactory.createComingSoonDialog(context,
                                context.getString(R.string.copyright),
                                context.getString(R.string.copyright_explanation),
                                oldPin -> openFileUrl(context, file, finalModuleId, finalSectionId, oldPin)).show();
                    }
                    return false;
                } else {
                    // The file is not stored locally. Only content files are fetched through the
                    // shared-link loader, with the path query as the folder.
                    if (pageIndex == 1) { //content file
                        sharedLinkLoader.loadSharedLink(fileId, uri.getQueryParameter("path"), moduleId, sectionId, uri);
                        return true;
                    }
                    return false;
                }
            } else {
                // The intent order is the back stack. The dashboard clears anything above it, then
                // come the module overview and optional collaboration, content and grades, with
                // the last one on top.
                builder.addNextIntent(DashboardActivity.newIntent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                builder.addNextIntent(ModuleOverviewActivity.createIntentWithFolder(context, moduleId, selectedPath, sectionId));
                if (pageIndex == 2) {
                    builder.addNextIntent(CollaborationActivity.createIntent(context, moduleId,selectedPath));
                }
                if (showContent != 0) {
                    builder.addNextIntent(ContentActivity.createIntent(context, moduleId, sectionId, selectedPath));
                }
                if (showGradebook != 0) {
                    builder.addNextIntent(ModuleGradesActivity.createIntent(context,moduleId));
                }
                builder.startActivities();
            }
        }

        // True whenever the link began with a module id, whether or not that module exists.
        return handled;
    }


    private void openNode(Context context, String fileId, int moduleId, int sectionId, Uri uri){
        final FileModel file = RealmQueries.getFileById(fileId);
        String selectedPath = null;
        if (file != null) {
            selectedPath = file.getParentId();
            Intent intent = buildFileIntent(context, moduleId, fileId);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                if (!file.isAllowDistribution()) {
                    DialogFactory.createComingSoonDialog(context,
                            context.getString(R.string.copyright),
                            context.getString(R.string.copyright_explanation),
                            oldPin -> openFileUrlFromCopyright(context, file, moduleId, sectionId, oldPin)).show();
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(browserIntent);
            }
        }
        // Unknown files and folders open the module overview, which selects the parent folder of a
        // known node.
        if (file == null || file.isFolder()){
            final TaskStackBuilder builder = TaskStackBuilder.create(context);
            builder.addNextIntent(DashboardActivity.newIntent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            builder.addNextIntent(ModuleOverviewActivity.createIntentWithFolder(context, moduleId, selectedPath, sectionId));
            builder.startActivities();
        }
    }

    /**
     * Open file url
     * @param file the file
     * @param moduleId id of the module
     * @param sectionId id section of the module
     * @param pin the text passed back by the dialog
     */
    private void openFileUrl(Context context,FileModel file,int moduleId, int sectionId, String pin){

        Intent intent = IntentFactory.createViewIntent(buildFileUrl(file, moduleId, sectionId));
        context.startActivity(intent);
    }


    private void openFileUrlFromCopyright(Context context,FileModel file,int moduleId, int sectionId, String pin){

        Intent intent = IntentFactory.createViewIntent(buildFileUrl(file, moduleId, sectionId));
        context.startActivity(intent);
    }

    private ModuleDbRepository dbWriter;
    /**
     * Save failures are only logged, so navigation continues. dbWriter is set by handleUrl before
     * any call.
     */
    private void saveModulePage(ModuleDb module, int type){
        if (module == null) {
            return;
        }
        module.setPageIndex(type);
        try {
            dbWriter.save(module);
        } catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Handle a link
     * @param context - activity context
     * @param link - the link
     * @return - true if the link was handled
     */
    public boolean handleUrl(Context context, String link, ModuleDbRepository writer, SharedLinkLoader sharedLinkLoader){
        final Uri uri = Uri.parse(link);
        final FilePathDb filePathDb = RealmQueries.getFirstFilePath();
        if (filePathDb == null) {
            return false;
        }
        String subDomain = filePathDb.getSubdomainName();
        String urlPrefix = "https://" + subDomain + ".campus.example/";
        // Only links under the stored subdomain's https prefix are handled, and all others return
        // false.
        if (TextUtils.isEmpty(link) || !link.startsWith(urlPrefix)){
            return false;
        }
        String url = link.replace(urlPrefix, "");
        // Stored before segment handling, because saveModulePage writes through it.
        dbWriter = writer;

        // For example, "modules/12/content/file/abc" splits into modules, 12, content, file and
        // abc.
        final String[] segments = url.split("/");
        if (segments.length == 0){
            return false;
        }
        return handleUrlSegments(context, segments, uri, sharedLinkLoader);
    }

    public void handleSharedLink(Context context, SharedLinkResponse sharedLink, int moduleId, int sectionId, Uri uri) {
        // The shared link's node is the file id, and uri is the original link used for the browser
        // fallback.
        openNode(context, sharedLink.getNode(), moduleId, sectionId, uri);
    }
}
