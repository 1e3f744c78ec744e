/*
 * Records the engine's callbacks in thread-safe lists, because callbacks may run on threads other
 * than the test's. A latch lets a test block until the first connect.
 */
package com.zaldenix.sdk.ai;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Records the engine's callbacks in the order they arrive. */
class RecordingListener extends AIEngineListener {
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<Recognition> results = new CopyOnWriteArrayList<>();
    /**
     * Counts down once, so only the first connect releases awaitConnect.
     */
    private final CountDownLatch connected = new CountDownLatch(1);

    @Override
    public void onEngineConnect() {
        events.add("connect");
        connected.countDown();
    }

    @Override
    public void onEngineDisconnect() {
        events.add("disconnect");
    }

    @Override
    public void onResult(Recognition recognition) {
        events.add("result");
        results.add(recognition);
    }

    /**
     * True if a connect arrived within the timeout, false if it ran out.
     */
    boolean awaitConnect(int seconds) throws InterruptedException {
        return connected.await(seconds, TimeUnit.SECONDS);
    }
}
