/*
 * Runs one HttpRequest through an HttpConnector off the main thread and reports the outcome to a
 * ResponseCallback. execute queues the task on a shared executor, and doInBackground passes the
 * request to executeRequest. The AsyncTask framework then calls either onPostExecute with the
 * HttpResponse or, when executeRequest cancelled the task after a failure, onCancelled with the
 * stored exception. As an AsyncTask, each instance can be executed only once.
 */
package com.facebook.ads.internal;

import android.os.AsyncTask;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.ThreadBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpRequestTask extends AsyncTask implements RequestExecutor {
   /**
    * Shared by every instance; it stays null unless the enabled check in the static block passes.
    */
   private static Executor executor;

   private HttpConnector handler;
    private ResponseCallback callback;
   private Exception error;

    // The executor is only created when the SDK is enabled.
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/iy;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/iy;-><clinit>()V");
            initExecutor();
            instance.stopMeasure("Lcom/facebook/ads/internal/iy;-><clinit>()V");
        }
    }

    static void initExecutor() {
        // One core thread, one maximum thread and an unbounded queue, so requests run one at a
        // time in submission order.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }

   public HttpRequestTask(HttpConnector handler, ResponseCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    protected HttpResponse executeRequest(HttpRequest... params) {
        try {
            if (params != null && params.length > 0) {
                // Only the first element is used; any further requests in the array are ignored.
                HttpRequest request = params[0];
                return this.handler.execute(request);
            } else {
                throw new IllegalArgumentException("DoHttpRequestTask takes exactly one argument of type HttpRequest");
            }
        } catch (Exception e) {
            // Stored before cancelling so onCancelled can pass it on. cancel(true) makes AsyncTask
            // call onCancelled instead of onPostExecute, so the null return value is never
            // delivered.
            this.error = e;
           this.cancel(true);
            return null;
        }
    }

   protected void deliverResult(HttpResponse response) {
        this.callback.onResponse(response);
    }

    @Override
    protected void onCancelled() {
        // error is null here if the task was cancelled from outside executeRequest.
        this.callback.onError(this.error);
    }

   
  @Override
  public void execute(HttpRequest request) {
        this.executeOnExecutorWithReport(executor, new HttpRequest[]{request});
    }

    private AsyncTask executeOnExecutorWithReport(Executor taskExecutor, Object[] params) {
        Logger.d("FacebookAudienceNetworkThread|SafeDK: Partial-Thread> Lcom/facebook/ads/internal/iy;->safedk_asynctask_iy_asyncTaskExecuteOnExecutor_95b012f38bf011e09c3bc5333ee6a876(Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        // A thread report goes out through the bridge before the standard executeOnExecutor call.
        ThreadBridge.sendThreadReport("com.facebook.ads");
        return super.executeOnExecutor(taskExecutor, params);
    }

    
 @Override
   protected Object doInBackground(Object[] objects) {
       return this.executeRequest((HttpRequest[])objects);
    }

   
  @Override
   protected void onPostExecute(Object object) {
        this.deliverResult((HttpResponse)object);
    }
}
