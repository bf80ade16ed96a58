package com.welrorix.mine.bean;

/**
 * One reason a user can be reported for: its id (sent as the report's type), its text, and
 * whether the screen has it selected.
 */
public class ReportBean {
    private int id;
    private String reason;
    private boolean checked;

    public ReportBean(int id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
