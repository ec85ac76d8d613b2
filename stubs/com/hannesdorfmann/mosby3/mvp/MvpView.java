// Stand-in for Mosby 3's MvpView (Mosby is not served here): the marker interface every view of a
// presenter implements.
package com.hannesdorfmann.mosby3.mvp;

public interface MvpView {
}
