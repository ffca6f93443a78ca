/*
 * Pairs a data type name with a drawable resource. The public no-argument constructor gives a
 * blank instance (empty type, resource 0) on which getBannerList is called.
 */
package x3;

import com.lorridor.mcpe.mods.R;

import java.util.ArrayList;

/**
 * The in-app top banners: one per dashboard data type, each its type and its image.
 */
public class BannerModel {
    private final String dataType;
    private final int imageRes;

    public BannerModel() {
        this("", 0);
    }

    private BannerModel(String dataType, int imageRes) {
        this.dataType = dataType;
        this.imageRes = imageRes;
    }

    /**
     * Builds a new list of six banners on each call, in this fixed order; the receiver's own
     * fields play no part.
     */
    public ArrayList<BannerModel> getBannerList() {
        ArrayList<BannerModel> banners = new ArrayList<>();
        banners.add(new BannerModel("Mods", R.drawable.banner_mods));
        banners.add(new BannerModel("Maps", R.drawable.banner_maps));
        banners.add(new BannerModel("Addons", R.drawable.banner_addons));
        banners.add(new BannerModel("Skins", R.drawable.banner_skins));
        banners.add(new BannerModel("Textures", R.drawable.banner_textures));
        banners.add(new BannerModel("Seeds", R.drawable.banner_seeds));
        return banners;
    }

    public String getDataType() {
        return dataType;
    }

    public int getImageRes() {
        return imageRes;
    }
}
