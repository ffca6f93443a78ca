package v3;

import android.content.Context;

import java.util.ArrayList;

import x3.ContentModel;

/**
 * A Trending or Featured row. The row number (0 trending, -1 featured) does not change how the
 * items show.
 */
public class ContentAdapter extends GridAdapter {
    public ContentAdapter(Context context, ArrayList<ContentModel> items, int row,
                          OnItemClickListener listener) {
        super(context, items, listener);
    }
}
