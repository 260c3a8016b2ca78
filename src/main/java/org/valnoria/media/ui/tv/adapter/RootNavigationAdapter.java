/*
 * Builds the main TV navigation menu as header rows: a fixed Featured row, one row per root query
 * in list order, and a fixed Settings row at the end. getFragment relies on that exact layout,
 * mapping position 0 to featured content, the last position to settings, and each position between
 * to the root one index lower. Each header carries a CollectionType, which the header presenter
 * turns into a tinted icon beside the title.
 */
package org.valnoria.media.ui.tv.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.valnoria.media.R;
import org.valnoria.media.domain.catalog.rootquery.RootQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.ui.tv.fragment.CollectionRowsFragment;
import org.solbevan.android.leanbacknavigation.NavigationAdapter;
import org.solbevan.android.leanbacknavigation.listeners.NavigationContent;

public class RootNavigationAdapter extends NavigationAdapter {

  /**
   * Kept so getFragment can find the root behind a middle row; indexes here are one less than menu
   * positions because of the leading Featured row.
   */
  private final List<RootQuery> roots;

  public RootNavigationAdapter(Context context, List<RootQuery> roots) {
    super(new IconHeaderPresenter());
    this.roots = roots;

    add(
        new Row(
            new NavigationHeaderItem(
                CollectionType.FEATURE, context.getString(R.string.featured_tab_title))));
    // Roots are added in list order, so menu position i + 1 always matches roots.get(i).
    for (RootQuery rootQuery : roots) {
      add(
          new Row(
              new NavigationHeaderItem(
                  CollectionType.getType(rootQuery.getType()), rootQuery.getTitle())));
    }
    add(
        new Row(
            new NavigationHeaderItem(
                CollectionType.SETTINGS, context.getString(R.string.settings_tab_title))));
  }

  @Override
  public NavigationContent getFragment(int position) {
    // With two roots the menu has four rows: 0 is Featured, 3 (size() - 1) is Settings, and
    // positions 1 and 2 load roots.get(0) and roots.get(1). The Featured check comes first, so
    // with no roots position 0 is Featured and position 1 is Settings.
    return position == 0
        ? CollectionRowsFragment.newInstance(null, CollectionType.FEATURE)
        : position == size() - 1
            ? CollectionRowsFragment.newInstance(null, CollectionType.SETTINGS)
            : CollectionRowsFragment.newInstance(
                roots.get(position - 1),
                CollectionType.getType(roots.get(position - 1).getType()));
  }

  /**
   * Presenter for the main menu, which handles tinting the header icons to match the text color.
   */
  private static class IconHeaderPresenter extends RowHeaderPresenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
      Presenter.ViewHolder holder = super.onCreateViewHolder(parent);
      TextView rowHeader = holder.view.findViewById(R.id.row_header);
      // Storing the header TextView as the view tag lets onBindViewHolder reach it without another
      // lookup.
      holder.view.setTag(rowHeader);
      rowHeader.setCompoundDrawablePadding(
          (int) parent.getResources().getDimension(R.dimen.menu_icon_padding));
      rowHeader.setGravity(Gravity.CENTER_VERTICAL);
      return holder;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
      super.onBindViewHolder(viewHolder, item);
      TextView rowHeader = (TextView) viewHolder.view.getTag();
      // Every bound item must be a Row whose header is a NavigationHeaderItem, or these casts
      // throw ClassCastException.
      NavigationHeaderItem headerItem =
          (NavigationHeaderItem) ((Row) item).getHeaderItem();

      // mutate gives this row its own drawable state, so tinting this icon does not alter the same
      // icon drawn elsewhere.
      Drawable drawable =
          rowHeader.getContext().getDrawable(headerItem.getIconRes()).mutate();
      // The header_selector color state list makes the icon tint follow the header's state, as the
      // text color does.
      drawable.setTintList(rowHeader.getResources().getColorStateList(R.color.header_selector));
      rowHeader.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Left empty, so the parent's select-level handling is not applied to these headers.
     */
    @Override
    protected void onSelectLevelChanged(ViewHolder holder) {}
  }

  public static class NavigationHeaderItem extends HeaderItem {

    CollectionType type;

    public NavigationHeaderItem(CollectionType type, String title) {
      super(title);

      this.type = type;
    }

    /**
     * SETTINGS and any type not listed fall through to the settings icon; a null type throws
     * NullPointerException at the switch.
     */
    public int getIconRes() {
      switch (type) {
        case FEATURE:
          return R.drawable.ic_nav_feature;
        case VIDEO:
          return R.drawable.ic_action_video;
        case AUDIO:
          return R.drawable.ic_action_audio;
        case TEXT:
          return R.drawable.ic_action_article;
        case IMAGE:
          return R.drawable.ic_action_photo;
        case LIVE:
          return R.drawable.ic_action_radio;
        case EVENT:
          return R.drawable.ic_nav_events;
        case PRODUCT:
          return R.drawable.ic_nav_shop;
      }
      return R.drawable.ic_settings_24dp;
    }
  }
}
