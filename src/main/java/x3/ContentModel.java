/*
 * Holds one item as final strings, set either directly or from a server JSON object through
 * fromJson. Because it is Serializable it can be passed as an intent extra, which the tests do
 * under "dataModel".
 */
package x3;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One downloadable item of the catalogue, as the server lists it.
 */
public class ContentModel implements Serializable {
    private final String uniqueId;
    private final String categoryId;
    private final String name;
    private final String description;
    private final String image;
    private final String bundle;
    private final String supportVersion;
    private final String price;
    private final String size;

    public ContentModel(String uniqueId, String categoryId, String name, String description,
                        String image, String bundle, String supportVersion, String price,
                        String size) {
        this.uniqueId = uniqueId;
        this.categoryId = categoryId;
        this.name = name;
        this.description = description;
        this.image = image;
        this.bundle = bundle;
        this.supportVersion = supportVersion;
        this.price = price;
        this.size = size;
    }

    /** An item as the server lists it. */
    public static ContentModel fromJson(JSONObject item) throws JSONException {
        // Both ids are read as JSON numbers and turned into text, so unique_id 105 becomes "105".
        // A missing key, or an id that cannot be read as a number, throws JSONException and no
        // item is made.
        return new ContentModel(String.valueOf(item.getInt("unique_id")),
                String.valueOf(item.getInt("category_id")), item.getString("data_name"),
                item.getString("data_description"), item.getString("data_image"),
                item.getString("data_bundle"), item.getString("data_support_version"),
                item.getString("data_price"), item.getString("data_size"));
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /** The URL of the item's file. */
    public String getBundle() {
        return bundle;
    }

    public String getSupportVersion() {
        return supportVersion;
    }

    /** "1" for a premium item, "0" for a free one. */
    public String getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }
}
