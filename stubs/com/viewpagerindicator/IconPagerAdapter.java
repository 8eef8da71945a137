package com.viewpagerindicator;

/** Stand-in for ViewPagerIndicator's IconPagerAdapter (published only as an apklib). */
public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
