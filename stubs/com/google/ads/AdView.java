/*
 * Stand-in for the legacy ad SDK's banner view, which no package registry serves. It is a plain
 * View that the layouts can hold and that accepts a request; it fetches and shows no ads.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation uses this constructor; the SDK's AdView reads ad size and unit from attrs,
	 * and this one ignores them.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the request; there is no ad network to send it to. */
	public void loadAd(AdRequest request) {
	}
}
