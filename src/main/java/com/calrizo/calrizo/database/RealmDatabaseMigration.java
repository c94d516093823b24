/*
 * Upgrades an on-device Realm database from an older schema version to the newest one by running
 * one guarded block per version step inside migrate. Each block edits the dynamic schema: it adds
 * fields, creates object types, links types through object and list fields, removes fields, and
 * uses transform to fill new fields in rows already stored. Almost every block tests oldVersion
 * with "less than", so a database several versions behind passes through each later block in
 * ascending order, and later blocks can look up types that earlier blocks created in the same run.
 * Each risky schema edit sits in its own try, so a failure is logged through Timber and the
 * remaining steps still run. getLatestVersion reads the target version from the static version
 * list.
 */
package com.calrizo.calrizo.database;

import android.text.TextUtils;

import com.google.firebase.crashlytics.internal.model.ImmutableList;

import timber.log.Timber;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class RealmDatabaseMigration implements RealmMigration {
    /**
     * Ascending list of schema versions; only its last element is ever read, by getLatestVersion,
     * so a new migration step needs its number appended here as well as a matching block in
     * migrate.
     */
    private static final ImmutableList<Integer> schemaVersions = ImmutableList.from(
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,
            21,
            22,
            23,
            24,
            25,
            26,
            27,
            28,
            29,
            30,
            31,
            32,
            33,
            34,
            35,
            36,
            37,
            38
    );

    // The last entry of the version list is the current schema version
    public static long getLatestVersion(){
        // With the 37 entries 2 through 38, size() - 1 is index 36, which holds 38, so the latest
        // version reported is 38.
        return schemaVersions.get(schemaVersions.size() - 1);
    }

    /**
     * Realm calls this with the version stored on disk as oldVersion; newVersion is never read, so
     * which blocks run depends on oldVersion alone.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // A database below version 2 gets a table id on each file and a shared path on each file
        // path record.
        if(oldVersion < 2){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema fileModelSchema = schema.get("FileModel");
            RealmObjectSchema filePathDbSchema = schema.get("FilePathDb");

            try{
                // A new int field cannot hold null, so rows already stored need an explicit value,
                // which the transform below writes.
                fileModelSchema.addField("tableId", int.class, FieldAttribute.INDEXED);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding table id");
            }

            try {
                // transform visits every existing FileModel row; it must run after addField,
                // because set on a field that does not exist throws, which is then only logged
                // here.
                fileModelSchema.transform(item -> {
                    item.set("tableId", 1);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding table id");
            }

            try {
                // String fields are nullable, so existing FilePathDb rows hold null here until the
                // transform below fills them.
                filePathDbSchema.addField("sharedPath", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding shared path");
            }

            try {
                // Every existing file path record gets the same value, "Collaboration", for
                // sharedPath.
                filePathDbSchema.transform(item -> {
                    item.set("sharedPath", "Collaboration");
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting path to collaboration");
            }
        }

        // This step only adds a nullable String with no transform, so existing rows keep null for
        // tenantFullName.
        if(oldVersion < 3){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema filePathDbSchema = schema.get("FilePathDb");

            try{
                filePathDbSchema.addField("tenantFullName", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding tenant name");
            }
        }

        if(oldVersion < 4){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema fileModelSchema = schema.get("FileModel");

            try{
                // The field is indexed, but no transform follows, so existing files keep a null
                // alfrescoId.
                fileModelSchema.addField("alfrescoId", String.class, FieldAttribute.INDEXED);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding tenant name");
            }
        }

        if(oldVersion < 5){
            RealmSchema schema = realm.getSchema();
            // If the lookup finds no ModuleDb type it yields null, and the first call on it inside
            // each try below throws and is only logged.
            RealmObjectSchema moduleDbSchema = schema.get("ModuleDb");

            try{
                moduleDbSchema.addField("section", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding tenant name");
            }
            try {
                moduleDbSchema.transform(item -> {
                    // Writes false into every existing module so the new section flag is set
                    // explicitly rather than left at its creation default.
                    item.set("section", false);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting path to collaboration");
            }

            try {
                // SectionInfoDb is keyed by an int id and carries an indexed moduleId, which ties
                // each section row to a module by number rather than by a link.
                schema.create("SectionInfoDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("sort", int.class)
                        .addField("type", String.class)
                        .addField("moduleId", int.class, FieldAttribute.INDEXED);
            }catch (Exception exception){
                Timber.e(exception, "Failed creating section info db");
            }

            try {
                // One row per sectionId, holding the moduleId and a String rootId for that
                // section.
                schema.create("ModuleSectionRootIdDb")
                        .addField("sectionId", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("moduleId", int.class)
                        .addField("rootId", String.class);
            }catch (Exception exception){
                Timber.e(exception, "Failed creating module section root db");
            }
        }

        if(oldVersion < 6){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema moduleDbSchema = schema.get("ModuleDb");
            // The variable starts as null so that the list link below is added only when create
            // succeeded; if create throws, for example because the type already exists, the link
            // step is skipped.
            RealmObjectSchema tagsDbSchema = null;

            try{
                tagsDbSchema = schema.create("ModuleTagsDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed creating tags db");
            }

            if(tagsDbSchema != null){
                try{
                    // Gives each ModuleDb a list of ModuleTagsDb objects; existing modules start
                    // with an empty list.
                    moduleDbSchema.addRealmListField("moduleTagsDbs", tagsDbSchema);
                } catch (Exception exception) {
                    Timber.e(exception, "Failed adding tenant name");
                }
            }
        }

        if(oldVersion < 7){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema fileModelSchema = schema.get("FileModel");

            try{
                fileModelSchema.addField("fileRenameStatus", int.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding tenant name");
            }

            try {
                fileModelSchema.transform(item -> {
                    // Every file stored before this step gets rename status 1.
                    item.set("fileRenameStatus", 1);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting rename in sync");
            }
        }

        if(oldVersion < 8){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema fileModelSchema = schema.get("FileModel");

            try{
                fileModelSchema.addField("ownership", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding tenant name");
            }

            // For a database older than 6, this lookup finds the ModuleTagsDb type created by the
            // step above in the same run.
            RealmObjectSchema tagsDbSchema = schema.get("ModuleTagsDb");

            try{
                tagsDbSchema.addField("color", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed creating tags db");
            }
        }

        if(oldVersion < 9){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try{
                moduleSchema.addField("rule", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding tenant name");
            }
            try {
                moduleSchema.transform(item -> {
                    // Every existing module gets "default" as its rule; the step for version 37
                    // later removes this field again.
                    item.set("rule", "default");
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding rule to module");
            }

            RealmObjectSchema sectionSchema = schema.get("SectionInfoDb");

            try{
                // accessible gets no transform, so existing sections keep the value the new
                // boolean field was given on creation, while completed below is set to false
                // explicitly.
                sectionSchema.addField("accessible", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding accessible on section");
            }

            try{
                sectionSchema.addField("completed", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding completed on section");
            }

            try {
                sectionSchema.transform(item -> {
                    item.set("completed", false);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed failed setting completed on section");
            }
        }

        if(oldVersion < 10){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema fileModelSchema = schema.get("FileModel");

            try{
                fileModelSchema.addField("lastOpenedAt", Date.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding last opened attribute");
            }
        }

        if(oldVersion < 11){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema sectionSchema = schema.get("SectionInfoDb");

            try{
                sectionSchema.addField("published", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding published on section");
            }

            try {
                sectionSchema.transform(item -> {
                    // Sections stored before this step are all marked published.
                    item.set("published", true);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed failed setting published on section");
            }
        }

        // Adds a numeric sort key on modules and derives it from each module's existing status
        // string.
        if (oldVersion < 12) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try {
                moduleSchema.addField("sortStatus", int.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding sort field on module");
            }

            try {
                moduleSchema.transform(item -> {
                    // TextUtils.isEmpty is true for both null and "", so a module with no status
                    // gets 999; otherwise the status is matched in order, e.g. "running" gives 1
                    // and "completed" gives 4, and a status matching none of the six strings keeps
                    // the value the new int field was given on creation.
                    if (TextUtils.isEmpty((String)item.get("status"))) {
                        item.set("sortStatus", 999);
                    } else if (item.get("status").equals("running")) {
                        item.set("sortStatus", 1);
                    } else if (item.get("status").equals("unpublished")) {
                        item.set("sortStatus", 2);
                    } else if (item.get("status").equals("published")) {
                        item.set("sortStatus", 3);
                    } else if (item.get("status").equals("completed")) {
                        item.set("sortStatus", 4);
                    } else if (item.get("status").equals("canceled")) {
                        item.set("sortStatus", 5);
                    } else if (item.get("status").equals("archived")) {
                        item.set("sortStatus", 6);
                    }
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting published on module");
            }
        }

        if (oldVersion < 13) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try {
                moduleSchema.addField("pageIndex", int.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding page index field on module");
            }

            try {
                moduleSchema.transform(item -> {
                    // Every existing module starts at page index 0.
                    item.set("pageIndex", 0);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting page index on module");
            }
        }

        if(oldVersion < 14){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema sectionSchema = schema.get("SectionInfoDb");
            try{
                // quizUrl is a nullable String with no transform, so existing sections keep null
                // for it.
                sectionSchema.addField("quizUrl", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding quizUrl on section");
            }

            try {
                sectionSchema.addField("additionalAssessments", int.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding additionalAssessments on section");
            }

            try {
                sectionSchema.transform(item -> {
                    // Only additionalAssessments is filled, with 0 for every existing section.
                    item.set("additionalAssessments", 0);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed failed setting additionalAssessments on section");
            }
        }

        if(oldVersion < 15){
            RealmSchema schema = realm.getSchema();

            try {
                // The three grade types share one try, so if one create throws, the later creates
                // in this block are skipped and only the first error is logged.
                RealmObjectSchema finalGradeDb = schema.create("FinalGradeModelDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("gradeValue", String.class)
                        .addField("comment", String.class)
                        .addField("averageScore", String.class);

                RealmObjectSchema gradeUnit = schema.create("GradeUnitModelDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("gradeName", String.class)
                        .addField("gradeValue", String.class)
                        .addField("comment", String.class)
                        .addField("sequence", int.class)
                        .addField("weight", int.class);

                // GradeBookModelDb must be created last, because its object link and list link
                // need the two schemas created just above.
                schema.create("GradeBookModelDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("isGradeBookActive", boolean.class)
                        .addRealmObjectField("finalGradeModelDb", finalGradeDb)
                        .addRealmListField("gradeUnitModelDbs", gradeUnit);
            } catch (Exception exception) {
                Timber.e(exception, "Failed creating grade book db");
            }
        }

        if(oldVersion < 16){
            RealmSchema schema = realm.getSchema();

            try {
                // TranslationValuesModelDb has no primary key; its rows exist only as elements of
                // the list in TranslationsModelDb.
                RealmObjectSchema translationValues = schema.create("TranslationValuesModelDb")
                        .addField("key", String.class)
                        .addField("value", String.class);

                // Translations are keyed by the language string, so each language maps to one row
                // holding its list of key/value pairs.
                schema.create("TranslationsModelDb")
                        .addField("language", String.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("valuesModelDbs", translationValues);

            } catch (Exception exception) {
                Timber.e(exception, "Failed creating grade book db");
            }
        }

        if(oldVersion < 17){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema scheduleEventSchema = schema.get("ScheduleEventDb");

            try{
                // serverId is indexed and non-null, so the transform below fills it for every
                // existing event.
                scheduleEventSchema.addField("serverId", int.class, FieldAttribute.INDEXED);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding serverId on section");
            }

            try {
                scheduleEventSchema.transform(item -> {
                    // Copies each event's own id into serverId, e.g. an event with id 42 gets
                    // serverId 42; this reads id, so it runs after the field has been added.
                    item.set("serverId", item.getInt("id"));
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting serverId");
            }
        }

        if (oldVersion < 18) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try {
                moduleSchema.addField("type", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding fields on module");
            }

            try {
                moduleSchema.transform(item -> {
                    // Every module stored before this step gets type "basic".
                    item.set("type", "basic");
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting variables on module");
            }
        }

        if (oldVersion < 19) {
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try {
                // Integer.class makes a nullable field, unlike int.class, so existing modules have
                // null expectedDuration and no transform is needed.
                moduleSchema.addField("expectedDuration", Integer.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding fields on module");
            }
        }

        if(oldVersion < 20){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema moduleSchema = schema.get("ModuleDb");
            RealmObjectSchema sectionSchema = schema.get("SectionInfoDb");

            try {
                // The same nullable String field is added to modules and, in a separate try below,
                // to sections, so one failure does not block the other.
                moduleSchema.addField("courseImportJobId", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding course import job id");
            }

            try {
                sectionSchema.addField("courseImportJobId", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding course import job id");
            }

            try {
                // The boxed Boolean and Integer fields are nullable and the primitive totalTime is
                // not; moduleId and sectionId are indexed plain numbers, not links to other types.
                schema.create("ElearningMetricsDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("completed", Boolean.class)
                        .addField("success", Boolean.class)
                        .addField("totalTime", int.class)
                        .addField("rawScore", Integer.class)
                        .addField("moduleId", Integer.class, FieldAttribute.INDEXED)
                        .addField("sectionId", Integer.class, FieldAttribute.INDEXED);
            } catch (Exception exception) {
                Timber.e(exception, "Failed creating elearning metrics db");
            }
        }

        if(oldVersion < 21){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema sectionSchema = schema.get("SectionInfoDb");

            try {
                // retryable is a nullable Boolean, left null in existing sections, while attempts
                // is a non-null int; neither gets a transform.
                sectionSchema.addField("retryable", Boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding retryable to section");
            }

            try {
                sectionSchema.addField("attempts", int.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding retryable to section");
            }
        }

        if(oldVersion < 22){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema fileSchema = schema.get("FileModel");

            try{
                fileSchema.addField("allowDistribution", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding copyright");
            }
            try {
                fileSchema.transform(item -> {
                    // setBoolean is the typed setter, so every existing file is marked as allowing
                    // distribution.
                    item.setBoolean("allowDistribution", true);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting copyright");
            }
        }

        if(oldVersion < 23){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema gradeBookSchema = schema.get("GradeBookModelDb");

            try{
                // Existing grade books get rule "average" through the transform below.
                gradeBookSchema.addField("rule", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding rule");
            }
            try {
                gradeBookSchema.transform(item -> {
                    item.setString("rule", "average");
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting rule");
            }

            RealmObjectSchema finalGradeSchema = schema.get("FinalGradeModelDb");

            try{
                finalGradeSchema.addField("sum", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding rule");
            }
            try {
                finalGradeSchema.transform(item -> {
                    // Existing final grades get an empty string for sum rather than the null a new
                    // String field would otherwise hold.
                    item.setString("sum", "");
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting serverId");
            }
        }

        if(oldVersion < 24){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema sectionSchema = schema.get("SectionInfoDb");

            try{
                // linkHidden is a nullable Boolean with no transform, so existing sections keep
                // null.
                sectionSchema.addField("linkHidden", Boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding hidden link to section");
            }
        }

        if(oldVersion < 25){
            RealmSchema schema = realm.getSchema();

            try{
                // ConversationDb rows are keyed by a String conversation id and hold two int
                // counters.
                schema.create("ConversationDb")
                        .addField("conversationId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("badgeCount", int.class)
                        .addField("notificationId", int.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed creating conversation db");
            }
        }

        // The new certificate type and the object link from FinalGradeModelDb share one try, so a
        // failed create also skips adding the link.
        if(oldVersion < 27){
            RealmSchema schema = realm.getSchema();

            try{
                RealmObjectSchema certificatesSchema = schema.create("CertificateModelDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class);

                // The lookup finds FinalGradeModelDb, created by the version 15 step, even when
                // that step ran earlier in this same call.
                RealmObjectSchema finalGradeSchema = schema.get("FinalGradeModelDb");
                finalGradeSchema.addRealmObjectField("certificateModelDb", certificatesSchema);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding certificates");
            }
        }

        // This block runs only for a database stored at exactly version 27, not for older ones,
        // which pass through the certificate step above; it adds a primary key on id to
        // CertificateModelDb.
        if(oldVersion == 27){
            RealmSchema schema = realm.getSchema();

            try{
                schema.get("CertificateModelDb").addPrimaryKey("id");
            } catch (Exception exception) {
                Timber.e(exception, "Failed removing certificates");
            }
        }

        if(oldVersion < 28){
            RealmSchema schema = realm.getSchema();

            try{
                // GroupDb stores its admin ids as a list of plain Integer values rather than
                // links, and its moduleId is an indexed number.
                RealmObjectSchema groupsSchema = schema.create("GroupDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("memberCount", int.class)
                        .addField("imageUrl", String.class)
                        .addField("moduleId", int.class, FieldAttribute.INDEXED)
                        .addRealmListField("groupAdminIds", Integer.class);
                // GroupUserDb links one UserDb and one GroupDb per row, with admin and favorite
                // flags; it needs groupsSchema from the line above, so both creates share this
                // try.
                RealmObjectSchema usersSchema = schema.get("UserDb");

                schema.create("GroupUserDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("userDb", usersSchema)
                        .addRealmObjectField("groupDb", groupsSchema)
                        .addField("isAdmin", boolean.class)
                        .addField("isFavorite", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed creating groups table");
            }

            try{
                // This create has its own try, so it still runs if the group types above fail.
                schema.create("GroupSharedRootIdDb")
                        .addField("groupId", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("rootId", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed creating groups table");
            }

            RealmObjectSchema fileSchema = schema.get("FileModel");

            try{
                // groupId is indexed and non-null; the transform below gives every existing file
                // the value -1.
                fileSchema.addField("groupId", int.class, FieldAttribute.INDEXED);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding group id");
            }

            try {
                fileSchema.transform(item -> {
                    item.set("groupId", -1);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting group id");
            }
        }

        if(oldVersion < 29){
            RealmSchema schema = realm.getSchema();

            try{
                // DurationDb has no primary key and starts with six int parts; the step for
                // version 33 later converts each part to a float.
                RealmObjectSchema durationSchema = schema.create("DurationDb")
                        .addField("d", int.class)
                        .addField("m", int.class)
                        .addField("w", int.class)
                        .addField("y", int.class)
                        .addField("hh", int.class)
                        .addField("mm", int.class);

                RealmObjectSchema moduleSchema = schema.get("ModuleDb");

                // The link is added in the same try as the create, so it is skipped if DurationDb
                // could not be created.
                moduleSchema.addRealmObjectField("durationDb", durationSchema);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding certificates");
            }
        }

        if(oldVersion < 30){
            RealmSchema schema = realm.getSchema();

            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try{
                // ImageDb is created and linked to ModuleDb as a single object field in one try.
                RealmObjectSchema imageSchema = schema.create("ImageDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("url", String.class)
                        .addField("authorName", String.class)
                        .addField("authorProfileUrl", String.class)
                        .addField("imageFrom", String.class);

                moduleSchema.addRealmObjectField("imageDb", imageSchema);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding image to module");
            }
        }

        if(oldVersion < 31){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try {
                // Every existing module gets isPrivate false, written by the transform below.
                moduleSchema.addField("isPrivate", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding fields on module");
            }

            try {
                moduleSchema.transform(item -> {
                    item.set("isPrivate", false);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting variables on module");
            }
        }

        if(oldVersion < 32){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try {
                // This flag is filled with false here and removed again by the version 38 step.
                moduleSchema.addField("isCertificateAdded", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding fields on module");
            }

            try {
                moduleSchema.transform(item -> {
                    item.set("isCertificateAdded", false);
                });
            } catch (Exception exception) {
                Timber.e(exception, "Failed setting variables on module");
            }
        }

        if (oldVersion < 33){
            RealmSchema schema = realm.getSchema();

            try {
                // The whole conversion chain shares one try, so a failure partway is logged and
                // leaves the parts before it converted and the parts after it as ints.
                RealmObjectSchema durationSchema = schema.get("DurationDb");

                // Each int duration field is copied into a new float field and then removed
                durationSchema
                        .addField("dF", float.class)
                        .transform(item -> {
                            // The int value is widened to float, e.g. d = 3 gives dF = 3.0; for
                            // each part the order add, copy, remove matters, because removing the
                            // old field first would lose its data before it could be copied.
                            item.setFloat("dF", item.getInt("d"));
                        })
                        .removeField("d")
                        .addField("mF", float.class)
                        .transform(item -> {
                            // Same add, copy, remove pattern for the month part.
                            item.setFloat("mF", item.getInt("m"));
                        })
                        .removeField("m")
                        .addField("wF", float.class)
                        .transform(item -> {
                            item.setFloat("wF", item.getInt("w"));
                        })
                        .removeField("w")
                        .addField("yF", float.class)
                        .transform(item -> {
                            item.setFloat("yF", item.getInt("y"));
                        })
                        .removeField("y")
                        .addField("hhF", float.class)
                        .transform(item -> {
                            // Same pattern for the hh part; the mm part below is the last in the
                            // chain.
                            item.setFloat("hhF", item.getInt("hh"));
                        })
                        .removeField("hh")
                        .addField("mmF", float.class)
                        .transform(item -> {
                            item.setFloat("mmF", item.getInt("mm"));
                        })
                        .removeField("mm");
            } catch (Exception exception) {
                Timber.e(exception, "Failed migrating data type on duration");
            }
        }

        if (oldVersion < 34){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema moduleSchema = schema.get("ModuleDb");

            try {
                // sectionRule is a nullable String with no transform, so existing modules keep
                // null.
                moduleSchema.addField("sectionRule", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding section rule");
            }
        }

        if(oldVersion < 35){
            RealmSchema schema = realm.getSchema();

            try{
                // ModuleFeaturesDb is keyed by id and holds three boolean flags; no other type
                // links to it in this migration.
                schema.create("ModuleFeaturesDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addField("hasSchedule", boolean.class)
                        .addField("hasParticipantTab", boolean.class)
                        .addField("hasCollaborationTab", boolean.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding module features");
            }
        }

        if (oldVersion < 36){
            RealmSchema schema = realm.getSchema();

            try{
                // Reuses CertificateModelDb, created by the version 27 step, as the element type
                // for the new list field.
                RealmObjectSchema certificatesModelSchema = schema.get("CertificateModelDb");

                schema.create("ModuleCertificatesDb")
                        .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("gradeCertificateModels", certificatesModelSchema);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding certificates");
            }


            // The lookup sits outside the try; the nullable gradeName is then added with no
            // transform.
            RealmObjectSchema finalGradeSchema = schema.get("FinalGradeModelDb");
            try {
                finalGradeSchema.addField("gradeName", String.class);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding final grade name");
            }

        }

        if(oldVersion < 37){
            RealmSchema schema = realm.getSchema();
            try{
                // Drops the rule field added by the version 9 step; a database below 9 gets the
                // field added and removed within the same run, and its stored values are lost.
                schema.get("ModuleDb").removeField("rule");
            } catch (Exception exception) {
                Timber.e(exception, "Failed removing field");
            }
        }

        if(oldVersion < 38){
            RealmSchema schema = realm.getSchema();
            try{
                // Drops the isCertificateAdded field added by the version 32 step.
                schema.get("ModuleDb").removeField("isCertificateAdded");
            } catch (Exception exception) {
                Timber.e(exception, "Failed removing field");
            }
            try{
                RealmObjectSchema certificatesSchema = schema.get("CertificateModelDb");
                // ModuleUserDb gets a list of CertificateModelDb links; existing rows start with
                // an empty list.
                schema.get("ModuleUserDb")
                        .addRealmListField("certificates", certificatesSchema);
            } catch (Exception exception) {
                Timber.e(exception, "Failed adding field");
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Null never compares equal.
        if (obj == null) {
            return false;
        }
        // Any object implementing RealmMigration compares equal, so two instances of this class
        // are always equal to each other.
        return obj instanceof RealmMigration;
    }

    @Override
    public int hashCode() {
        // Every instance returns the hash of the RealmMigration interface class, which keeps
        // hashCode consistent with equals above.
        return RealmMigration.class.hashCode();
    }
}
