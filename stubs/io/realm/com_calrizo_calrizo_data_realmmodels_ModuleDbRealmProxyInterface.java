// Stand-in for the accessor interface Realm's annotation processor generates for ModuleDb; no processor
// runs with the in-memory Realm stand-in (Realm.java). The model implements it with plain accessors.
package io.realm;

import com.calrizo.calrizo.data.realmmodels.DurationDb;
import com.calrizo.calrizo.data.realmmodels.ImageDb;

import java.util.Date;

public interface com_calrizo_calrizo_data_realmmodels_ModuleDbRealmProxyInterface {
    String realmGet$courseImportJobId();
    void realmSet$courseImportJobId(String courseImportJobId);
    DurationDb realmGet$durationDb();
    void realmSet$durationDb(DurationDb durationDb);
    Date realmGet$endDate();
    void realmSet$endDate(Date endDate);
    Integer realmGet$expectedDuration();
    void realmSet$expectedDuration(Integer expectedDuration);
    int realmGet$id();
    void realmSet$id(int id);
    ImageDb realmGet$imageDb();
    void realmSet$imageDb(ImageDb imageDb);
    boolean realmGet$isPrivate();
    void realmSet$isPrivate(boolean isPrivate);
    String realmGet$moduleDescription();
    void realmSet$moduleDescription(String moduleDescription);
    String realmGet$moduleName();
    void realmSet$moduleName(String moduleName);
    /**
     * Raw RealmList here; Realm's generated accessor interfaces give the list's element type.
     */
    RealmList realmGet$moduleTagsDbs();
    void realmSet$moduleTagsDbs(RealmList moduleTagsDbs);
    int realmGet$pageIndex();
    void realmSet$pageIndex(int pageIndex);
    int realmGet$participantCount();
    void realmSet$participantCount(int participantCount);
    RealmList realmGet$responsibles();
    void realmSet$responsibles(RealmList responsibles);
    boolean realmGet$section();
    void realmSet$section(boolean section);
    String realmGet$sectionRule();
    void realmSet$sectionRule(String sectionRule);
    int realmGet$sortStatus();
    void realmSet$sortStatus(int sortStatus);
    Date realmGet$startDate();
    void realmSet$startDate(Date startDate);
    String realmGet$status();
    void realmSet$status(String status);
    String realmGet$type();
    void realmSet$type(String type);
}
