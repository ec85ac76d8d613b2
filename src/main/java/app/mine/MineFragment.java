/*
 * Builds and keeps up to date the user section of a screen. onCreateView inflates the layout and
 * looks up every required child view into a FragmentMineBinding. onViewCreated wires debounced
 * clicks, fills the views from the UserSession and subscribes to the event bus, so login and
 * user-update events redraw them through refreshUserInfo. refreshUserInfo chooses what is shown
 * from the login status and the user's numeric state, and onClick uses the same state to choose a
 * route. The binding and the bus subscription live only as long as the view, and onDestroyView
 * drops both.
 */
package app.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.UserInfoBean;

import bus.EventSubject;
import app.util2.DataProvider;
import app.util2.ImageLoader;
import app.util2.UserSession;
import databinding.FragmentMineBinding;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NumberUtils;
import app.config.MainNavigator;
import com.flyco.roundview.RoundViewDelegate;
import app.route.RouteNavigator;
import rx.Subscription;
import com.blankj.utilcode.util.ColorUtils;
import androidx.viewbinding.ViewBindings;

public class MineFragment extends Fragment implements View.OnClickListener {

	public static final int DEFAULT_CODE;

	/**
	 * Filled in onCreateView and set to null in onDestroyView, so refreshUserInfo and onClick,
	 * which read it without a null check, must only run while the view exists.
	 */
	public FragmentMineBinding binding;
	/**
	 * Assigned in onViewCreated, before the first refreshUserInfo call; onClick and
	 * refreshUserInfo both read login status and user info from it.
	 */
	public UserSession userStore;
	/**
	 * Event bus subscription made in onViewCreated; onDestroyView cancels it so bus events stop
	 * reaching refreshUserInfo once the binding is gone.
	 */
	public Subscription subscription;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching to the container, because the fragment manager attaches the
		// returned view; the root is later cast to ScrollView, so the layout's root element must
		// be one.
		View root = inflater.inflate(R.layout.fragment_mine, container, false);
		// The views are looked up one after another, and id is overwritten before each lookup.
		// When a lookup fails, id still names the view that was missing, and the exception at the
		// end reports it.
		int id = R.id._bg;
		ImageView _bg = (ImageView) ViewBindings.findChildViewById(root, id);
		if (_bg != null) {
			id = R.id.btn_exchange_ticket;
			TextView exchangeTicket = (TextView) ViewBindings.findChildViewById(root, id);
			if (exchangeTicket != null) {
				id = R.id.btn_invite;
				TextView invite = (TextView) ViewBindings.findChildViewById(root, id);
				if (invite != null) {
					id = R.id.btn_recycling_location;
					TextView recyclingLocation = (TextView) ViewBindings.findChildViewById(root, id);
					if (recyclingLocation != null) {
						id = R.id.btn_recycling_qr;
						TextView recyclingQr = (TextView) ViewBindings.findChildViewById(root, id);
						if (recyclingQr != null) {
							id = R.id.btn_setting;
							TextView setting = (TextView) ViewBindings.findChildViewById(root, id);
							if (setting != null) {
								id = R.id.btn_sign;
								TextView signIn = (TextView) ViewBindings.findChildViewById(root, id);
								if (signIn != null) {
									id = R.id.btn_state;
									RoundTextView state = (RoundTextView) ViewBindings.findChildViewById(root, id);
									if (state != null) {
										id = R.id.iv_header;
										ImageView header = (ImageView) ViewBindings.findChildViewById(root, id);
										if (header != null) {
											id = R.id.layout_state;
											LinearLayout stateLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
											if (stateLayout != null) {
												id = R.id.radioButton_dev;
												RadioButton radioDev = (RadioButton) ViewBindings.findChildViewById(root, id);
												if (radioDev != null) {
													id = R.id.radioButton_online;
													RadioButton radioOnline = (RadioButton) ViewBindings.findChildViewById(root, id);
													if (radioOnline != null) {
														id = R.id.radioGroup_switch;
														RadioGroup radioGroupSwitch = (RadioGroup) ViewBindings.findChildViewById(root, id);
														if (radioGroupSwitch != null) {
															id = R.id.tv_checking_again;
															TextView checkingAgain = (TextView) ViewBindings.findChildViewById(root, id);
															if (checkingAgain != null) {
																id = R.id.tv_community;
																TextView community = (TextView) ViewBindings.findChildViewById(root, id);
																if (community != null) {
																	id = R.id.tv_days;
																	TextView days = (TextView) ViewBindings.findChildViewById(root, id);
																	if (days != null) {
																		id = R.id.tv_days_tip;
																		TextView daysTip = (TextView) ViewBindings.findChildViewById(root, id);
																		if (daysTip != null) {
																			id = R.id.tv_nickname;
																			TextView nickname = (TextView) ViewBindings.findChildViewById(root, id);
																			if (nickname != null) {
																				id = R.id.tv_noLogin;
																				TextView noLogin = (TextView) ViewBindings.findChildViewById(root, id);
																				if (noLogin != null) {
																					id = R.id.tv_reduction;
																					TextView reduction = (TextView) ViewBindings.findChildViewById(root, id);
																					if (reduction != null) {
																						id = R.id.tv_reduction_unit;
																						TextView reductionUnit = (TextView) ViewBindings.findChildViewById(root, id);
																						if (reductionUnit != null) {
																							id = R.id.tv_state_desc;
																							TextView stateDesc = (TextView) ViewBindings.findChildViewById(root, id);
																							if (stateDesc != null) {
																								id = R.id.tv_state_title;
																								TextView stateTitle = (TextView) ViewBindings.findChildViewById(root, id);
																								if (stateTitle != null) {
																									// Reached only when all 23 lookups succeeded; the
																									// binding keeps direct references, so later code
																									// never searches the view tree again.
																									binding = new FragmentMineBinding((ScrollView) root,
																													  _bg,
																													  exchangeTicket,
																													  invite,
																													  recyclingLocation,
																													  recyclingQr,
																													  setting,
																													  signIn,
																													  state,
																													  header,
																													  stateLayout,
																													  radioDev,
																													  radioOnline,
																													  radioGroupSwitch,
																													  checkingAgain,
																													  community,
																													  days,
																													  daysTip,
																													  nickname,
																													  noLogin,
																													  reduction,
																													  reductionUnit,
																													  stateDesc,
																													  stateTitle);
																									return root;
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached as soon as any lookup returns null. For example, if tv_days is missing from the
		// layout, the message carries the resource name of tv_days, because id was last set to it.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding lets the destroyed view hierarchy be collected; the subscription is
		// cancelled right after so an event arriving later cannot call refreshUserInfo on a null
		// binding.
		binding = null;
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels requests tied to the host activity when the fragment itself is destroyed, which
		// is later than and separate from view destruction.
		MainNavigator.cancelRequests(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Must come before refreshUserInfo below, which reads userStore straight away.
		userStore = UserSession.getInstance();

		// 设置点击事件
		View[] views = new View[]{binding.ivHeader, binding.tvNickname, binding.tvNoLogin, binding.tvCommunity, binding.btnState, binding.btnSign, binding.btnInvite, binding.btnExchangeTicket, binding.btnRecyclingQr, binding.btnRecyclingLocation, binding.btnSetting};
		// All eleven tappable views share this fragment as listener; single debouncing drops rapid
		// repeat taps, so a double tap does not open the same route twice.
		ClickUtils.applySingleDebouncing(views, this);

		// Draws the current user once before subscribing; later changes arrive through the bus.
		refreshUserInfo();
		// The environment switch is hidden on every view creation, whatever the layout declares.
		binding.radioGroupSwitch.setVisibility(View.GONE);
		// Wraps this fragment in a UserEventSubscriber, which calls refreshUserInfo only for login
		// and user-update events.
		subscription = ((EventSubject) DataProvider.getInstance().bus).subscribe(new UserEventSubscriber(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_header: {
				// The avatar is also shown when logged out, so it routes to login or to personal
				// data depending on the session; the nickname and not-logged-in labels need no
				// check because refreshUserInfo shows only one of them.
				if (userStore.isLoggedIn()) {
					RouteNavigator.navigatePath("/android/myPersonalData/myPersonalData");
				} else {
					RouteNavigator.navigatePath("/android/login/login");
				}
				break;
			}
			case R.id.tv_nickname: {
				RouteNavigator.navigatePath("/android/myPersonalData/myPersonalData");
				break;
			}
			case R.id.tv_noLogin: {
				RouteNavigator.navigatePath("/android/login/login");
				break;
			}
			case R.id.tv_community: {
				final UserInfoBean userInfo = userStore.getUserInfo();
				// State 3 and a second audit flag of 1 are the cases refreshUserInfo labels as
				// under review. In either case only a toast is shown, and return skips navigation.
				if (userInfo.getState() == 3 || userInfo.getIsTwoAudit() == 1) {
					ToastUtils.showShort("居住地认证审核中");
					return;
				}
				RouteNavigator.navigatePath("/android/residenceCertification/residenceCertification");
				break;
			}
			case R.id.btn_state: {
				final Integer stateCode = userStore.getUserInfo().getState();
				// Switching on the boxed Integer unboxes it, so a null state throws
				// NullPointerException. Only 5, 2 and 6 act; state 3 has the button disabled and
				// state 4 hides its layout, so those taps do nothing here.
				switch (stateCode) {
					case 5: {
						RouteNavigator.navigatePath("/android/openScreen/openScreen");
						break;
					}
					case 2: {
						RouteNavigator.navigatePath("/android/residenceCertification/residenceCertification");
						break;
					}
					case 6: {
						// State 6 is the go-to-sign-in case in refreshUserInfo; here the tap opens
						// the category photo flow through the host activity.
						RouteNavigator.navigateCategoryPhoto(getActivity(), true);
						break;
					}
				}
				break;
			}
			case R.id.btn_setting: {
				RouteNavigator.navigatePath("/android/setting");
				break;
			}
			case R.id.btn_sign: {
				RouteNavigator.navigatePath("/android/openScreen/openScreen");
				break;
			}
			case R.id.btn_recycling_location: {
				RouteNavigator.navigatePath("/android/convenientRecycle/convenientRecycle");
				break;
			}
			case R.id.btn_recycling_qr: {
				RouteNavigator.navigatePath("/android/recycleCode/recycleCode");
				break;
			}
			case R.id.btn_exchange_ticket: {
				RouteNavigator.navigatePath("/android/coinCertificate/coinCertificate");
				break;
			}
			case R.id.btn_invite: {
				RouteNavigator.navigatePath("/android/invite/invite");
				break;
			}
		}
	}

	/**
	 * 刷新用户信息
	 */
	public final synchronized void refreshUserInfo() {
		// Hidden first on every refresh and shown again at the end only when the second audit flag
		// is 1, so a stale label never survives a refresh.
		binding.tvCheckingAgain.setVisibility(View.GONE);
		if (userStore.isLoggedIn()) {
			binding.tvNoLogin.setVisibility(View.GONE);
			binding.tvNickname.setVisibility(View.VISIBLE);
			binding.tvCommunity.setVisibility(View.VISIBLE);
			binding.layoutState.setVisibility(View.VISIBLE);
			final UserInfoBean mineBean = userStore.getUserInfo();
			// The avatar is loaded against the host activity, so refreshUserInfo has to run while
			// the fragment is attached.
			ImageLoader.loadAvatar(getActivity(), mineBean.getIcon(), binding.ivHeader);
			binding.tvNickname.setText(mineBean.getNickName());
			float reductionNum = mineBean.getCarbonEmissionNum();
			// Below 10000 the value is shown in grams. From 10000 up it is divided by 1000 and
			// shown in kilograms, so 9999 stays 9999 g while 25000 becomes 25 kg.
			if (reductionNum < 10000) {
				binding.tvReduction.setText(NumberUtils.format(reductionNum, false, 1, 1, true));
				binding.tvReductionUnit.setText("g");
			} else {
				// 大于一万转千克
				binding.tvReduction.setText(NumberUtils.format(reductionNum / 1000F, false, 1, 1, true));
				binding.tvReductionUnit.setText("kg");
			}
			final Integer state = mineBean.getState();
			// Only states 2 to 6 have a branch. Any other value leaves the community, count and
			// state-card texts as the previous refresh set them, although the views were made
			// visible above.
			switch (state) {
				case 2: { // 居住地未认证
					binding.tvCommunity.setText("居住地未认证");
					binding.tvDays.setText(mineBean.getClassificationCount() + "");
					binding.tvDaysTip.setText("分类");

					binding.tvStateTitle.setText("认证居住地");
					binding.tvStateDesc.setText("赠送碳减排，目标小区额外赠送垃圾袋");
					binding.btnState.setText("去认证");
					binding.btnState.setTextColor(ColorUtils.getColor(R.color.white));
					RoundViewDelegate backgroundDrawable = binding.btnState.getDelegate();
					// The round view reads its background from its delegate, so setBgSelector must
					// follow each colour change for the new colour to be drawn.
					backgroundDrawable.backgroundColor = ColorUtils.getColor(com.mobile.auth.R.color.colorAccent);
					backgroundDrawable.setBgSelector();
					binding.btnState.setEnabled(true);
					break;
				}
				case 3: { // 认证审核中
					binding.tvCommunity.setText("居住地认证审核中");
					binding.tvDays.setText(mineBean.getClassificationCount() + "");
					binding.tvDaysTip.setText("分类");

					binding.tvStateTitle.setText("认证居住地");
					binding.tvStateDesc.setText("赠送碳减排，目标小区额外赠送垃圾袋");
					binding.btnState.setText("审核中");
					binding.btnState.setTextColor(ColorUtils.getColor(R.color.tc_grey));
					RoundViewDelegate backgroundDrawable = binding.btnState.getDelegate();
					backgroundDrawable.backgroundColor = ColorUtils.getColor(R.color.bg_grey);
					backgroundDrawable.setBgSelector();
					// Under review, the button is greyed and disabled, so onClick never receives a
					// tap from it in this state.
					binding.btnState.setEnabled(false);
					break;
				}
				case 4: {
					binding.tvCommunity.setText(mineBean.getCommunityName() + mineBean.getAddress());
					binding.tvDays.setText(mineBean.getClassificationCount() + "");
					binding.tvDaysTip.setText("分类");
					// A verified user gets no state card; the community text combines community
					// name and address with no separator.
					binding.layoutState.setVisibility(View.GONE);
					break;
				}
				case 6:
				case 5: {
					binding.tvCommunity.setText(mineBean.getCommunityName() + mineBean.getAddress());
					// States 5 and 6 show the sign-in count instead of the classification count,
					// with a matching tip label.
					binding.tvDays.setText(mineBean.getSignInCount() + "");
					binding.tvDaysTip.setText("签到");

					binding.tvStateTitle.setText("每日签到任务");
					binding.tvStateDesc.setText("累计签到7/14/25天，赠送鸡蛋、垃圾袋和抽奖机会");
					// Both sign-in states keep the button enabled with the same colours and differ
					// only in label. onClick sends state 5 to the open-screen route and state 6 to
					// the category photo flow.
					if (state == 5) {
						binding.btnState.setText("今日已签到");
						binding.btnState.setTextColor(ColorUtils.getColor(R.color.white));
						RoundViewDelegate backgroundDrawable = binding.btnState.getDelegate();
						backgroundDrawable.backgroundColor = ColorUtils.getColor(com.mobile.auth.R.color.colorAccent);
						backgroundDrawable.setBgSelector();
						binding.btnState.setEnabled(true);
					} else {
						binding.btnState.setText("去签到");
						binding.btnState.setTextColor(ColorUtils.getColor(R.color.white));
						RoundViewDelegate backgroundDrawable = binding.btnState.getDelegate();
						backgroundDrawable.backgroundColor = ColorUtils.getColor(com.mobile.auth.R.color.colorAccent);
						backgroundDrawable.setBgSelector();
						binding.btnState.setEnabled(true);
					}
					break;
				}
			}
			// Applied after the state switch, so it overrides the community text that state 2 or 3
			// set with the name and address, and reveals the checking-again label hidden at the
			// top.
			if (mineBean.getIsTwoAudit() == 1) {
				binding.tvCommunity.setText(mineBean.getCommunityName() + mineBean.getAddress());
				binding.tvCheckingAgain.setVisibility(View.VISIBLE);
			}
		} else {
			// Logged-out view: the default avatar replaces any loaded image, and the counters
			// reset to zero grams and zero classifications, so no previous user's figures remain
			// on screen.
			binding.tvNoLogin.setVisibility(View.VISIBLE);
			binding.ivHeader.setImageResource(R.drawable.ic_avatar);
			binding.tvNickname.setVisibility(View.GONE);
			binding.tvCommunity.setVisibility(View.GONE);
			binding.layoutState.setVisibility(View.GONE);

			binding.tvDays.setText("0");
			binding.tvDaysTip.setText("分类");
			binding.tvReduction.setText("0.0");
			binding.tvReductionUnit.setText("g");
		}
	}

	static {
		DEFAULT_CODE = 0;
	}

}
