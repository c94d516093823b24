/*
 * Immutable pair of the remote node id and the new name, passed to the rename command.
 */
package com.calrizo.calrizo.d.i.g.renamefile;

public class RenameParams {
    private final String nodeId;
    private final String newName;

    public RenameParams(String nodeId, String newName) {
        this.nodeId = nodeId;
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }

    public String getNodeId() {
        return nodeId;
    }
}
