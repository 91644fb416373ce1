/*
 * One album: its audio files, which the album adapters read, and a timestamp.
 */
package app.recovery.ui.audio.model;

import java.util.ArrayList;

public class AlbumData {
    public ArrayList<AudioItem> audios;
    public long timestamp;
}
