/*
 * Robolectric tests that inflate the app's view bindings through one themed inflater field. The
 * first test reads a nested view from each binding. The second binds the intro screen's
 * CircleIndicator to a three-page ViewPager and checks that its selected dot follows the current
 * page.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorridor.mcpe.mods.R;
import com.lorridor.mcpe.mods.utils.viewPageIndicator.indicator.CircleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen's layout holds every view its binding looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  /**
   * Inflates under AppTheme, so layouts that resolve theme attributes inflate as they do in the
   * app rather than against the bare application context.
   */
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

  @Test
  public void everyKeptBindingInflatesItsLayout() {
    // Each binding's inflate looks up all of its views, so a missing or wrongly typed view fails
    // here; the nested reads also check the included layouts.
    assertNotNull(SplashBinding.inflate(inflater).progressBar);
    assertNotNull(MainBinding.inflate(inflater).trendingLayout.themeRecyclerView);
    assertNotNull(NextBinding.inflate(inflater).nativeAd.container);
    assertNotNull(InstallBinding.inflate(inflater).btnInstall);
    assertNotNull(IntroBinding.inflate(inflater).bannerAd.container);
    assertNotNull(ReadBinding.inflate(inflater).txtDescription);
    assertNotNull(SearchBinding.inflate(inflater).searchView);
    assertNotNull(SettingBinding.inflate(inflater).toolBar.btnBack);
    assertNotNull(PurchasingBinding.inflate(inflater).btnContinue);
    // Item layouts use the three-argument inflate with no parent and no attaching, as the adapters
    // do.
    assertNotNull(ThemeItemBinding.inflate(inflater, null, false).bannerAd.container);
    assertNotNull(MenuCategoryBinding.inflate(inflater, null, false).categoryName);
  }

  @Test
  public void circleIndicatorMarksThePagerPage() {
    ViewPager pager = new ViewPager(inflater.getContext());
    // Minimal adapter: three plain views, each added to the pager and used as its own key object.
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return 3;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
      }
    });
    CircleIndicator indicator = IntroBinding.inflate(inflater).indicatorReview;
    indicator.setWithViewPager(pager);
    // One dot per page, and the first dot is selected as soon as the indicator is bound.
    assertEquals(3, indicator.getChildCount());
    assertTrue(indicator.getChildAt(0).isSelected());

    // Moving to the last page must move the selection from the first dot to the third.
    pager.setCurrentItem(2);
    assertFalse(indicator.getChildAt(0).isSelected());
    assertTrue(indicator.getChildAt(2).isSelected());
  }
}
