/*
 * Carries an owner id and a node id to a tree fetch by handing both straight to the Label
 * constructor.
 */
package com.calrizo.calrizo.domain.interactors.files;

import com.calrizo.calrizo.di.adapters.Label;

/**
 * The owner id and node id of a tree fetch; the node id is the Label's text.
 */
public class NodeFetchParams extends Label {

    public NodeFetchParams(Integer ownerId, String nodeId) {
        super(ownerId, nodeId);
    }
}
