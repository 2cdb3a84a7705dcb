/*
 * Holds one album as parsed from the server's JSON. The name, description and category can be
 * changed through setters, and the tag can only be set. The id, product ids and image have no
 * setters, so they come only from parsing.
 */
package com.pellaro.dclist;

/** An album (wishlist) of products (Gson, from the server's album list; the field names are the JSON keys). */
public class Album {
    private int albumId;
    /**
     * Text fields start as "". Gson builds the object through its no-argument constructor, so a
     * key absent from the JSON reads back as empty rather than null.
     */
    private String albumName = "";
    private String description = "";
    private String categoryName = "";
    private String tag = "";
    /** Comma-separated product ids. */
    private String productIds = "";
    private String image = "";

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProductIds() {
        return productIds;
    }

    public String getImage() {
        return image;
    }
}
