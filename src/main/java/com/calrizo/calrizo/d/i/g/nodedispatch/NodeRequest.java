/*
 * Immutable pair of an owner id and a node type, used to look up a root node.
 */
package com.calrizo.calrizo.d.i.g.nodedispatch;

/**
 * Names a root node by its owner id and node type; NodeIdDispatcher and NodeResponseDispatcher
 * pick the source by the type.
 */
public class NodeRequest {
    private final int id;
    private final int type;

    public NodeRequest(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
