package model;

import java.io.Serializable;

/** A banner the server sends: its image and the URL a tap opens. */
public class BannerItem implements Serializable {
    public final String image;
    public final String url;

    public BannerItem(String image, String url) {
        this.image = image;
        this.url = url;
    }
}
