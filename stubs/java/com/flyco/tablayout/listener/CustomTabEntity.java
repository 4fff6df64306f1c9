// Stand-in for FlycoTabLayout's CustomTabEntity (no registry serves the library): one tab's title
// and its selected and unselected icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
