/*
 * Builds the intro pages from three resource arrays: titles, texts and images. A page at position
 * i shows images[i], titles[i] and texts[i] in an inflated item_intro view. Pages are added to the
 * container on creation and removed on destruction.
 */
package adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorridor.mcpe.mods.R;

/** The three intro pages: an image, a title and a text each. */
public class IntroPagerAdapter extends PagerAdapter {
    private final Context context;
    private final String[] titles;
    private final String[] texts;
    /**
     * A TypedArray is kept so that each page's drawable can be fetched by index.
     */
    private final TypedArray images;

    public IntroPagerAdapter(Context context) {
        this.context = context;
        titles = context.getResources().getStringArray(R.array.intro_titles);
        texts = context.getResources().getStringArray(R.array.intro_texts);
        images = context.getResources().obtainTypedArray(R.array.intro_images);
    }

    @Override
    public int getCount() {
        // The page count follows titles alone. With three titles, texts and intro_images are read
        // at indexes 0 to 2.
        return titles.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_intro, container, false);
        ((ImageView) page.findViewById(R.id.introImage)).setImageDrawable(images.getDrawable(position));
        ((TextView) page.findViewById(R.id.introTitle)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.introText)).setText(texts[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
