/*
 * Implements AdLoadCallback as a thin set of reactions that all read and change one shared
 * AdLoadController3. A load round begins when the runnable from createLoadRunnable runs. It picks
 * a loader or a cached ad, then hands control to the controller's idle task or its ad task.
 * resetLoadState clears the filled flag and goes back into the same two-way branch. The retry,
 * failure and shown callbacks decide when such a reset or reschedule happens, and the close
 * callback changes nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements AdLoadCallback {


  /**
   * Shared controller that holds every flag and helper used here; each callback writes its results
   * back into it rather than keeping its own state.
   */
  private final AdLoadController3 state;
  public AdLoadTask(AdLoadController3 state) {
    this.state = state;
  }

  /**
   * Body of the runnable from createLoadRunnable. With enabledInConfig set, loaderFilled records
   * whether pickBestLoader found anything in pendingLoaders, where null means none. Otherwise it
   * records the cached-ad check, and the ad task runs directly instead of the idle task being
   * scheduled.
   */
  private void runLoad() {
  long _ss = System.currentTimeMillis();
    {
      state.isStopped = true;

      // The log line carries the controller's prefix and loadTimeMillis, with allowSubLoaders
      // passed as the last argument.
      AppLog.infoToFile(state.logTag,state.logMessagePrefix + StringDecoder.decode(new byte[]{},
        new byte[]{}) + state.loadTimeMillis,state.allowSubLoaders);
      if (state.enabledInConfig) {
        AdLoader loader = state.pickBestLoader(state.pendingLoaders);
      state.loaderFilled = loader != null ;
        state.scheduleIdleTask();
      } else {
     state.loaderFilled = state.hasCachedAd();
        state.runAdTask();
      }

    }
    if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public boolean tryRetry() {
  long _ss = System.currentTimeMillis();
    // With a fallback present, the fallback is only told the chain changed; without one, fallback
    // and bidding are both switched on in the controller.
    if (state.fallback != null) {
      state.fallback.onChainUpdated();
    } else {
         state.allowFallback = true;
         state.biddingEnabled = true;
    }

    boolean r;
    // A false return means this call has already started a new round through resetLoadState; true
    // means the controller wanted no retry.
    if (state.shouldRetry()) {
      resetLoadState();
      r= false;
      if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
      return r;
    }
    r= true;
    if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return r;
  }

  @Override
  public void onLoadFailed() {
  long _ss = System.currentTimeMillis();
    // The aborted flag limits this to once: later failures while aborted neither log nor
    // reschedule, and nothing happens while canLoad still reports true.
    if (!state.aborted && !state.canLoad()) {
         state.aborted = true;
      AppLog.debugSplit(state.logTag,state.logMessagePrefix + StringDecoder.decode(new byte[]{},
        new byte[]{}));
   state.scheduleIdleTask();
    }
    if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public Runnable createLoadRunnable() {
  long _ss = System.currentTimeMillis();
    // The lambda captures this task, so it acts on the same shared controller whenever it is
    // posted.
    Runnable r= () -> runLoad();
    if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return r;
  }

  @Override
  public void onAdShown() {
  long _ss = System.currentTimeMillis();
    {
      // Shown is set before the reset, so the controller already reflects the shown ad when the
      // next load step starts.
      state.setShown(true);
      resetLoadState();
    }
    if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void resetLoadState() {
  long _ss = System.currentTimeMillis();
    {
 // Clearing loaderFilled first makes the following branch start from an empty slot; the branch
 // mirrors runLoad's choice between the idle task and the ad task.
 state.loaderFilled = false;
      if (state.enabledInConfig) {
        state.scheduleIdleTask();
      } else {
        state.runAdTask();
      }

    }
    if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * Leaves the controller untouched.
   */
  @Override
  public void onAdClosed() {
  long _ss = System.currentTimeMillis();
    if (System.currentTimeMillis() - _ss > 1716185299304L) System.out.println((System.currentTimeMillis() - _ss)+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


}
