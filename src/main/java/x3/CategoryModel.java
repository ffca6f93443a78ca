/*
 * Serializable category made once in the constructor from an id, a display name and a list of
 * items; only the id and name have getters.
 */
package x3;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModel implements Serializable {
    private final String categoryId;
    private final String categoryName;
    private final ArrayList<ContentModel> items;

    public CategoryModel(String categoryId, String categoryName, ArrayList<ContentModel> items) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.items = items;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
