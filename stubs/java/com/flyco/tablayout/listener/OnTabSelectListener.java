// Stand-in for FlycoTabLayout's OnTabSelectListener (no registry serves the library): told when a
// tab is tapped, whether it was another tab or the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
