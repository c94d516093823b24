/*
 * Keeps community search filters as a map from each query key to its ticked names, filled by
 * copying a given map.
 */
package com.calrizo.calrizo.community.members;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter part of a community search as query parameters: each "filter[name][]" key with the
 * ticked names (sent through Retrofit's @QueryMap).
 */
public class CommunityQuery extends HashMap<String, List<String>> {

    /**
     * Copies the entries but not the lists, so changing a list in the source map also changes it
     * here.
     */
    public CommunityQuery(Map<String, List<String>> values) {
        super(values);
    }
}
