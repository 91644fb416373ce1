package app.recovery.ui;

/**
 * Pairs a label with a count. The constructor overwrites the empty default.
 */
public class LabelInfo {
    public String label = "";
    public int count;

    public LabelInfo(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
