/*
 * Holds a FeedBackPresenter$1 callback, a payload and a kind, so that whoever runs this Runnable
 * later invokes the callback.
 */
package com.mm.weather.presenter;

import java.io.IOException;
import java.io.Serializable;

public final class FeedBackTask implements Runnable {
  public final int kind;
  public final FeedBackPresenter$1 callback;
  public final Serializable payload;

  public FeedBackTask(FeedBackPresenter$1 callback, Serializable observer, int i) {
    this.kind = i;
    this.callback = callback;
    this.payload = observer;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int i = this.kind;
    FeedBackPresenter$1 target = this.callback;
    Serializable serializable = this.payload;
    // Kind 0 casts the payload to IOException and any other kind casts it to String, so a payload
    // that does not match its kind throws ClassCastException.
    switch (i) {
      case 0:
        FeedBackPresenter$1.dispatchFailure(target, (IOException) serializable);
        return;
      default:
        FeedBackPresenter$1.dispatchResponse(target, (String) serializable);
        return;
    }
  }
}
