/*
 * Plain holder for one featured card's image URL and title text.
 */
package app.tamil.adapter;

public final class FeaturedItem {
    public String imageUrl;
    public String title;

    public FeaturedItem(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
