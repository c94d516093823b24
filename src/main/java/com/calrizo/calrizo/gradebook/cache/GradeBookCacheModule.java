/*
 * Binding method that maps the cache implementation to its interface and returns its argument
 * unchanged.
 */
package com.calrizo.calrizo.gradebook.cache;

public class GradeBookCacheModule {

    GradeBookCache bindCache(GradeBookCacheImpl impl) {
        return impl;
    }
}
