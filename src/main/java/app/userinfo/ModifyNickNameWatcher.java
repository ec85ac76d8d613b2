/*
 * Keeps the nickname screen's clear icon and confirm button in step with the typed text. The
 * button is enabled and given the accent color only when the text is not blank and differs from
 * the current nickname in activity.userInfo.
 */
package app.userinfo;

import android.text.Editable;
import android.view.View;

import com.flyco.roundview.RoundTextView;
import com.valmeto.classify.R;
import com.valmeto.classify.mine.userinfo.ModifyNickNameActivity;

import androidx.core.content.ContextCompat;
import com.flyco.roundview.RoundViewDelegate;
import app.util2.SimpleTextWatcher;
import utils.StringChecks;

public class ModifyNickNameWatcher extends SimpleTextWatcher {
  public final ModifyNickNameActivity activity;

  public ModifyNickNameWatcher(ModifyNickNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The clear icon is shown by default and hidden again only in the blank branch, so it stays
    // visible when the text matches the current nickname.
    activity.binding.clearView.setVisibility(View.VISIBLE);
    String value = s.toString();
    if (StringChecks.isBlank(value)) {
      activity.binding.clearView.setVisibility(View.GONE);
      ((RoundTextView) activity.binding.confirmButton).setEnabled(false);
      ((RoundTextView) activity.binding.confirmButton).setTextColor(ContextCompat.getColor(activity, R.color.tc_grey));
      RoundViewDelegate delegate = ((RoundTextView) activity.binding.confirmButton).getDelegate();
      delegate.backgroundColor = ContextCompat.getColor(activity, R.color.bg_grey);
      // Each branch repaints the button by setting the delegate's backgroundColor and then calling
      // setBgSelector.
      delegate.setBgSelector();
    } else if (value.equals(activity.userInfo.getNickName())) {
      ((RoundTextView) activity.binding.confirmButton).setEnabled(false);
      ((RoundTextView) activity.binding.confirmButton).setTextColor(ContextCompat.getColor(activity, R.color.tc_grey));
      RoundViewDelegate delegate = ((RoundTextView) activity.binding.confirmButton).getDelegate();
      delegate.backgroundColor = ContextCompat.getColor(activity, R.color.bg_grey);
      delegate.setBgSelector();
    } else {
      ((RoundTextView) activity.binding.confirmButton).setEnabled(true);
      ((RoundTextView) activity.binding.confirmButton).setTextColor(ContextCompat.getColor(activity, R.color.white));
      // For example, if the nickname is Tom, typing Tom keeps the button disabled and grey, while
      // Tomy reaches this branch and enables it.
      RoundViewDelegate delegate = ((RoundTextView) activity.binding.confirmButton).getDelegate();
      delegate.backgroundColor = ContextCompat.getColor(activity, com.mobile.auth.R.color.colorAccent);
      delegate.setBgSelector();
    }
  }
}
