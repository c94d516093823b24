/*
 * Holds the inputs for a node search: an optional start node id, the query text, and the table and
 * param ids used to find a root when no node id is given. Only the query can change after
 * construction, through setQuery.
 */
package com.calrizo.calrizo.d.i.g.search;

public class SearchParams {
    private String nodeId;
    private String query;

    public int getTableId() {
        return tableId;
    }

    private int tableId;

    public int getParamId() {
        return paramId;
    }

    private int paramId;


    public SearchParams(String nodeId, String query, int tableId, int paramId){
        this.nodeId = nodeId;
        this.query = query;
        this.tableId = tableId;
        this.paramId = paramId;
    }

    public String getNodeId() {
        return nodeId;
    }

    /**
     * Package-private, so only code in the search package can read the query back.
     */
    String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
