/*
 * Adapts the AppConnect ad SDK to the AdWrapperBase contract as a lazily created singleton. The
 * constructor configures the SDK once, and each overridden hook forwards to the SDK instance
 * looked up by the stored context. The points methods pass this object as the
 * UpdatePointsNotifier, so replies come back through its callbacks, which update the base class's
 * points state.
 */
package com.fentalix.ad.wrapper.wanpu;

import android.content.Context;
import android.view.View;

import com.fentalix.ad.wrapper.AdConfig;
import com.fentalix.ad.wrapper.AdMessages;
import com.fentalix.ad.wrapper.AdWrapperBase;
import com.fentalix.ad.wrapper.PointsState;
import com.fentalix.extend.ExtendViewFactory;
import com.mobiware.AppConnect;
import com.mobiware.UpdatePointsNotifier;

public final class WanpuAdWrapper extends AdWrapperBase implements UpdatePointsNotifier {
	/**
	 * Created on the first getInstance call; the context given then is the one kept, and contexts
	 * passed in later calls are ignored.
	 */
	private static WanpuAdWrapper instance;
	private Context context;
	
	private WanpuAdWrapper(Context context) {
		super(context, "bobo");
		this.context = context;
		// Registers the app id and channel with the SDK before the following calls configure the
		// pop-up ad, the custom ad view class and crash reporting.
		AppConnect.getInstance(AdConfig.appId, AdConfig.appChannel, this.context);
		AppConnect.getInstance(this.context).initPopAd(this.context);
		AppConnect.getInstance(this.context).setAdViewClassName("com.fentalix.ad.wrapper.wanpu.MyMobiView");
		AppConnect.getInstance(this.context).setCrashReport(false);
	}
	
	public static WanpuAdWrapper getInstance(Context context) {
		if (instance == null)
			instance = new WanpuAdWrapper(context);
		return instance;
	}
	
	@Override protected final View getAdView(Context paramContext) {
		return ExtendViewFactory.getInstance().createView(paramContext);
	}
	
	@Override protected final void showMore2(Context paramContext) {
		AppConnect.getInstance(this.context).showMore(paramContext);
	}
	
	@Override protected final View getPopAdView2(Context paramContext) {
		return AppConnect.getInstance(this.context).getPopAdView(paramContext);
	}
	
	@Override protected final void showPopAd2(Context paramContext) {
		AppConnect.getInstance(paramContext).showPopAd(paramContext, android.R.style.Theme_Translucent_NoTitleBar);
	}
	
	@Override protected final void showOffers2(Context paramContext) {
		AppConnect.getInstance(this.context).showOffers(paramContext);
	}
	
	@Override protected final void spendPoints2(int paramInt) {
		// Passes this object as the notifier, so the outcome of a spend arrives through
		// getUpdatePoints or getUpdatePointsFailed, the same as a fetch.
		AppConnect.getInstance(this.context).spendPoints(paramInt, this);
	}
	
	@Override protected final void showFeedback2() {
		AppConnect.getInstance(this.context).showFeedback();
	}
	
	/**
	 * Requests the points balance and marks the state as GETTING; a reply through the callbacks
	 * below moves it to HAVE_GOT with the amount, or to GET_FAILED.
	 */
	public final void fetchPoints() {
		AppConnect.getInstance(this.context).getPoints(this);
		setPointsState(PointsState.GETTING);
		AdMessages.info(this, "正在获取万普积分");
	}
	
	@Override public final void finalize() {
		AppConnect.getInstance(this.context).finalize();
	}
	
	@Override public final void getUpdatePoints(String paramString, int paramInt) {
		setPointsState(PointsState.HAVE_GOT);
		setPoints(paramInt);
		AdMessages.info(this, "获取万普积分成功：" + paramInt);	
	}
	
	@Override public final void getUpdatePointsFailed(String paramString) {
		setPointsState(PointsState.GET_FAILED);
		AdMessages.error(this, "获取万普积分失败，请检查网络或者软件串号");
	}
}
