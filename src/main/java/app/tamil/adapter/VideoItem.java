/*
 * Holds a video card's title and the value that is loaded as its image.
 */
package app.tamil.adapter;

public final class VideoItem {
    public String videoId;
    public String title;

    public VideoItem(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }
}
