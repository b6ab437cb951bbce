/*
 * Pages between two main-screen fragments, creating ItemMain1 for page 0 and ItemMain2 for page 1.
 */
package bravito.englishforkidspro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import bravito.englishforkidspro.main.ItemMain1;
import bravito.englishforkidspro.main.ItemMain2;

public class TPAItemMain extends FragmentPagerAdapter {

    int tabCount;

    public TPAItemMain(FragmentManager fm, int numberOfTabs){
        super(fm);
        this.tabCount = numberOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new ItemMain1();
            case 1:
                return new ItemMain2();
            default:
                // Only pages 0 and 1 have a fragment; a tabCount above 2 reaches this null.
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
