/*
 * Keeps a doubly linked chain of AdLoader objects for one AdLoadController (adSlot). The chain
 * runs from headLoader to tailLoader through getNext/getPrev. Loaders join at the tail
 * (addLoader), move to the front (appendLoader) or become the whole chain (attachHeadLoader); each
 * joined loader gets this channel as its load callback and its chain index as its score. Removal
 * goes through dropLoader to unlinkLoader, which hands the work to whichever channel owns the
 * loader. Channels also link upward through parent: canLoad, destroy and applyBidResults walk that
 * path, and applyBidResults spreads bid results into loaders and parents. Lookups, cache refills
 * and reporting are handed to adSlot, AdLoaderSelector and AdLoaderCache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply showAd and may override the empty hooks; most methods time their own body and
 * print the elapsed time only when it passes a fixed constant.
 */
public abstract class AdChannel {
   /**
    * Taken from the descriptor at construction; never reassigned.
    */
   public final Context context;
   @Nullable
   public final String adUnitId;
   /**
    * Returned by getAdFormat and passed with platformId and adUnitId to
    * AdPlacementManager.findSlot when bid results are built.
    */
   public final int adFormat;
   /**
    * Only channels whose layer is 0 push bid results into their own loaders and settle bids in
    * applyBidResults.
    */
   public final int layer;
   /**
    * Passed to AdLoaderSelector in selectNextLoader and collectLoaders, and read from the chain
    * argument in applyBidResults when a slot lookup fails.
    */
   public final String sceneKey;
   /**
    * The owning controller: lookups, slot results, loader reports and cache keys all go through
    * it, and the constructor needs it non-null.
    */
   public final AdLoadController adSlot;
   /**
    * Passed as the first argument to AdPlacementManager.findSlot.
    */
   public final int platformId;
   /**
    * Copied from adSlot in the constructor and passed to recordLoader when refillChain replaces a
    * displayed loader.
    */
   public final String sourceName;
   public final String requestId;
   /**
    * Copied from descriptor.getTarget(); no shown method reads it.
    */
   public final AdRequestState eventDispatcher;
   /**
    * Receiver of sendToAdapter; destroy sets it to null, after which sendToAdapter drops every
    * call.
    */
   @Nullable
   public AdListener3 listener;
   /**
    * Next channel up; must have the same runtime class as this one (see setParent).
    */
   public AdChannel parent;
   /**
    * Bid key to slot result, written by applyBidResults on this channel and on the chain argument
    * and each of its parents; null when the bid map was empty.
    */
   public Map<String, AdPlacementManager.AdSlot2> resultMap;
   public long loadTimeMillis;
   /**
    * Front of the chain; null means empty, which is all isEmpty checks.
    */
   public AdLoader headLoader;
   /**
    * Back of the chain; addLoader links after it, so it must be set whenever headLoader is.
    */
   public AdLoader tailLoader;
   /**
    * Copied from descriptor.getState() and kept for subclasses.
    */
   public Descriptor.State sourceConfig;
   /**
    * Copied from descriptor.getCount() and kept for subclasses.
    */
   public int maxLoaders;
   /**
    * Set by destroy and never cleared.
    */
   public boolean destroyed;
   /**
    * Prepended to every log message built by this class.
    */
   public String logMessagePrefix;
   public String logTag;
   /**
    * Created empty in the constructor and kept for subclasses.
    */
   public List<AdLoader> pendingLoaders;
   /**
    * Read once from the FeatureSwitch singleton when the channel is built, so later switch changes
    * do not reach an existing channel.
    */
   public boolean enabledInConfig;
   public boolean loading;
   /**
    * Record of chain edits (adds, drops, moves); isChainAcyclic sends the whole buffer with
    * AdStatReporter when it finds a repeated loader.
    */
   public StringBuffer debugLog;
   public boolean reuseLoaders;
   /**
    * When true, startLoader records a bid entry with BidRecordStore for each loader it prepares.
    */
   public boolean reportingEnabled;
   public boolean preloadEnabled;
   public boolean autoRefresh;
   /**
    * Set by refillChain when it installs a cached loader into a chain with no displayed loader;
    * read by isLoaderFilled.
    */
   public boolean loaderFilled;
   public boolean allowSubLoaders;
   /**
    * Key for this channel's entries in adSlot (hasSlot, removeSlot, applySlotConfig, findLoader).
    */
   public String placementId;
   /**
    * Starts false; isCompleted only reads it.
    */
   public boolean completed;

   public AdChannel(Descriptor descriptor) {
      // The owner must be an AdLoadController, or this cast throws ClassCastException.
      this.adSlot = (AdLoadController) descriptor.getOwner();
      this.placementId = descriptor.getLabel();
      this.layer = descriptor.getPriority();
      this.sceneKey = descriptor.isEnabled();
      this.requestId = descriptor.getDescription();
      // Reads from adSlot, so a descriptor without an owner fails here with NullPointerException
      // before any other field is set.
      this.sourceName = this.adSlot.getSourceName();
      this.listener = descriptor.getHandler();
      this.eventDispatcher = descriptor.getTarget();
      this.context = descriptor.getContext();
      this.adFormat = descriptor.getLevel();
      this.sourceConfig = descriptor.getState();
      this.maxLoaders = descriptor.getCount();
      this.loading = false;
      // The log tag is the controller's prefix plus a fixed suffix, so channels of one controller
      // share a tag.
      this.logTag = this.adSlot.getTagPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
      this.pendingLoaders = new ArrayList<>();
      // Read once, when the channel is built.
      this.enabledInConfig = FeatureSwitch.getInstance().isForceUpdate();
      this.debugLog = new StringBuffer();
      this.reuseLoaders = descriptor.isEnabled2();
      this.autoRefresh = descriptor.isActive();
      this.adUnitId = descriptor.getTag();
      this.platformId = descriptor.getMode();
      this.completed = false;
   }

   /**
    * Does nothing here; runLoader calls it right after a loader is prepared for the first time.
    */
   public void onLoaderStart(AdLoader loader) {
   }

   /**
    * Asks the controller, not this chain: findSlotLoader hands the flag to
    * adSlot.createFlaggedLoader with the second flag false.
    */
   public AdLoader findFirstLoader(boolean consume) {
      return this.findSlotLoader(consume, false);
   }

   /**
    * Does nothing in this class.
    */
   public void onChainEmpty() {
   }

   /**
    * Does nothing in this class.
    */
   public void onChainUpdated() {
   }

   /** The controller of the position this chain loads for (WaterfallAdController marks sources and checks bid floors on it). */
   public AdLoadController getManager() {
      return this.adSlot;
   }

   /** The next loader to show; chains that keep their own order override it. */
   public AdLoader pollLoader(boolean consume) {
      return this.findFirstLoader(consume);
   }

   /**
    * Does nothing here; tryCompleteChain calls it on a root channel whose loaders are all ready.
    */
   public void onChainExhausted() {
   }

   /** Whether the chain has a loader to show, else whether its parent has. */
   public boolean canLoad() {
      // The loader comes from pollLoader with consume set to true.
      if (this.pollLoader(true) != null) {
         return true;
      }
      // The recursion stops at a channel with no parent, so parent links must not loop back.
      return this.parent != null && this.parent.canLoad();
   }

   /**
    * Implemented by subclasses to display an ad for the given activity.
    */
   public abstract void showAd(Activity activity, int index);

   /**
    * Prepares a loader once; startLoaderAsync posts it to the main thread.
    */
   private void startLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      // The started flag is shared with runLoader, so whichever of the two reaches a loader first
      // prepares it and the other does nothing.
      if (loader.started) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      } else {
         loader.prepare();
         // Marked started before the hook runs, so a call back into startLoader from
         // onLoaderLoaded finds it started and returns.
         loader.started = true;
         this.onLoaderLoaded(loader);
         // The entry records the loader's source, placement, rank and the position config's value,
         // effective value and owner, stamped with the current time.
         if (this.reportingEnabled) {
            BidRecordStore.getInstance()
               .recordBid(
                  false,
                  loader.getSourceKey(),
                  loader.getPlacementKey(),
                  loader.getPositionConfig().getValue(),
                  loader.getLoaderName(),
                  loader.getRank(),
                  loader.getPositionConfig().getEffectiveValue(),
                  loader.getPositionConfig().getOwner(),
                  false,
                  System.currentTimeMillis()
               );
         }

         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   // Removes the loader from the chain that owns it, delegating to that chain if it is not this one.
   private void unlinkLoader(AdLoader loader, boolean release) {
      long startTime = System.currentTimeMillis();
      if (loader == null) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      } else {
         // The owner is whatever channel last set itself as the loader's callback (addLoader,
         // appendLoader, attachHeadLoader).
         AdChannel channel = loader.getLoadCallback();
         AdLoader curr;
         if (channel == this) {
            // Walks from the head to find the loader; if it is not linked here the walk ends with
            // curr null and nothing is unlinked.
            curr = this.headLoader;
            if (loader != curr) {
               while (curr != null && curr != loader) {
                  curr = curr.getNext();
               }

               // With an empty chain both are null, so curr stays null and nothing is unlinked.
               if (curr == this.headLoader) {
                  curr = null;
               }
            }

            if (curr != null) {
               // Three cases: the head moves forward, the tail moves back and its predecessor
               // loses its next link, or a middle node's neighbours are joined to each other.
               if (curr == this.headLoader) {
                  this.headLoader = curr.getNext();
               } else if (curr == this.tailLoader) {
                  this.tailLoader = curr.getPrev();
                  if (curr.getPrev() != null) {
                     curr.getPrev().setNext(null);
                  }
               } else {
                  if (curr.getPrev() != null) {
                     curr.getPrev().setNext(curr.getNext());
                  }

                  if (curr.getNext() != null) {
                     curr.getNext().setPrev(curr.getPrev());
                  }
               }

               // The removed loader leaves with no links, so it can be relinked at either end.
               curr.setPrev(null);
               curr.setNext(null);
            }

            // Release runs whenever this channel owns the loader, even when the walk did not find
            // it in the chain.
            if (release) {
               loader.release();
            }
         } else if (channel != null) {
            channel.unlinkLoader(loader, release);
         } else if (loader.getPrev() != null || loader.getNext() != null) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   /**
    * Same once-only preparation as startLoader, but it calls onLoaderStart and records no bid;
    * loadLoaderAsync posts it to the main thread.
    */
   private void runLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      if (loader.started) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      } else {
         loader.prepare();
         loader.started = true;
         this.onLoaderStart(loader);
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   /**
    * Ranks by priority, then subPriority, then order, returning only -1 or 1 for two loaders:
    * priorities 3 and 5 give -1, and a tie on all three keys also gives -1.
    */
   public int compareLoaders(AdLoader a, AdLoader b) {
      long startTime = System.currentTimeMillis();
      if (a != null && b != null) {
         if (a.getPriority() == b.getPriority()) {
            if (a.getSubPriority() == b.getSubPriority()) {
               int sign = a.getOrder() > b.getOrder() ? 1 : -1;
               long duration = (long)(System.currentTimeMillis() - startTime);
               if (duration > 1716185299266L) {
                  System.out.println(
                     duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                  );
               }

               return sign;
            } else {
               int sign = a.getSubPriority() > b.getSubPriority() ? 1 : -1;
               long duration = (long)(System.currentTimeMillis() - startTime);
               if (duration > 1716185299266L) {
                  System.out.println(
                     duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                  );
               }

               return sign;
            }
         } else {
            int sign = a.getPriority() > b.getPriority() ? 1 : -1;
            long duration = (long)(System.currentTimeMillis() - startTime);
            if (duration > 1716185299266L) {
               System.out.println(
                  duration
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            }

            return sign;
         }
      } else if (a != null && b == null) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return 1;
      } else if (a == null && b != null) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return -1;
      } else {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return 0;
      }
   }

   /**
    * Passes the info to the listener's onAdCallbackFailed; after destroy the listener is null and
    * the info is dropped.
    */
   public void sendToAdapter(PlatformInfo info) {
      long startTime = System.currentTimeMillis();
      if (this.listener == null) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      } else {
         this.listener.onAdCallbackFailed(info);
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   /**
    * Returns the first loader whose valid flag is false, or null when every loader is valid or the
    * chain is empty.
    */
   public AdLoader firstPendingLoader() {
      long startTime = System.currentTimeMillis();

      AdLoader curr;
      for (curr = this.headLoader; curr != null && curr.valid; curr = curr.getNext()) {
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return curr;
   }

   /**
    * The listener is told first, with priority 515, whether or not a loader is given; the report
    * then goes out only for a non-null loader.
    */
   public void reportLoaderEvent(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      PlatformInfo skipInfo = new PlatformInfo();
      skipInfo.setPriority(515);
      skipInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.sendToAdapter(skipInfo);
      if (loader == null) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      } else {
         AdPositionConfig posConfig = loader.getPositionConfig();
         // The controller's ad state goes with the loader's position config, or null when this
         // channel has no controller.
         EventReporter5.sendReport(
            posConfig,
            this.adSlot != null ? this.adSlot.getAdState() : null,
            515,
            StringDecoder.decode(new byte[]{}, new byte[]{})
         );
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   /**
    * Looks the loader up in the controller under this channel's placementId; key and order are
    * passed through unchanged.
    */
   public AdLoader createLoader(String key, int order) {
      long startTime = System.currentTimeMillis();
      AdLoader loader = this.adSlot.findLoader(key, this.placementId, order);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return loader;
   }

   // Builds a slot result for every bid, tracking the highest bid and the average of the non-negative bids.
   public void applyBidResults(Map<String, Double> bids, AdChannel chain) {
      // Example: bids {a: 2.0, b: -1.0, c: 4.0} give count 2, maxBid 4.0, bestKey c, totalBid 6.0
      // and averageBid 3.0.
      long startTime = System.currentTimeMillis();
      double maxBid = 0.0;
      double totalBid = 0.0;
      double averageBid = 0.0;
      int count = 0;
      String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      AdPlacementManager.AdSlot2 primary = null;
      AdLoadController.ReportProxy staging = new AdLoadController.ReportProxy(this.adSlot);
      Map<String, AdPlacementManager.AdSlot2> slotMap = null;
      if (bids.size() > 0) {
         slotMap = new HashMap<>();

         for (Map.Entry<String, Double> entry : bids.entrySet()) {
            double bid = entry.getValue();
            String key = entry.getKey();
            // Negative bids are left out of count, max and total; a NaN bid passes this test and
            // makes totalBid NaN, which leaves averageBid at 0.
            if (!(bid < 0.0)) {
               count++;
               if (maxBid < bid) {
                  bestKey = key;
                  maxBid = bid;
               }

               totalBid += bid;
            }
         }

         // When no bid is above zero the average stays 0, so count is never a divisor of zero.
         if (totalBid > 0.0) {
            averageBid = totalBid / count;
         }

         // The caller's map gains one extra entry holding the average, so the map must accept
         // puts, and the second loop visits that entry too.
         bids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), averageBid);

         for (Map.Entry<String, Double> entry : bids.entrySet()) {
            String adId = entry.getKey();
            String label = adId;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adId)) {
               label = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            AdPlacementManager.AdSlot2 resultSlot = null;
            // Without a chain no slot is looked up, and every key maps to null in slotMap.
            if (chain != null) {
               double bid = entry.getValue();
               boolean unfilled = false;
               // A negative bid is looked up at the highest bid instead and marked unfilled; in
               // the example, b is looked up at 4.0 and its slot's label becomes c.
               if (bid < 0.0) {
                  bid = maxBid;
                  unfilled = true;
               }

               AppLog.info(
                  this.logTag,
                  this.logMessagePrefix
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
                     + this.adUnitId
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
                     + label
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
                     + bid
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
               resultSlot = AdPlacementManager.findSlot(this.platformId, this.adUnitId, this.adFormat, bid, adId);
               // The first slot looked up becomes primary, and the best key's slot replaces it;
               // primary can end up null if that lookup finds nothing.
               if (primary == null || adId.equals(bestKey)) {
                  primary = resultSlot;
               }

               // A missing slot triggers a request for the chain's scene key and stays as a null
               // entry in slotMap.
               if (resultSlot == null) {
                  AppLog.warn(
                     this.logTag,
                     this.logMessagePrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.adUnitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + label
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bid
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                  );
                  FeatureSwitch.getInstance().triggerRequest(chain.getSceneKey());
               } else {
                  // Every found slot carries the same summary: in the example minPrice 4.0,
                  // maxPrice 3.0 and tag c.
                  resultSlot.minPrice = maxBid;
                  resultSlot.maxPrice = averageBid;
                  resultSlot.tag = bestKey;
                  if (unfilled) {
                     resultSlot.label = bestKey;
                  }

                  AppLog.info(
                     this.logTag,
                     this.logMessagePrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.adUnitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + label
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bid
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + resultSlot.describe()
                  );
                  staging.addEvent(resultSlot);
               }
            }

            slotMap.put(adId, resultSlot);
         }

         // Only a layer-0 channel hands results to its loaders; each loader is matched by its
         // source ad key, and a key with no slot gets a fresh one built from the same summary.
         if (this.layer == 0) {
            for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNext()) {
               String id = loader.getSource().getAdKey();
               AdPlacementManager.AdSlot2 resultSlot = slotMap.get(id);
               if (resultSlot == null) {
                  resultSlot = AdPlacementManager.AdSlot2.create(this.adUnitId, maxBid, averageBid, bestKey);
               }

               loader.setSlotResult(resultSlot, null);
            }

            // Runs after every loader has its slot result.
            this.settleBids();
         }
      }

      // Set even when the bid map was empty, in which case resultMap becomes null.
      this.resultMap = slotMap;
      // Falls back to a slot built from the summary, so applySlotConfig always receives a non-null
      // slot.
      if (primary == null) {
         primary = AdPlacementManager.AdSlot2.create(this.adUnitId, maxBid, averageBid, bestKey);
      }

      if (this.getAdSlot() != null) {
         this.getAdSlot().applySlotConfig(this.placementId, primary);
      }

      // The same map is shared with the chain argument and each of its parents; a
      // PositionAdLoader2 parent also keeps the primary slot.
      for (AdChannel blk = chain; blk != null; blk = blk.parent) {
         blk.resultMap = slotMap;
         if (blk.parent instanceof PositionAdLoader2) {
            ((PositionAdLoader2)blk.parent).cachedResult = primary;
         }
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   // The priced loaders of the chain learn the bid outcome: the highest eCPM wins over the runner-up, the others lose to it.
   private void settleBids() {
      // Example: eCPMs 5, 3, 7 in chain order end with the 7-loader as winner and the 5-loader as
      // runner-up; 5 and 3 then lose to 7.
      AdLoader winner = null;
      AdLoader runnerUp = null;
      for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNext()) {
         if (!loader.hasEcpm()) {
            continue;
         }
         // The test is strict, so on equal eCPM the loader nearer the head stays winner.
         if (winner == null || loader.getEcpm() > winner.getEcpm()) {
            runnerUp = winner;
            winner = loader;
         } else if (runnerUp == null || loader.getEcpm() > runnerUp.getEcpm()) {
            runnerUp = loader;
         }
      }
      // No loader has an eCPM, so nobody is told anything.
      if (winner == null) {
         return;
      }
      // With a single priced loader the runner-up is null.
      winner.onHigherBid(runnerUp);
      for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNext()) {
         if (loader != winner && loader.hasEcpm()) {
            loader.onLowerBid(winner);
         }
      }
   }

   /**
    * The choice belongs to AdLoaderSelector, working from this channel's scene key and controller.
    */
   public AdLoader selectNextLoader(AdLoader fromLoader, boolean toLoad) {
      long startTime = System.currentTimeMillis();
      AdLoader next = AdLoaderSelector.selectLoader(this.sceneKey, this.adSlot, fromLoader, toLoad);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return next;
   }

   public int getAdFormat() {
      long startTime = System.currentTimeMillis();
      int format = this.adFormat;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return format;
   }

   /**
    * Moves the loader to the front of this chain, taking it from whatever chain held it.
    */
   public void appendLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      this.debugLog
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .append(loader.getLoaderName())
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .append(loader.getOrder())
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Already at the front: only the debug note is written.
      if (loader == this.headLoader) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      } else {
         this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Detaches without release, through the owning channel if that is another one.
         this.dropLoader(loader, false);
         if (this.headLoader != null) {
            this.headLoader.setPrev(loader);
            loader.setNext(this.headLoader);
            // When the old head had no successor it is now the second and last loader, so it
            // becomes the tail.
            if (this.headLoader.getNext() == null) {
               this.tailLoader = this.headLoader;
            }
         } else {
            loader.setPrev(null);
            loader.setNext(null);
            this.tailLoader = loader;
         }

         this.headLoader = loader;
         loader.setLoadCallback(this);
         // At the front its index, and so its score, is 0; the loaders behind it keep the scores
         // they already had.
         loader.setScore(this.indexOfLoader(loader));
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   /**
    * Asks the loader itself; isChainAcyclic stops at the first loader for which this is false.
    */
   public boolean isLoaderReady(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      boolean ready = loader.isReady();
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return ready;
   }

   /**
    * False when there is no controller; otherwise whether the controller holds a slot for this
    * placementId.
    */
   public boolean hasPlacementResult() {
      long startTime = System.currentTimeMillis();
      boolean result = this.getAdSlot() != null && this.getAdSlot().hasSlot(this.placementId);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return result;
   }

   /**
    * Only a root channel (no parent) whose loaders are all ready reports exhaustion; the readiness
    * check can also cut a looped chain.
    */
   public void tryCompleteChain() {
      long startTime = System.currentTimeMillis();
      if (this.parent == null && this.isChainAcyclic()) {
         AppLog.debugSplit(
            this.logTag,
            this.logMessagePrefix
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
         this.onChainExhausted();
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   public boolean isCompleted() {
      long startTime = System.currentTimeMillis();
      boolean completed = this.completed;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return completed;
   }

   /**
    * Compares against the controller's first loader from findFirstLoader(false), not against
    * headLoader.
    */
   public boolean isHeadLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdLoader head = this.findFirstLoader(false);
      boolean result = head != null && head == loader;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return result;
   }

   /**
    * True only when the walk reaches the end with every loader valid and not loaded; an empty
    * chain gives true.
    */
   public boolean noLoaderReady() {
      long startTime = System.currentTimeMillis();
      AdLoader loader = this.headLoader;

      while (true) {
         if (loader != null) {
            // The first invalid loader, or the first valid loader that is loaded, ends the walk
            // with false; for [valid unloaded, invalid] the result is false.
            if (loader.valid) {
               if (!loader.loaded) {
                  loader = loader.getNext();
                  continue;
               }

               long duration = (long)(System.currentTimeMillis() - startTime);
               if (duration > 1716185299266L) {
                  System.out.println(
                     duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                  );
               }

               return false;
            }

            long duration = (long)(System.currentTimeMillis() - startTime);
            if (duration > 1716185299266L) {
               System.out.println(
                  duration
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            }

            return false;
         }

         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return true;
      }
   }

   public void setLoadTimeMillis(long loadTimeMillis) {
      long startTime = System.currentTimeMillis();
      this.loadTimeMillis = loadTimeMillis;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * Hands the choice to AdLoaderSelector.selectBestLoaders with its last flag false.
    */
   public AdLoader[] collectLoaders(AdLoader loader, boolean toLoad) {
      long startTime = System.currentTimeMillis();
      AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(this.sceneKey, this.adSlot, loader, toLoad, false);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return loaders;
   }

   public boolean isLoaderFilled() {
      long startTime = System.currentTimeMillis();
      boolean filled = this.loaderFilled;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return filled;
   }

   /**
    * The given loader becomes both ends, but its own links are not cleared, so walks from the head
    * still follow its existing next link.
    */
   public void attachHeadLoader(AdLoader headLoader) {
      long startTime = System.currentTimeMillis();
      this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.headLoader = headLoader;
      this.tailLoader = headLoader;
      // For a loader with no owner, releaseLoader reaches unlinkLoader with no owning channel,
      // which only writes debug notes; this channel then claims it.
      if (headLoader.getLoadCallback() == null) {
         this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.releaseLoader(headLoader);
         this.headLoader = headLoader;
         this.tailLoader = headLoader;
         headLoader.setLoadCallback(this);
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * Returns the next channel up, or null for a root.
    */
   public AdChannel getParent() {
      long startTime = System.currentTimeMillis();
      AdChannel parent = this.parent;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return parent;
   }

   public long getLoadTimeMillis() {
      long startTime = System.currentTimeMillis();
      long loadTime = this.loadTimeMillis;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return loadTime;
   }

   /**
    * True when every loader before the target is valid and either not loaded or a fallback; the
    * chain must be non-empty and the target non-null.
    */
   public boolean canShowUpTo(AdLoader targetLoader) {
      long startTime = System.currentTimeMillis();

      AdLoader curr = this.headLoader;
      while (curr != targetLoader) {
         // An invalid loader ahead of the target, or a loaded one that is not a fallback, means
         // the target cannot be shown yet.
         if (!curr.valid) {
            long duration = (long)(System.currentTimeMillis() - startTime);
            if (duration > 1716185299266L) {
               System.out.println(
                  duration
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            }

            return false;
         }

         if (curr.loaded && !curr.fallback) {
            long duration = (long)(System.currentTimeMillis() - startTime);
            if (duration > 1716185299266L) {
               System.out.println(
                  duration
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            }

            return false;
         }

         curr = curr.getNext();
         // The walk also stops at the end or at a loader ordered after the target; with orders 1,
         // 2, 3 and the target at 3, loaders 1 and 2 are checked.
         if (curr == null || curr.getOrder() > targetLoader.getOrder()) {
            break;
         }
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return true;
   }

   public String getSceneKey() {
      long startTime = System.currentTimeMillis();
      String sceneKey = this.sceneKey;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return sceneKey;
   }

   /**
    * Walks the whole chain, so it relies on the chain having no loop; isChainAcyclic cuts loops.
    */
   public int countLoaders() {
      long startTime = System.currentTimeMillis();
      int count = 0;

      for (AdLoader curr = this.headLoader; curr != null; curr = curr.getNext()) {
         count++;
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return count;
   }

   /**
    * Writes names from the first loader up to and including the second, or to the end if that
    * loader is never reached.
    */
   public void logLoaderRange(AdLoader loader, AdLoader head) {
      long startTime = System.currentTimeMillis();

      for (AdLoader curr = loader; curr != null; curr = curr.getNext()) {
         this.debugLog.append(curr.getLoaderName());
         this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (curr == head) {
            break;
         }
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * Same as findFirstLoader with consume true, so the controller decides the result.
    */
   public AdLoader getFirstLoader() {
      long startTime = System.currentTimeMillis();
      AdLoader loader = this.findFirstLoader(true);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return loader;
   }

   public boolean isLoading() {
      long startTime = System.currentTimeMillis();
      boolean loading = this.loading;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return loading;
   }

   /**
    * Unlinks and releases; dropLoader writes the debug note.
    */
   public void releaseLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      this.dropLoader(loader, true);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * Removes the controller's slot for this channel's placementId.
    */
   public void clearSlotResult(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      this.getAdSlot().removeSlot(this.placementId);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * Returns false at the first loader that is not ready; otherwise true, after cutting any loop
    * it finds.
    */
   public boolean isChainAcyclic() {
      long startTime = System.currentTimeMillis();
      AdLoader loader = this.headLoader;
      // Loaders are told apart by AdLoader's equals and hashCode, as HashSet does.
      Set<AdLoader> seen = new HashSet<>();

      while (loader != null) {
         if (!this.isLoaderReady(loader)) {
            long duration = (long)(System.currentTimeMillis() - startTime);
            if (duration > 1716185299266L) {
               System.out.println(
                  duration
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            }

            return false;
         }

         if (seen.contains(loader)) {
            // A loader was reached twice: cut the cycle before it and report the chain.
            this.debugLog
               .append(
                  StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            this.logLoaderRange(this.headLoader, loader);
            this.debugLog
               .append(
                  StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            // The repeated loader's predecessor drops its next link, and the walk ends after the
            // report.
            AdLoader prev = loader.getPrev();
            if (prev != null) {
               prev.setNext(null);
            }

            // The whole debugLog goes out with code 1, including notes from earlier edits.
            AdStatReporter.reportCode(1, this.debugLog.toString());
            loader = null;
         } else {
            seen.add(loader);
            loader = loader.getNext();
         }
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return true;
   }

   /**
    * Forgets only the head: tailLoader and the loaders' links are left as they are, and the head
    * is destroyed only when asked.
    */
   public void releaseHead(boolean destroyHead) {
      long startTime = System.currentTimeMillis();
      AdLoader head = this.headLoader;
      if (head == null) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      } else {
         if (destroyHead) {
            head.destroy();
         }

         this.headLoader = null;
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   /**
    * Posts runLoader to the main thread; a loader that has already started is skipped when the
    * task runs.
    */
   public void loadLoaderAsync(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      HandlerUtils.runOnMainThread(() -> this.runLoader(loader), false);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * Records nothing; the observer is ignored.
    */
   public void addObserver(Observer observer) {
      long startTime = System.currentTimeMillis();
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   public int getLayer() {
      long startTime = System.currentTimeMillis();
      int layer = this.layer;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return layer;
   }

   public String getPlacementId() {
      long startTime = System.currentTimeMillis();
      String id = this.placementId;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return id;
   }

   /**
    * Counts steps from the head: -1 for an empty chain, and a loader not in the chain gets the
    * chain's length, so three loaders give 3.
    */
   public int indexOfLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdLoader curr = this.headLoader;
      if (curr == null) {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return -1;
      } else {
         int pos;
         for (pos = 0; curr != null && curr != loader; pos++) {
            curr = curr.getNext();
         }

         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return pos;
      }
   }

   /**
    * Tries to put a cached loader at the front; returns true only when one is attached.
    */
   public boolean refillChain(AdLoader displayedLoader) {
      long startTime = System.currentTimeMillis();
      if (this.adSlot != null) {
         // An inactive controller gets nothing from the cache.
         if (!this.adSlot.isActive()) {
            AppLog.info(
               this.logTag,
               this.logMessagePrefix
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long duration = (long)(System.currentTimeMillis() - startTime);
            if (duration > 1716185299266L) {
               System.out.println(
                  duration
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            }

            return false;
         } else {
            // The cache is keyed by the controller's ad source, position code and place id.
            AdLoader cacheHit = AdLoaderCache.obtainLoaderPolicy()
               .getAdLoader(this.adSlot.getAdSource(), this.adSlot.getPositionCode(), this.adSlot.getPlaceId(), false);
            if (cacheHit != null) {
               // Only a loader owned by another controller leads to a swap; one owned by this
               // controller is just logged.
               if (cacheHit.getController() != this.adSlot) {
                  AppLog.info(
                     this.logTag,
                     this.logMessagePrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                  );
                  // Nothing is displayed, so the loader found without test mode becomes the whole
                  // chain and loaderFilled is set.
                  if (displayedLoader == null) {
                     AdLoader fb = AdLoaderCache.obtainLoaderPolicy()
                        .getAdLoaderWithoutTestMode(this.adSlot.getAdSource(), this.adSlot.getPositionCode(), this.adSlot.getPlaceId());
                     if (fb != null) {
                        AppLog.info(
                           this.logTag,
                           this.logMessagePrefix
                              + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        this.debugLog
                           .append(
                              StringDecoder.decode(new byte[]{}, new byte[]{})
                           );
                        this.attachHeadLoader(fb);
                        this.loaderFilled = true;
                        long duration = (long)(System.currentTimeMillis() - startTime);
                        if (duration > 1716185299266L) {
                           System.out.println(
                              duration
                                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                           );
                        }

                        return true;
                     }
                  } else if (displayedLoader.getPriority() < cacheHit.getPriority()) {
                     AppLog.info(
                        this.logTag,
                        this.logMessagePrefix
                           + StringDecoder.decode(new byte[]{}, new byte[]{})
                     );
                     AdLoader fbx = AdLoaderCache.obtainLoaderPolicy()
                        .getAdLoaderWithoutTestMode(this.adSlot.getAdSource(), this.adSlot.getPositionCode(), this.adSlot.getPlaceId());
                     if (fbx != null) {
                        this.debugLog
                           .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The displayed loader is released, reported under sourceName and copied
                        // into its own controller before the new loader is attached; loaderFilled
                        // is not set on this path.
                        this.releaseLoader(displayedLoader);
                        this.recordLoader(this.sourceName, displayedLoader);
                        if (displayedLoader.getController() != null) {
                           displayedLoader.getController().copyLoaderInfo(displayedLoader.getKey(), displayedLoader);
                        }

                        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.attachHeadLoader(fbx);
                        long duration = (long)(System.currentTimeMillis() - startTime);
                        if (duration > 1716185299266L) {
                           System.out.println(
                              duration
                                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                           );
                        }

                        return true;
                     }
                  }
               } else {
                  AppLog.info(
                     this.logTag,
                     this.logMessagePrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                  );
               }
            } else {
               AppLog.info(
                  this.logTag,
                  this.logMessagePrefix
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
               // With no cache hit, the Monitor decides from the position's cached config whether
               // loading is allowed.
               boolean check = Monitor.getInstance()
                  .shouldLoadAd(this.adSlot.getPositionCode(), AdCacheStore.getPositionConfig(this.adSlot.getPositionCode()));
               // The loader set is consulted only when nothing is displayed and the Monitor allows
               // loading.
               if (displayedLoader != null || !check) {
                  if (!check) {
                     AppLog.debugSplit(
                        this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                           + this.adSlot.getPositionCode()
                           + StringDecoder.decode(new byte[]{}, new byte[]{})
                     );
                  }
               } else {
                  AppLog.info(
                     this.logTag,
                     this.logMessagePrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                  );
                  // Peeked by the controller's status code, then attached and marked as filled.
                  AdLoader cachedLoader = AdLoaderCache.obtainLoaderSet().peekLoader(this.adSlot.getStatusCode());
                  if (cachedLoader != null) {
                     AppLog.info(
                        this.logTag,
                        this.logMessagePrefix
                           + StringDecoder.decode(new byte[]{}, new byte[]{})
                           + cachedLoader.getLoaderName()
                           + StringDecoder.decode(new byte[]{}, new byte[]{})
                           + cachedLoader.getErrorText()
                     );
                     this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     this.attachHeadLoader(cachedLoader);
                     this.loaderFilled = true;
                     long duration = (long)(System.currentTimeMillis() - startTime);
                     if (duration > 1716185299266L) {
                        System.out.println(
                           duration
                              + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                     }

                     return true;
                  }
               }
            }

            long duration = (long)(System.currentTimeMillis() - startTime);
            if (duration > 1716185299266L) {
               System.out.println(
                  duration
                     + StringDecoder.decode(new byte[]{}, new byte[]{})
               );
            }

            return false;
         }
      } else {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return false;
      }
   }

   /**
    * Picks the loaded loader with the highest priority, then subPriority, then order; for equal
    * keys the earlier one is kept.
    */
   public AdLoader pickBestLoader(List<AdLoader> loaders) {
      long startTime = System.currentTimeMillis();
      // A null or empty list, or one with no loaded loader, gives null.
      if (loaders != null && loaders.size() != 0) {
         AdLoader best = null;

         for (AdLoader curr : loaders) {
            if (curr.loaded
               && (
                  best == null
                     || best.getPriority() < curr.getPriority()
                     || best.getPriority() == curr.getPriority()
                        && (
                           best.getSubPriority() < curr.getSubPriority()
                              || best.getSubPriority() == curr.getSubPriority() && best.getOrder() < curr.getOrder()
                        )
               )) {
               best = curr;
            }
         }

         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return best;
      } else {
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299266L) {
            System.out.println(
               duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         return null;
      }
   }

   /**
    * Hands the loader to the controller under the given key.
    */
   public void recordLoader(String channelKey, AdLoader stickyLoader) {
      long startTime = System.currentTimeMillis();
      this.adSlot.reportLoader(channelKey, stickyLoader);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * The loader must be non-null, since its name is read before unlinkLoader's own null check.
    */
   public void dropLoader(AdLoader loader, boolean releaseReferences) {
      long startTime = System.currentTimeMillis();
      this.debugLog
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .append(loader.getLoaderName())
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .append(loader.getOrder())
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.unlinkLoader(loader, releaseReferences);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   /**
    * Links the loader after the tail; unlike appendLoader it does not first detach it from another
    * chain or clear its next link.
    */
   public void addLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      this.debugLog
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .append(loader.getLoaderName())
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .append(loader.getOrder())
         .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (this.headLoader == null) {
         this.headLoader = loader;
      } else {
         // Relies on tailLoader being set whenever headLoader is.
         this.tailLoader.setNext(loader);
         loader.setPrev(this.tailLoader);
      }

      this.tailLoader = loader;
      loader.setLoadCallback(this);
      // At the tail its index equals the old length: after two loaders the new one gets score 2.
      loader.setScore(this.indexOfLoader(loader));
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   public boolean isPreloadEnabled() {
      long startTime = System.currentTimeMillis();
      boolean enabled = this.preloadEnabled;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return enabled;
   }

   public void onLoaderLoaded(AdLoader loader) {
   }

   /**
    * The controller builds the loader from both flags; findFirstLoader and findFirstSlotLoader
    * pass false as the second flag.
    */
   public AdLoader findSlotLoader(boolean uncasted, boolean loading) {
      long startTime = System.currentTimeMillis();
      AdLoader loader = this.adSlot.createFlaggedLoader(uncasted, loading);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return loader;
   }

   /**
    * Only headLoader is checked, so releaseHead makes the chain read as empty even though
    * tailLoader is kept.
    */
   public boolean isEmpty() {
      long startTime = System.currentTimeMillis();
      boolean empty = this.headLoader == null;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return empty;
   }

   /**
    * The parent must have exactly the same runtime class, so a subclass instance is refused; a
    * null parent throws NullPointerException.
    */
   public void setParent(AdChannel parent) {
      long startTime = System.currentTimeMillis();
      if (parent.getClass() != this.getClass()) {
         IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299265L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

         throw ex;
      } else {
         this.parent = parent;
         long duration = (long)(System.currentTimeMillis() - startTime);
         if (duration > 1716185299265L) {
            System.out.println(
               duration
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
         }

      }
   }

   /**
    * Posts startLoader to the main thread, where the started flag keeps preparation to once per
    * loader.
    */
   public void startLoaderAsync(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      HandlerUtils.runOnMainThread(() -> this.startLoader(loader), false);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   public boolean isReportingEnabled() {
      long startTime = System.currentTimeMillis();
      boolean enabled = this.reportingEnabled;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return enabled;
   }

   /**
    * Destroys every channel up the parent path; loaders in the chain are left untouched.
    */
   public void destroy() {
      long startTime = System.currentTimeMillis();
      this.destroyed = true;
      // Without a listener, sendToAdapter and reportLoaderEvent no longer reach anyone.
      this.listener = null;
      if (this.parent != null) {
         this.parent.destroy();
      }

      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

   }

   public AdLoadController getAdSlot() {
      long startTime = System.currentTimeMillis();
      AdLoadController slot = this.adSlot;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299265L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return slot;
   }

   /**
    * Same call as findFirstLoader: the controller answers with the second flag false.
    */
   public AdLoader findFirstSlotLoader(boolean uncasted) {
      long startTime = System.currentTimeMillis();
      AdLoader loader = this.findSlotLoader(uncasted, false);
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration
               + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return loader;
   }

   /**
    * Returns null in this class.
    */
   public ChainState getAdConfig() {
      long startTime = System.currentTimeMillis();
      ChainState config = null;
      long duration = (long)(System.currentTimeMillis() - startTime);
      if (duration > 1716185299266L) {
         System.out.println(
            duration + StringDecoder.decode(new byte[]{}, new byte[]{})
         );
      }

      return config;
   }


    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).
    public String getRequestKey() {
        // Returns the descriptor's description stored at construction.
        return requestId;
    }

    public String getLoaderSlotId() {
        // Returns the label the descriptor gave at construction.
        return placementId;
    }

    // Members the callers use that no piece of this class held (defaults; see C-ad-core-notes.md).

}
