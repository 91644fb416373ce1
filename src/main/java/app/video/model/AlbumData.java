/*
 * Groups one album's video items together with a total size value.
 */
package app.video.model;

import java.util.ArrayList;

public class AlbumData {
    public ArrayList<VideoItem> items;
    public long totalSize;
}
