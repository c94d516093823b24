/*
 * Immutable pair of certificate id and name. GradesOverviewModel builds it from the stored
 * certificate, and the overview view shows its name.
 */
package com.calrizo.calrizo.ui.module.grades.gradesfragment.views;

/**
 * Simplified representation of a certificate
 */
public class CertificateInfo {
    private final int id;
    private final String name;

    public CertificateInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
