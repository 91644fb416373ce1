/*
 * Mutable record for a scanned photo, with lastModified and size stored exactly as the scanner
 * passes them.
 */
package app.restore.photo.model;

/**
 * One photo found by the scan; checked mirrors its selection in PhotosActivity.
 */
public class AlbumPhoto {

    public String path;
    public long lastModified;
    public long size;
    public boolean checked = false;

    public AlbumPhoto(String path, long lastModified, long size) {
        this.path = path;
        this.lastModified = lastModified;
        this.size = size;
    }
}
