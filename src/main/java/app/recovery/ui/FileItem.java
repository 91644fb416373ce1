package app.recovery.ui;

public class FileItem {
    public String code;
    public int flagRes;
    public String label;
    public boolean checked;

    /**
     * Argument order is label, code, checked, flagRes, not the field order.
     */
    public FileItem(String label, String code, boolean checked, int flagRes) {
        this.code = code;
        this.flagRes = flagRes;
        this.checked = checked;
        this.label = label;
    }
}
