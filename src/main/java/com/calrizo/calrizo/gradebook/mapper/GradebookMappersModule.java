/*
 * Binding methods that pair each gradebook mapper implementation with its interface; both return
 * their argument unchanged.
 */
package com.calrizo.calrizo.gradebook.mapper;

public class GradebookMappersModule {

    GradingSchemeMapper bindLoader(GradingSchemeMapperImpl loader) {
        return loader;
    }

    GradeBookDbMapper bindSaver(GradeBookDbMapperImpl saver) {
        return saver;
    }
}
