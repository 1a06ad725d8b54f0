/*
 * Stand-in for the ad service's banner view: no ad network is reached. It holds only what Home
 * uses (inflation from the home layout and loadAd), and shows a plain placeholder word once an ad
 * is asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Marks where the banner would show. */
	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
