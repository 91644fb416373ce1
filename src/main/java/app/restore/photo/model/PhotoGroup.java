/*
 * Plain holder for a folder path, its modification time and the photos found in it.
 */
package app.restore.photo.model;

import java.util.ArrayList;

public class PhotoGroup {

    public String path;
    public long dateModified;
    public ArrayList<AlbumPhoto> photos;

}
