/*
 * Links one user to one module, holding the role label, the manager, participant and responsible
 * flags, and the certificates for that membership. When built from a network ModuleUser, it embeds
 * a UserDb and a ModuleDb and also copies their ids into userId and moduleId, so both ids can be
 * read without following the links. Equality and hash code both use only the primary key id.
 * Fields are read through the realmGet$ accessors of the Realm proxy interface, and there are no
 * public setters.
 */
package com.calrizo.calrizo.data.realmmodels;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.CertificateModelDb;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.gradebook.CertificateResponse;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calrizo_calrizo_data_realmmodels_ModuleUserDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * This class is used in Persistence layer of application. All information about user within module is saved in this class.
 */
public class ModuleUserDb extends RealmObject implements com_calrizo_calrizo_data_realmmodels_ModuleUserDbRealmProxyInterface {

    /**
     * Primary key taken from ModuleUser.getId(), separate from userId and moduleId; equals and
     * hashCode rely on it alone.
     */
    @PrimaryKey
    private int id;

    private int userId;

    private int moduleId;

    /**
     * Set together with userId in the ModuleUser constructor; both come from getUserResponse(), so
     * they start out consistent.
     */
    private UserDb userDb;

    private ModuleDb module;

    private String roleLabel;

    private boolean isManager;

    private boolean isParticipant;

    private boolean isResponsible;

    /**
     * Null after the no-argument constructor, and an empty or filled list after the ModuleUser
     * constructor; hasCertificates handles both cases.
     */
    private RealmList<CertificateModelDb> certificates;

    @Override
    public boolean equals(Object o) {
        // Matches on id only and accepts any ModuleUserDb, so an unmanaged instance and a managed
        // instance with the same id are equal.
        if (o instanceof ModuleUserDb) {
            ModuleUserDb tempUser = (ModuleUserDb) o;
            return realmGet$id() == tempUser.realmGet$id();
        }
        return false;
    }

    public int getId() {
        return realmGet$id();
    }

    public ModuleDb getModule() {
        return realmGet$module();
    }

    public int getModuleId() {
        return realmGet$moduleId();
    }

    public String getRoleLabel() {
        return realmGet$roleLabel();
    }

    public UserDb getUserDb() {
        return realmGet$userDb();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    /**
     * @return
     * true - if certificates is not null and not empty
     * false - if certificates is null or empty
     */
    public boolean hasCertificates() {
        return realmGet$certificates() != null && !realmGet$certificates().isEmpty();
    }

    @Override
    public int hashCode() {
        // Returns the id directly, which keeps it consistent with equals: equal ids give equal
        // hashes, so id 42 hashes to 42.
        return realmGet$id();
    }

    public boolean isManager() {
        return realmGet$isManager();
    }

    public boolean isParticipant() {
        return realmGet$isParticipant();
    }

    public boolean isResponsible() {
        return realmGet$isResponsible();
    }

    public ModuleUserDb() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Needs getUserResponse(), getModule() and getCertificateResponses() to be non-null, because
     * the id copies and the loop dereference them.
     */
    public ModuleUserDb(ModuleUser moduleUser) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(moduleUser.getId());
        // Builds new UserDb and ModuleDb objects from the nested responses instead of looking up
        // stored ones.
        realmSet$userDb(new UserDb(moduleUser.getUserResponse()));
        realmSet$module(new ModuleDb(moduleUser.getModule()));

        realmSet$isManager(moduleUser.isManager());
        realmSet$isParticipant(moduleUser.isParticipant());
        realmSet$isResponsible(moduleUser.isResponsible());
        realmSet$roleLabel(moduleUser.getRoleLabel());

        realmSet$userId(moduleUser.getUserResponse().getId());
        realmSet$moduleId(moduleUser.getModule().getId());
        // A new list is assigned before the loop so that add has a target. Each certificate keeps
        // only its id and name, so two responses yield a two-element list in response order.
        realmSet$certificates(new RealmList<CertificateModelDb>());
        for(CertificateResponse certificateResponse : moduleUser.getCertificateResponses()) {
            realmGet$certificates().add(new CertificateModelDb(certificateResponse.getId(), certificateResponse.getName()));
        }
    }

    @Override
    public RealmList realmGet$certificates() {
        return certificates;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isManager() {
        return isManager;
    }

    @Override
    public boolean realmGet$isParticipant() {
        return isParticipant;
    }

    @Override
    public boolean realmGet$isResponsible() {
        return isResponsible;
    }

    @Override
    public ModuleDb realmGet$module() {
        return module;
    }

    @Override
    public int realmGet$moduleId() {
        return moduleId;
    }

    @Override
    public String realmGet$roleLabel() {
        return roleLabel;
    }

    @Override
    public UserDb realmGet$userDb() {
        return userDb;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$certificates(RealmList certificates) {
        this.certificates = certificates;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isManager(boolean isManager) {
        this.isManager = isManager;
    }

    @Override
    public void realmSet$isParticipant(boolean isParticipant) {
        this.isParticipant = isParticipant;
    }

    @Override
    public void realmSet$isResponsible(boolean isResponsible) {
        this.isResponsible = isResponsible;
    }

    @Override
    public void realmSet$module(ModuleDb module) {
        this.module = module;
    }

    @Override
    public void realmSet$moduleId(int moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public void realmSet$roleLabel(String roleLabel) {
        this.roleLabel = roleLabel;
    }

    @Override
    public void realmSet$userDb(UserDb userDb) {
        this.userDb = userDb;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
