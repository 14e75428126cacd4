package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkThreadBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cache that manages downloading a composite set of video, image, and html
 * resources needed to display an ad. Listeners are notified when the full set of
 * cache requests has succeeded or failed.
 */
public class AdMediaCache {
  /**
   * Tag used for error logging.
   */
  private static final String TAG = "fb";
  private final fd imageCache;
  private final HtmlCache htmlCache;
  private final VideoCache videoCache;
  /**
   * A Handler created without a Looper binds to the constructing thread. That thread must have a
   * Looper, and it is where listeners run.
   */
  private final Handler mainHandler = new Handler();
  private final List<Callable<Boolean>> pendingTasks;
  /**
   * These stay null unless initExecutors runs, and startCaching needs both.
   */
  private static ExecutorService singleThreadExecutor = null;
  private static ExecutorService poolExecutor = null;

  // The executors are only created when the SDK is enabled in SafeDK.
  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/fb;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/fb;-><clinit>()V");
      initExecutors();
      instance.stopMeasure("Lcom/facebook/ads/internal/fb;-><clinit>()V");
    }
  }

  static void initExecutors() {
    singleThreadExecutor = Executors.newSingleThreadExecutor();
    // At most five downloads run at once. The single-thread executor makes batches wait on their
    // futures one batch at a time.
    poolExecutor = Executors.newFixedThreadPool(5);
  }


  public AdMediaCache(Context context) {
    this.imageCache = fd.a(context);
    this.htmlCache = HtmlCache.getInstance(context);
    this.videoCache = VideoCache.getInstance(context);
    this.pendingTasks = new ArrayList<Callable<Boolean>>();
  }

  public void enqueueImage(String url, int width, int height) {
    this.pendingTasks.add(new ImageCacheTask(url, width, height));
  }

  public void enqueueHtml(String url) {
    this.pendingTasks.add(new HtmlCacheTask(url));
  }

  public void enqueueVideo(String url) {
    this.pendingTasks.add(new VideoCacheTask(url));
  }

  /**
   * Returns the path to get the html cached file for the given URL.
   * @param url  The url to check for caching.
   * @return The path to the cached file.
   */
  public String getHtmlPath(String url) {
    return htmlCache.getCachedPath(url);
  }

  /**
   * Returns the path to get the video cached file for the given URL.
   * @param url  The url to check for caching.
   * @return The path to the cached file.
   */
  public String getVideoPath(String url) {
    return videoCache.getCachedPath(url);
  }

  /**
   * Starts executing all the enqueued cache requests in a background thread.
   * The listener will be notified through this cache's handler when the full set of
   * requests has completed.
   * As the requests are processed in parallel, the order of processing is
   * not guaranteed. If any cache task fails, the entire request
   * is marked as unsuccessful with onCachingFailed().
   *
   * @param listener A listener to be notified, or null if you want to skip notifications.
   */
  public void startCaching(final @Nullable CacheCompletionListener listener) {
    // The tasks are copied so the clear() at the end, and any later enqueues, do not affect this
    // batch.
    final ArrayList<Callable<Boolean>> tasks =
        new ArrayList<Callable<Boolean>>(pendingTasks);
    FacebookAudienceNetworkThreadBridge.executorExecute(singleThreadExecutor, new Runnable() {
      @Override
      public void run() {
        final AtomicBoolean success = new AtomicBoolean(true);
        List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>(tasks.size());
        // With no tasks, the loop adds nothing and the result stays success.
        for (Callable<Boolean> task : tasks) {
          futures.add(poolExecutor.submit(task));
        }
        // Retrieve all the futures now. Any failure marks the whole request as failed.
        try {
          for (Future<Boolean> future : futures) {
            // Non-short-circuit & makes sure every future is awaited. A future returning null
            // would throw when unboxed here.
            success.set(success.get() & future.get());
          }
        } catch (InterruptedException|ExecutionException e) {
          Log.e(TAG, "Exception while executing cache downloads.", e);
          // The first exception stops waiting on the rest; those downloads continue but are
          // ignored.
          success.set(false);
        }

        // Post back the result to the handler's thread.
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            // With no listener, neither the overridable hooks nor the listener are called.
            if (listener==null) {
              return;
            }

            if (success.get()) {
              // The subclass hook runs before the listener.
              onCachingSucceeded();
              listener.onCachingSucceeded();
            } else {
              onCachingFailed();
              listener.onCachingFailed();
            }
          }
        });
      }
    });
    this.pendingTasks.clear();
  }

  /**
   * Callback that notifies when all the requested media has successfully loaded. If there
   * were any failures, onCachingFailed() will be called instead.
   */
  public void onCachingSucceeded() {}

  /**
   * Callback that notifies that the multiple caching request was unsuccessful.
   */
  public void onCachingFailed() {}

  class ImageCacheTask implements Callable<Boolean> {
    private final String url;
    private final int width;
    private final int height;

    public ImageCacheTask(String url, int width, int height) {
      this.url = url;
      this.width = width;
      this.height = height;
    }

    public Boolean execute() throws IOException {
      // A null result from the image cache counts as failure.
      return imageCache.a(url, width, height) != null;
    }

    @Override
    public Boolean call() throws IOException {
      return execute();
    }
  }

  class HtmlCacheTask implements Callable<Boolean> {
    private final String url;

    public HtmlCacheTask(String url) {
      this.url = url;
    }

    public Boolean execute() {
      return htmlCache.cacheHtml(url);
    }

    @Override
    public Boolean call() {
      return execute();
    }
  }

  class VideoCacheTask implements Callable<Boolean> {
    private final String url;

    public VideoCacheTask(String url) {
      this.url = url;
    }

    public Boolean execute() {
      return videoCache.cacheVideo(url);
    }

    @Override
    public Boolean call() {
      return execute();
    }
  }
}
