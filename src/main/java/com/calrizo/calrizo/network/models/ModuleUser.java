/*
 * Membership of one user in one module, with the user's role flags, role label and certificates,
 * parsed from a single JSON object. The nested user and module objects are parsed in the same
 * pass. Every getter returns its stored value without normalisation.
 */
package com.calrizo.calrizo.network.models;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.gradebook.CertificateResponse;

import java.util.List;

public class ModuleUser {

    @SerializedName("id")
    private final int id;

    @SerializedName("user")
    private final UserResponse userResponse;

    @SerializedName("module")
    private final ModuleResponse module;

    /**
     * The three role flags are separate booleans, and nothing here stops several of them being
     * true at once.
     */
    @SerializedName("is_manager")
    private final boolean isManager;

    @SerializedName("is_participant")
    private final boolean isParticipant;

    @SerializedName("is_responsible")
    private final boolean isResponsible;

    @SerializedName("role_label")
    private final String roleLabel;

    /**
     * No default list is assigned, so this may be null when the JSON omits certificates.
     */
    @SerializedName("certificates")
    private final List<CertificateResponse> certificateResponses;

    public ModuleUser(int id, UserResponse userResponse, ModuleResponse module, boolean isManager,
                      boolean isParticipant, boolean isResponsible, String roleLabel,
                      List<CertificateResponse> certificateResponses) {
        this.id = id;
        this.userResponse = userResponse;
        this.module = module;
        this.isManager = isManager;
        this.isParticipant = isParticipant;
        this.isResponsible = isResponsible;
        this.roleLabel = roleLabel;
        this.certificateResponses = certificateResponses;
    }

    public List<CertificateResponse> getCertificateResponses() {
        return certificateResponses;
    }

    public int getId() {
        return id;
    }

    public ModuleResponse getModule() {
        return module;
    }

    public String getRoleLabel() {
        return roleLabel;
    }

    public UserResponse getUserResponse() {
        return userResponse;
    }

    public boolean isManager() {
        return isManager;
    }

    public boolean isParticipant() {
        return isParticipant;
    }

    public boolean isResponsible() {
        return isResponsible;
    }
}
