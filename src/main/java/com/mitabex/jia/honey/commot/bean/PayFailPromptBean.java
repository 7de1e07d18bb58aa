/*
 * Pairs an id with its display text for one payment-failure reason, as two plain string
 * properties.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One reason of GET honey/user/payFailPrompt.
 */
public class PayFailPromptBean {

    /**
     * reportId is text even when it looks numeric, so compare it with equals.
     */
    private String reportId;
    private String value;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
