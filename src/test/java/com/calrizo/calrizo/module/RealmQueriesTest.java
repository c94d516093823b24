/*
 * Runs the app's query methods directly against Realm, after sign-in fills it from the local
 * server, and for files after the module's content sync as well. Results are compared as name
 * lists, so both order and content count.
 */
package com.calrizo.calrizo.module;

import static org.junit.Assert.assertEquals;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.testing.ApiServerRule;
import com.calrizo.calrizo.testing.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The app's own queries (RealmQueries) over what the sign-in and the file sync stored from the
 * server: the module list filters by name, tag and status and sorts by start date; the file list
 * counts pending files and lists folders first, and its search matches names.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmQueriesTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Keeps the result order, so the sort under test shows in the assertion.
     */
    private static List<String> moduleNames(List<ModuleDb> modules) {
        return modules.stream().map(ModuleDb::getModuleName).collect(Collectors.toList());
    }

    private static List<String> fileNames(List<FileModel> files) {
        return files.stream().map(FileModel::getName).collect(Collectors.toList());
    }

    @Test
    public void theModuleListFiltersByNameTagAndStatusAndSortsByStartDate() {
        ModuleFlow.signIn();

        // Anna manages two running modules; Leadership Basics started 30 days ago, Digital Strategy 10.
        assertEquals(List.of("Leadership Basics", "Digital Strategy"),
                moduleNames(RealmQueries.getFilteredModules(null, null, null, null)));
        // The name filter ignores case: "STRAT" matches a name written in mixed case.
        assertEquals(List.of("Digital Strategy"), moduleNames(RealmQueries.getFilteredModules(null, "STRAT", null, null)));
        // Tags are first looked up by the text "Leader", and the tags found then filter the
        // modules.
        assertEquals(List.of("Leadership Basics"),
                moduleNames(RealmQueries.getFilteredModules(null, null, RealmQueries.getModuleTags("Leader"), null)));
        // Both modules are running, so filtering by the published status returns none.
        assertEquals(List.of(), moduleNames(RealmQueries.getFilteredModules("published", null, null, null)));
    }

    @Test
    public void syncedFilesAreNoLongerPendingAndListFoldersFirst() {
        ModuleFlow.signIn();
        ModuleFlow.syncedContent(10);
        // Runs the sync's started services on each poll and waits until no file is pending and the
        // root folder holds three entries.
        AppFlow.waitFor("the synced files", () -> {
            ModuleFlow.runStartedServices();
            return RealmQueries.countPendingFiles(1, 10) == 0 && RealmQueries.getFolderContents(1, 10, null, null).size() == 3;
        });

        // The folder comes before the files; the files that follow are in alphabetical order here.
        assertEquals(List.of("Week 1", "Course plan.docx", "Syllabus.pdf"), fileNames(RealmQueries.getFolderContents(1, 10, null, null)));
        // The search ignores case and finds a file that is missing from the root listing, so it is
        // not limited to the folder's direct entries.
        assertEquals(List.of("Reading list.txt"), fileNames(RealmQueries.getFolderContents(1, 10, null, "READING")));
    }
}
