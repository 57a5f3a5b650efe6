package slider;

/** Stand-in for the image slider library's slide model: one image address. */
public final class ImageItem {
    public final String imageUrl;

    public ImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
