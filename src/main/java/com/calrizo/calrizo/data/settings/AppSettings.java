/*
 * Declares app-wide settings as getters for reading plus one edit entry point for writing. Changes
 * are made by calling AppSettingsEditor setters inside an edit callback. Several feature flags are
 * read as booleans but written as strings, so the implementation decides which stored strings
 * count as enabled.
 */
package com.calrizo.calrizo.data.settings;

import com.calrizo.calrizo.ui.chat.conversations.adapter.ConversationItem;

import java.util.List;

public interface AppSettings {
    //General Settings
    boolean isInSync();
    long getLastSyncMillis();
    boolean isAutoSyncEnabled();
    String getLanguage();
    String getTenantLogo();
    String getGradebookActivity();
     //Feature Settings
    boolean isModuleTilesEnabled();
    boolean isParticipantTabEnabled();
    boolean isMemberAreaTabEnabled();
    boolean isGroupFeatureEnabled();
    boolean isChatFeatureEnabled();
    boolean isCopyrightFeatureEnabled();
    boolean isCollaborationTabFeatureEnabled();
    String getSupportEmail();
    int getAutoSaveInterval();
    String getParticipantTab();



    /**
     * Runs the callback against an editor and then commits, so the setters called inside it are
     * written as one batch.
     */
    void edit(SettingsEdit<AppSettingsEditor> settingsEdit);

    /**
     * Extends the marker type so it can serve as the type argument of SettingsEdit.
     */
    interface AppSettingsEditor extends SettingsChangeTarget {
        void setInSync(Boolean inSync);
        void setLastSyncMillis(long millis);
        void setAutoSyncData(Boolean value);
        void setTenantLogo(String tenantLogo);
        void setLanguage(String language);
        void setAutoSaveInterval(int interval);
        void setMemberAreaTab(String value);
        void setCertificateOfAttendance(String value);
        void setParticipantTab(String value);
        void setGradebookActivity(String value);
        //Feature Settings
        void setGroupFeature(String value);
        void setChatFeature(String value);
        void setCopyrightFeature(String value);
        void setCollaborationTabFeature(String value);
        void setSupportEmail(String supportEmail);
        void setModuleTiles(String moduleTiles);
        void setELearningFeature(String value);
        void setPendingTenant(String tenant);


        void setConversationsList(List<ConversationItem> list);
    }
}
