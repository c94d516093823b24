/*
 * Wraps a member id with value equality, so a new MemberId for the same id matches in
 * List.contains and remove.
 */
package com.calrizo.calrizo.ui.groups.addmembers.adapter;

import java.util.Objects;

public class MemberId {
    int id;

    public MemberId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemberId)) return false;
        MemberId memberId = (MemberId) o;
        return id == memberId.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
