/*
 * Local, parcelable copy of a group, built from a network groups response: it holds the group's
 * name, member count, image, admin user ids and the id of its module. A missing module is stored
 * as moduleId -1, and getFolderType reads that marker back. The admin-id list can be null after
 * the response constructor, so each reader handles null on its own. writeToParcel and the Parcel
 * constructor must keep the same field order, since values are read back by position.
 */
package com.calrizo.calrizo.data.realmmodels.groupmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GroupDb extends RealmObject implements Parcelable {
  @PrimaryKey
  private int id;
  private String name;
  private int memberCount;
  private RealmList<Integer> groupAdminIds;
  private String imageUrl;
  private int moduleId;

  public GroupDb() {
  }

  // Groups without a module (moduleId -1) use folder type 3, module groups 4
  public int getFolderType() {
    return moduleId == -1 ? 3 : 4;
  }

  /**
   * On null this returns a fresh empty list that is not stored, so items added to it are lost.
   */
  public RealmList<Integer> getGroupAdminIds() {
    if (groupAdminIds == null) {
      return new RealmList<>();
    } else return groupAdminIds;
  }

  public int getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public int getMemberCount() {
    return memberCount;
  }

  public int getModuleId() {
    return moduleId;
  }

  public String getName() {
    return name;
  }

  /**
   * False when the admin list is null or empty; otherwise true only if userId is one of the stored
   * ids.
   */
  public boolean isAdmin(int userId) {
    return groupAdminIds != null && !groupAdminIds.isEmpty() && groupAdminIds.contains(userId);
  }

  /**
   * The caller supplies whether the user is an admin; the result is true only when that flag is
   * set and the group has exactly one admin id.
   */
  public boolean isOnlyAdmin(boolean isAdmin) {
    return isAdmin && groupAdminIds != null && groupAdminIds.size() == 1;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.name);
    dest.writeInt(this.memberCount);
    // Written as a list so the Parcel constructor can rebuild it with readList.
    dest.writeList(this.groupAdminIds);
    dest.writeString(this.imageUrl);
    dest.writeInt(this.moduleId);
  }

  public GroupDb(GroupsModelResponse groupsModelResponse) {
    this.id = groupsModelResponse.getId();
    this.name = groupsModelResponse.getName();
    this.memberCount = groupsModelResponse.getMemberCount();
    // This may store null if the response has no admin list.
    this.groupAdminIds = groupsModelResponse.getGroupAdminsIds();
    this.imageUrl = groupsModelResponse.getImageUrl();
    // -1 marks a group without a module; for example, a response with no module gives folder type
    // 3.
    this.moduleId = groupsModelResponse.getModule() == null ? -1 : groupsModelResponse.getModule().getId();
  }

  protected GroupDb(Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
    this.memberCount = in.readInt();
    // The list is created before reading, so a copy rebuilt from a parcel always has a non-null
    // admin list.
    this.groupAdminIds = new RealmList<>();
    in.readList(this.groupAdminIds, Integer.class.getClassLoader());
    this.imageUrl = in.readString();
    this.moduleId = in.readInt();

  }

  public static final Creator<GroupDb> CREATOR = new Creator<GroupDb>() {
    @Override
    public GroupDb createFromParcel(Parcel source) {
      return new GroupDb(source);
    }

    @Override
    public GroupDb[] newArray(int size) {
      return new GroupDb[size];
    }
  };
}
