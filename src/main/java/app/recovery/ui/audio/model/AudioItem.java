/*
 * Mutable record for one audio file in the scan list; checked starts false, and the public fields
 * are edited directly.
 */
package app.recovery.ui.audio.model;

/**
 * One audio file found by the scan; date is its last-modified time in milliseconds.
 */
public class AudioItem {
    public String path;
    public long date;
    public long size;
    public boolean checked = false;

    public AudioItem(String path, long date, long size) {
        this.path = path;
        this.date = date;
        this.size = size;
    }
}
