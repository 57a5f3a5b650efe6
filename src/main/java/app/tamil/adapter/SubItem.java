/*
 * Holds the video id of one sub-list card, which is used for its thumbnail and for the player.
 */
package app.tamil.adapter;

public final class SubItem {

    public String videoId;

    public SubItem(String videoId) {
        this.videoId = videoId;
    }
}
