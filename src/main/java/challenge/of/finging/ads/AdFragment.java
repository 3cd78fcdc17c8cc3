/*
 * Lets tabs use AdActivity's banner and interstitial helpers through the hosting activity. Because
 * both call requireActivity(), they must be called only while the fragment is attached.
 */
package challenge.of.finging.ads;

import android.view.ViewGroup;

import challenge.of.finging.base.BaseFragment;

/**
 * A tab with ads. An action behind an interstitial goes in onAdDismissed(), which runs when the ad
 * closes or at once when no ad is shown.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showInterstitialAd() {
        AdActivity.showInterstitial(requireActivity(), this::onAdDismissed);
    }

    protected void onAdDismissed() {
    }

    protected void showBannerAd(ViewGroup container) {
        AdActivity.loadBanner(requireActivity(), container);
    }
}
