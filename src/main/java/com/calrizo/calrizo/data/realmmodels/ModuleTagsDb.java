/*
 * Stores a module tag by id, together with a name and a colour string, and also acts as a chip for
 * the material chips library through ChipInterface. An instance is built from a network
 * ModuleTagResponse, from a SelectedTag, or empty by Realm. Equality and hashing use only the id,
 * so two tags with the same id but different names or colours count as equal in sets and list
 * lookups. Field reads go through the realmGet$ accessors of the Realm proxy interface.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.calrizo.calrizo.network.models.ModuleTagResponse;
import com.calrizo.calrizo.ui.modulelist.filter.chips.SelectedTag;
import com.pchmn.materialchips.model.ChipInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calrizo_calrizo_data_realmmodels_ModuleTagsDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class ModuleTagsDb extends RealmObject implements ChipInterface, com_calrizo_calrizo_data_realmmodels_ModuleTagsDbRealmProxyInterface {

    @PrimaryKey
    private int id;

    private String name;

    private String color;

    /**
     * Package-private, so only classes in this package can convert a ModuleTagResponse; the
     * response's tag name becomes name.
     */
    ModuleTagsDb(ModuleTagResponse moduleTagDb) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(moduleTagDb.getId());
        realmSet$name(moduleTagDb.getTagName());
        realmSet$color(moduleTagDb.getColor());
    }

    public String getColor() {
        return realmGet$color();
    }

    /**
     * Returns an ARGB int: a null or empty colour gives Color.WHITE, otherwise Color.parseColor
     * decodes the string, so "#FF0000" gives 0xFFFF0000. A string it cannot parse makes it throw
     * IllegalArgumentException.
     */
    public int getColorObject() {
        if (TextUtils.isEmpty(realmGet$color())) {
            return Color.WHITE;
        }
        return Color.parseColor(realmGet$color());
    }

    public ModuleTagsDb() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ModuleTagsDb(SelectedTag tag) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(tag.getTag().getIntId());
        realmSet$name(tag.getTag().getLabel());
        realmSet$color(tag.getTag().getColor());
    }

    public int getIntId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public Uri getAvatarUri() {
        return null;
    }

    /**
     * Returns the int id boxed as an Integer; getIntId gives the same value unboxed.
     */
    @Override
    public Object getId() {
        return realmGet$id();
    }

    @Override
    public String getInfo() {
        return null;
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public String toString() {
        // Never returns null: a null or empty name becomes the empty string, while getLabel still
        // returns the raw name.
        return !TextUtils.isEmpty(realmGet$name()) ? realmGet$name() : "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModuleTagsDb)) {
            return false;
        }
        ModuleTagsDb moduleTagsDb = (ModuleTagsDb) obj;
        return realmGet$id() == moduleTagsDb.realmGet$id();
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which matches equals; Objects.hash(5) is 31 + 5 = 36.
        return Objects.hash(realmGet$id());
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
