package com.calrizo.calrizo.network.models.groups;

import com.google.gson.annotations.SerializedName;
import com.calrizo.calrizo.network.models.ModuleResponse;

import io.realm.RealmList;

import java.util.List;

/**
 * Model class to store the data from an object represented by a single
 * support group.
 */
public class GroupsModelResponse {

    //List of the admins of the group
    @SerializedName("group_admins")
    private List<GroupAdmin> groupAdminList;

    @SerializedName("id") //The id of the group
    private int id;

    @SerializedName("image") //The group image
    private GroupImage image;

    @SerializedName("member_count") //Number of members of the group
    private int memberCount;

    @SerializedName("module")
    private ModuleResponse module;

    @SerializedName("name") //The name of the group
    private String name;

    public List<GroupAdmin> getGroupAdminList() {
        return groupAdminList;
    }

    /**
     * Always returns a fresh unmanaged RealmList and never null. A missing admin list gives an
     * empty one.
     */
    public RealmList<Integer> getGroupAdminsIds() {
        if (groupAdminList == null) {
            return new RealmList<>();
        }
        RealmList<Integer> list = new RealmList<>();
        for (GroupAdmin admin : groupAdminList) {
            // Ids are copied in the server's order; duplicates are kept.
            list.add(admin.id);
        }

        return list;
    }

    public int getId() {
        return id;
    }

    public GroupImage getImage() {
        return image;
    }

    /**
     * Returns null when the group has no image, so callers need no separate null check on the
     * image.
     */
    public String getImageUrl() {
        return image != null ? image.url : null;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public ModuleResponse getModule() {
        return module;
    }

    public String getName() {
        return name;
    }
}
