/*
 * Stores app-wide settings in app_settings.prefs and serves as both the AppSettings reader and the
 * editor handed to edit callbacks. Getters read the preferences directly and fall back to fixed
 * defaults when a key is missing. Setters stage a write on the SettingsEditor's shared editor, and
 * all but the conversation list also add their key to changedKeys. edit opens that editor, runs
 * the callback and commits. The SettingsEditor then notifies listeners on the main thread and
 * empties changedKeys.
 */
package com.calrizo.calrizo.data.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrizo.calrizo.ui.chat.conversations.adapter.ConversationItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedPreferencesAppSettings implements AppSettings, AppSettings.AppSettingsEditor {

    private final SettingsEditor settings;
    /**
     * Keys staged during the current edit. The set is passed to commit and emptied by
     * SettingsEditor after listeners are notified.
     */
    private final Set<String> changedKeys = new HashSet<>();

    public SharedPreferencesAppSettings(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_settings.prefs",Context.MODE_PRIVATE);
        // Each instance wraps its own SettingsEditor, so its pending editor and listener list are
        // not shared with other instances.
        settings = new SettingsEditor(preferences);
    }

    //General Settings
    @Override
    public boolean isInSync() {
        // Returns false until a sync state is stored, or after setInSync(null) removes it.
        return settings.getPreferences().getBoolean("is_in_sync", false);
    }



    @Override
    public long getLastSyncMillis() {
        // Returns 0 when no sync time has been stored.
        return settings.getPreferences().getLong("last_sync_millis", 0);
    }

    @Override
    public boolean isAutoSyncEnabled() {
        // Defaults to true, so auto sync counts as on until false is stored; setAutoSyncData(null)
        // removes the key and restores that default.
        return settings.getPreferences().getBoolean("auto_sync_data", true);
    }

    @Override
    public String getLanguage() {
        // Returns the stored language tag, or de-DE if none has been set.
        return settings.getPreferences().getString("language", "de-DE");
    }

    @Override
    public String getTenantLogo() {
        return settings.getPreferences().getString("tenant_logo", "");
    }

    @Override
    public String getGradebookActivity() {
        // Returns the raw stored string rather than a boolean, with inactive when the key is
        // unset.
        return settings.getPreferences().getString("gradebook_activity", "inactive");
    }

    //Feature Settings

    @Override
    public boolean isModuleTilesEnabled() {
        // Any stored value other than exactly inactive counts as enabled, so active or any other
        // string gives true, while a missing key gives false. The other feature checks below
        // follow the same rule.
        String moduleTiles = settings.getPreferences().getString("module_tiles", "inactive");
        return !"inactive".equals(moduleTiles);
    }

    @Override
    public boolean isParticipantTabEnabled() {
        String participantTab = settings.getPreferences().getString("participant_tab", "inactive");
        return !"inactive".equals(participantTab);
    }

    @Override
    public boolean isMemberAreaTabEnabled() {
        String memberAreaTab = settings.getPreferences().getString("member_area_tab", "inactive");
        return !"inactive".equals(memberAreaTab);
    }

    @Override
    public boolean isGroupFeatureEnabled() {
        String groupFeature = settings.getPreferences().getString("group_feature", "inactive");
        return !"inactive".equals(groupFeature);
    }

    @Override
    public boolean isChatFeatureEnabled() {
        String chatFeature = settings.getPreferences().getString("chat_feature", "inactive");
        return !"inactive".equals(chatFeature);
    }

    @Override
    public boolean isCopyrightFeatureEnabled() {
        String copyrightFeature = settings.getPreferences().getString("copyright_feature", "inactive");
        return !"inactive".equals(copyrightFeature);
    }

    @Override
    public boolean isCollaborationTabFeatureEnabled() {
        String collaborationTabFeature = settings.getPreferences().getString("collaboration_tab_feature", "inactive");
        return !"inactive".equals(collaborationTabFeature);
    }

    @Override
    public String getSupportEmail() {
        return settings.getPreferences().getString("support_email", "support@company.example");
    }

    @Override
    public int getAutoSaveInterval() {
        // Returns 300000 when no interval has been stored.
        return settings.getPreferences().getInt("auto_save_interval", 300000);
    }

    @Override
    public String getParticipantTab() {
        // Returns the raw participant_tab string, falling back to active when the key is missing.
        return settings.getPreferences().getString("participant_tab", "active");
    }



    //Edit Settings
    @Override
    public void edit(SettingsEdit<AppSettingsEditor> settingsEdit) {
        // Opens the shared editor before the callback so every setter it calls writes into the
        // same batch. commit then applies that batch once and queues one notification pass.
        settings.getEditor();
        settingsEdit.apply(this);
        settings.commit(changedKeys);
    }



    @Override
    public void setInSync(Boolean inSync) {
        // Returns the editor opened by edit. Called outside edit, it creates a new editor whose
        // changes stay pending until a later commit.
        final SharedPreferences.Editor preferencesEditor = settings.getEditor();
        changedKeys.add("is_in_sync");
        // A null argument removes the key, so isInSync falls back to false instead of reading a
        // stored value.
        if (inSync == null) {
            preferencesEditor.remove("is_in_sync");
        } else {
            preferencesEditor.putBoolean("is_in_sync", inSync);
        }
    }

    @Override
    public void setLastSyncMillis(long millis) {
        final SharedPreferences.Editor preferencesEditor = settings.getEditor();
        changedKeys.add("last_sync_millis");
        preferencesEditor.putLong("last_sync_millis",millis);
    }

    @Override
    public void setAutoSyncData(Boolean value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("auto_sync_data");
        if (value == null) {
            preferenceEditor.remove("auto_sync_data");
        } else {
            preferenceEditor.putBoolean("auto_sync_data", value);
        }

    }

    @Override
    public void setTenantLogo(String tenantLogo) {
        final SharedPreferences.Editor preferencesEditor = settings.getEditor();
        changedKeys.add("tenant_logo");
        // SharedPreferences treats a null string as a removal, so getTenantLogo then returns its
        // default.
        preferencesEditor.putString("tenant_logo",tenantLogo);

    }

    @Override
    public void setLanguage(String language) {
        final SharedPreferences.Editor preferencesEditor = settings.getEditor();
        changedKeys.add("language");
        preferencesEditor.putString("language",language);
    }



    @Override
    public void setAutoSaveInterval(int interval) {
        final SharedPreferences.Editor preferencesEditor = settings.getEditor();
        changedKeys.add("auto_save_interval");
        preferencesEditor.putInt("auto_save_interval", interval);
    }

    @Override
    public void setMemberAreaTab(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("member_area_tab");
        preferenceEditor.putString("member_area_tab", value);
    }

    @Override
    public void setCertificateOfAttendance(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("certificate_of_attendance");
        preferenceEditor.putString("certificate_of_attendance", value);
    }

    @Override
    public void setParticipantTab(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("participant_tab");
        // Writes the key read by both isParticipantTabEnabled and getParticipantTab. For example,
        // storing active makes the first return true and the second return active.
        preferenceEditor.putString("participant_tab", value);
    }

    @Override
    public void setGradebookActivity(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("gradebook_activity");
        preferenceEditor.putString("gradebook_activity", value);
    }

    @Override
    public void setCollaborationTabFeature(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("collaboration_tab_feature");
        preferenceEditor.putString("collaboration_tab_feature", value);
    }

    @Override
    public void setGroupFeature(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("group_feature");
        preferenceEditor.putString("group_feature", value);
    }

    @Override
    public void setChatFeature(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("chat_feature");
        // Example: setChatFeature("active") makes isChatFeatureEnabled true, and
        // setChatFeature("inactive") makes it false. A null removes the key, which also yields
        // false.
        preferenceEditor.putString("chat_feature", value);
    }

    @Override
    public void setCopyrightFeature(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("copyright_feature");
        preferenceEditor.putString("copyright_feature", value);
    }

    @Override
    public void setSupportEmail(String supportEmail) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("support_email");
        preferenceEditor.putString("support_email", supportEmail);
    }

    @Override
    public void setModuleTiles(String moduleTiles) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("module_tiles");
        preferenceEditor.putString("module_tiles", moduleTiles);
    }

    @Override
    public void setELearningFeature(String value) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("e_learning_feature");
        preferenceEditor.putString("e_learning_feature", value);
    }

    @Override
    public void setPendingTenant(String tenant) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        changedKeys.add("pending_tenant");
        preferenceEditor.putString("pending_tenant", tenant);
    }

    @Override
    public void setConversationsList(List<ConversationItem> list) {
        final SharedPreferences.Editor preferenceEditor = settings.getEditor();
        // Serializes the whole list with a new Gson instance into one JSON string, replacing any
        // list already stored under conversations_list.
        preferenceEditor.putString("conversations_list", new com.google.gson.Gson().toJson(list));
    }
}
