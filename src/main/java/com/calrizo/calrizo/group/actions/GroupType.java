/*
 * Kinds of group list the groups screen can show; UNKNOWN_TYPE when none was given.
 */
package com.calrizo.calrizo.group.actions;

public enum GroupType {
    GENERAL_GROUP, MODULE_GROUP, UNKNOWN_TYPE
}
