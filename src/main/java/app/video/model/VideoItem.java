/*
 * One video file entry: path, modification time, size, type label and display name, plus a mutable
 * selected flag that starts false. It is Serializable so it can be passed whole in an Intent
 * extra.
 */
package app.video.model;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public boolean selected = false;
    public String path;
    public long dateModified;
    public long size;
    public String type;
    public String name;

    public VideoItem(String path, long date, long size, String type, String name) {
        this.path = path;
        this.dateModified = date;
        this.size = size;
        this.type = type;
        this.name = name;
    }
}
