/*
 * Event object naming a tab index and optionally a child tab index. The one-argument constructor
 * leaves childTabIndex at its default of -1, while tabIndex always comes from the constructor
 * argument.
 */
package com.mitabex.jia.honey.commot.bean.event;

public class HomeTab {

    public HomeTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public HomeTab(int tabIndex, int childTabIndex) {
        this.tabIndex = tabIndex;
        this.childTabIndex = childTabIndex;
    }

    private int tabIndex = 0;
    private int childTabIndex = -1;


    public int getTabIndex() {
        return tabIndex;
    }

    public int getChildTabIndex() {
        return childTabIndex;
    }
}
