/*
 * Declares a single no-argument, no-result callback method for implementers to supply.
 */
package com.pelrelor.project82.helper;

public interface ViewPagerInterface {
    void onClickViewPager();
}
