package com.welrorix.mine.bean;

/**
 * One report reason: its type id as sent to the server, its text, and whether it is picked.
 */
public class ReportBean {
    private final int id;
    private final String reason;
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
