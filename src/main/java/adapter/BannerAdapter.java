/*
 * Turns a list of banner items into ViewPager pages. Each page is an inflated ImageView whose
 * picture Glide loads from the item's image. A tap sends an ACTION_VIEW intent for the item's url.
 * A page is added to the container when it is created and removed when it is destroyed, and the
 * page view itself is the key object that isViewFromObject compares by identity.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorridor.mcpe.mods.R;

import java.util.ArrayList;

import model.BannerItem;

/** The server's banners as pages; a tap opens the banner's address. None when the list is null. */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<BannerItem> banners;

    public BannerAdapter(Context context, ArrayList<BannerItem> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItem banner = banners.get(position);
        // The item_banner layout's root must be an ImageView, or this cast throws.
        ImageView page = (ImageView) LayoutInflater.from(context)
                .inflate(R.layout.item_banner, container, false);
        Glide.with(page).load(banner.image).into(page);
        // The listener captures this position's banner, so each page opens its own url.
        page.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.url))));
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
