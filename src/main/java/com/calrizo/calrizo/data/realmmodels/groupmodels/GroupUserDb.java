/*
 * Local, parcelable record of one user's membership in one group, holding the user, the group, and
 * admin and favorite flags. A record is built either from a network wrapper, which fills the user
 * and group, or as a module general group entry that carries only a count and an image URL.
 * Equality and hashing use only id. Parceling carries the id, user, group and the two flags.
 */
package com.calrizo.calrizo.data.realmmodels.groupmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class GroupUserDb extends RealmObject implements Parcelable {
  @PrimaryKey
  private int id;
  private UserDb userDb;
  private GroupDb groupDb;
  private boolean isAdmin;
  private boolean isFavorite;
  private boolean isModuleGeneralGroup = false;
  private int count;
  private String groupImageUrl;

  /**
   * Compares by id alone, so two records with the same id are equal even if their other fields
   * differ.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof GroupUserDb))
      return false;
    GroupUserDb groupUserDb = (GroupUserDb) obj;
    return (this.id == groupUserDb.id);
  }

  public GroupUserDb() {
  }

  public int getCount() {
    return count;
  }

  public GroupDb getGroupDb() {
    return groupDb;
  }

  public String getGroupImageUrl() {
    return groupImageUrl;
  }

  public int getId() {
    return id;
  }

  public UserDb getUserDb() {
    return userDb;
  }

  @Override
  public int hashCode() {
    // Hashes id alone, matching equals.
    return Objects.hash(id);
  }

  public boolean isAdmin() {
    return isAdmin;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public boolean isModuleGeneralGroup() {
    return isModuleGeneralGroup;
  }

  /**
   * Needs groupDb to be set, which the count and image constructor leaves null; passes this
   * record's own admin flag to the group.
   */
  public boolean isOnlyAdmin(){
    return groupDb.isOnlyAdmin(isAdmin);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeParcelable(this.userDb, flags);
    dest.writeParcelable(this.groupDb, flags);
    dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
  }

  public GroupUserDb(GroupModelWrapper groupsModelResponse) {
    this.id = groupsModelResponse.getId();
    this.userDb = new UserDb(groupsModelResponse.getUserResponse());
    this.groupDb = new GroupDb(groupsModelResponse.getGroups());
    this.isAdmin = groupsModelResponse.isAdmin();
    this.isFavorite = groupsModelResponse.isFavorite();
  }

  /**
   * Leaves id at 0, user and group null, so any two records made this way are equal.
   */
  public GroupUserDb(int count, String groupImageUrl) {
    this.isModuleGeneralGroup = true;
    this.count = count;
    this.groupImageUrl = groupImageUrl;
  }

  /**
   * Reads the fields in the exact order writeToParcel wrote them; a change to one needs the same
   * change to the other.
   */
  protected GroupUserDb(Parcel in) {
    this.id = in.readInt();
    this.userDb = in.readParcelable(UserDb.class.getClassLoader());
    this.groupDb = in.readParcelable(GroupDb.class.getClassLoader());
    this.isAdmin = in.readByte() != 0;
    this.isFavorite = in.readByte() != 0;
  }

  public static final Creator<GroupUserDb> CREATOR = new Creator<GroupUserDb>() {
    @Override
    public GroupUserDb createFromParcel(Parcel source) {
      return new GroupUserDb(source);
    }

    @Override
    public GroupUserDb[] newArray(int size) {
      return new GroupUserDb[size];
    }
  };
}
