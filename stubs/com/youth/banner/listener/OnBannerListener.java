// Stand-in for the youth Banner library's OnBannerListener (see Banner): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener<T> {

    void OnBannerClick(T data, int position);
}
