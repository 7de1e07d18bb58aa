/*
 * Holds one certification entry as two public text fields, read and written directly without
 * accessors.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One certification of GET honey/user/certificationCenter, read by field. approveCode names it
 * (check_manually, car_check, education_check, estate_check, enterprise_check); approveStatus is
 * "0" pending, "1" passed, "2" rejected.
 */
public class CertificationCenterBean {
    public String approveCode;
    public String approveStatus;
}
