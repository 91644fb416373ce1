package app.recovery.ui;

/**
 * Pairs a label with an image resource id. The constructor overwrites the empty default.
 */
public class LabelInfo {
    public String label = "";
    public int imageRes;

    public LabelInfo(String label, int imageRes) {
        this.label = label;
        this.imageRes = imageRes;
    }
}
