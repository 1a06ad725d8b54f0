/*
 * Stand-in for the ad service's request: it carries nothing, since the AdView stand-in reaches no
 * ad network. Only the builder that Home uses is here.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
