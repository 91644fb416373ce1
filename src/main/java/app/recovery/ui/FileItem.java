package app.recovery.ui;

public class FileItem {
    public String name;
    public int size;
    public String path;
    public boolean checked;

    /**
     * Argument order is path, name, checked, size, not the field order.
     */
    public FileItem(String path, String name, boolean checked, int size) {
        this.name = name;
        this.size = size;
        this.checked = checked;
        this.path = path;
    }
}
