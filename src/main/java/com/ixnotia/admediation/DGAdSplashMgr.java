/*
 * Loads one splash ad by trying the configured platforms in order, moving on when one fails, all
 * under one overall timeout. init reads the "splash_0" placement and keeps only the platforms that
 * support splash ads. loadAd(listener, seconds) resets the position, restarts the timer and tries
 * the first platform. The adapter callbacks then report a load, start the next platform, or report
 * that all failed. A fired timer sets misTimeOut, after which late loads are discarded and
 * failures ignored. init must run before loadAd; otherwise mPlatforms is null, loadAd's catch
 * swallows the exception and no callback comes.
 */
package com.ixnotia.admediation;

import android.content.Context;
import android.widget.FrameLayout;

import com.ixnotia.admediation.adapter.DGAdSplashAdapter;
import com.ixnotia.admediation.common.DGAdLog;
import com.ixnotia.admediation.common.DGAdTimer;
import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.factory.DGAdFactory;
import com.ixnotia.admediation.type.DGAdType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class DGAdSplashMgr implements DGAdSplashAdapter.DGAdSplashAdapterListener {

  public static DGAdSplashMgr sInstance;

  /**
   * The single adapter in use. It is replaced for each attempt and set to null on failure, on
   * expiry or on a late load, which makes showSplashAd do nothing.
   */
  private DGAdSplashAdapter mAdapter;
  private DGAdConfig mConfig;
  private DGAdPlacementData mData;
  /**
   * Weak, so the manager does not keep the listener alive; callbacks to a collected listener are
   * skipped.
   */
  private WeakReference<DGAdSplashMgrListener> mListener;
  private DGAdTimer mTimeOutTimer = null;
  private long mTimeOutDelay;
  private boolean misTimeOut;
  private boolean misLoaded;
  /**
   * Position of the next platform to try; the private loadAd increments it as it starts each
   * attempt.
   */
  private int index;
  ArrayList<String> mPlatforms;

  public static DGAdSplashMgr getInstance() {
    if (sInstance == null) sInstance = new DGAdSplashMgr();
    return sInstance;
  }

  public void showSplashAd(FrameLayout container) {
    if(mAdapter != null) {
      mAdapter.showSplashAd(container);
    }
  }

  public void init(Context context) {
    DGAdUtils.setContext(context);

    mConfig = new DGAdConfig();
    mConfig.loadConfig();

    mData = DGAdPlacementData.build(mConfig.getPlacementData("splash_0"), null, false);

    mPlatforms = new ArrayList<>();
    DGAdPriority[] countries = mData.getCountries();

    for (int i = 0; i < countries.length; i++){
      String platformid = countries[i].getPlatformId();

      if (DGAdFactory.isAdSupported(DGAdConfig.getAdPlatform(platformid),  DGAdType.Splash)) {
        mPlatforms.add(platformid);
      } else {
        DGAdLog.e("ad not supported:%s, type = %s", platformid, DGAdType.Splash);
      }
    }
  }

  public void loadAd(DGAdSplashMgrListener listener, int timeoutseconds){
    // Each load starts again from the first platform, with no timeout of an earlier load.
    index = 0;
    misTimeOut = false;
    try {

      this.mListener = new WeakReference<>(listener);
      // Seconds to milliseconds, e.g. 5 becomes 5000.
      mTimeOutDelay = timeoutseconds * 1000;
      // startTimeOutTimer only creates a timer when none exists, so the old one must be stopped
      // first or it would keep the earlier deadline.
      stopTimeOutTimer();
      startTimeOutTimer();

      loadAd();
    } catch (Exception e) {
    }
  }
  private void loadAd(){

    // Past the end of the list nothing is loaded and no callback follows. With an empty platform
    // list only the timeout reports, e.g. after 5 s for loadAd(listener, 5).
    if (mPlatforms.size() > index) {
      String platformId = mPlatforms.get(index++);
      Map<String, Object> config = DGAdUtils.jsonToMap(mData.getPlatforms().optJSONObject(platformId));
      mAdapter = new DGAdSplashAdapter(platformId, config, DGAdType.Splash, this);
      mAdapter.loadAd();
    }
  }

  public boolean isReady(){ return misLoaded;}

  private void startTimeOutTimer() {
    try{
      if (mTimeOutTimer == null) {
        mTimeOutTimer = new DGAdTimer(new DGAdTimer.TimerRunnable() {

          @Override
          public void run(DGAdTimer timer) {
            // Once set, later load and failure results of this load are ignored.
            misTimeOut = true;

            if (mListener.get() != null) {
              mListener.get().onSplashTimeOut();
            }

            stopTimeOutTimer();
          }
        }, mTimeOutDelay, false);
        mTimeOutTimer.scheduleNow();
      }
    }catch(Exception e){}
  }

  private void stopTimeOutTimer() {
    if (mTimeOutTimer != null) {
      mTimeOutTimer.invalidate();
      mTimeOutTimer = null;
    }
  }

  @Override
  public void onSplashAdLoaded(DGAdSplashAdapter adapter, DGAdInfo info) {
    if (!misTimeOut) {
      misLoaded = true;

      if (mListener.get() != null) {
        mListener.get().onSplashAdLoaded();
      }

      stopTimeOutTimer();
    } else {
      mAdapter.invalidate();
      mAdapter = null;
    }
  }

  @Override
  public void onSplashAdFailed(DGAdSplashAdapter adapter, DGAdInfo info) {
    mAdapter.invalidate();
    mAdapter = null;
    misLoaded = false;

    if (!misTimeOut) {

      // Example with 3 platforms: after the first fails, index is 1 and the second starts. After
      // the third fails, index is 3 and the branch below reports failure.
      if (index < mPlatforms.size()) {
        loadAd();
      } else {
        // Every platform failed: no timeout follows the failure.
        stopTimeOutTimer();
        if (mListener.get() != null) {
          mListener.get().onSplashAdFailed();
        }
      }
    }
  }

  @Override
  public void onSplashAdShown(DGAdSplashAdapter adapter, DGAdInfo info){

    if (mListener.get() != null) {
      mListener.get().onSplashAdShown();
    }
  }

  @Override
  public void onSplashAdClicked(DGAdSplashAdapter adapter, DGAdInfo info){

    if (mListener.get() != null) {
      mListener.get().onSplashClicked();
    }
  }

  @Override
  public void onSplashAdDismissed(DGAdSplashAdapter adapter, DGAdInfo info){

    try {
      if (mListener.get() != null) {
        mListener.get().onSplashAdDismissed();
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onSplashAdExpired (DGAdSplashAdapter adapter, DGAdInfo info){
      // No listener callback here: the caller learns of the expiry only through isReady returning
      // false, and must load again.
      misLoaded = false;
      mAdapter.invalidate();
      mAdapter = null;
  }

  public interface DGAdSplashMgrListener {
    void onSplashAdLoaded();

    void onSplashAdFailed();

    void onSplashAdShown();

    void onSplashAdDismissed();

    void onSplashClicked();

    void onSplashTimeOut();
  }
}
