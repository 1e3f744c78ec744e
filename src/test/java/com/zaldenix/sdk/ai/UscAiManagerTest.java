/*
 * Tests UscAiManager against the published engine. It covers registering with an engine already
 * running and starting an absent one by broadcast, which then takes the queued listener. It also
 * covers dropping a queued listener that was unregistered before the engine appeared, and logging
 * an error, with no callbacks, when the engine never starts.
 */
package com.zaldenix.sdk.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import zaldenix.aicore.AiCoreService;
import zaldenix.aicore.EngineBroadcast;

@RunWith(RobolectricTestRunner.class)
public class UscAiManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void registersAndUnregistersWithARunningEngine() {
        AiCoreService.start();
        RecordingListener listener = new RecordingListener();
        UscAiManager manager = new UscAiManager(context);

        manager.registerListener(listener, Scene.IMAGE);
        manager.unregisterListener(listener, Scene.IMAGE);

        // AiCoreService calls onEngineConnect in register and onEngineDisconnect in unregister, so
        // the order is exact.
        assertEquals(Arrays.asList("connect", "disconnect"), listener.events);
    }

    @Test
    public void startsAnAbsentEngineByBroadcastAndRegistersTheQueuedListener() throws Exception {
        AiCoreService.stop();
        // The installed receiver publishes the engine when the manager's broadcast arrives.
        EngineBroadcast.install(context);
        RecordingListener listener = new RecordingListener();

        new UscAiManager(context).registerListener(listener, Scene.IMAGE);

        assertTrue(listener.awaitConnect(12));
    }

    @Test
    public void doesNotRegisterAQueuedListenerThatWasUnregistered() throws Exception {
        AiCoreService.stop();
        RecordingListener listener = new RecordingListener();
        UscAiManager manager = new UscAiManager(context);

        manager.registerListener(listener, Scene.IMAGE);
        manager.unregisterListener(listener, Scene.IMAGE);
        // The engine is published by hand only after the listener was unregistered.
        AiCoreService.start();

        // Four seconds without a connect shows that the queued listener was not registered.
        assertFalse(listener.awaitConnect(4));
    }

    @Test
    public void givesUpWithAnErrorWhenTheEngineNeverStarts() throws Exception {
        AiCoreService.stop();
        RecordingListener listener = new RecordingListener();

        new UscAiManager(context).registerListener(listener, Scene.IMAGE);

        // Polls for up to 150 × 100 ms = 15 seconds for the manager's error log.
        for (int wait = 0; wait < 150 && !loggedEngineError(); wait++) {
            Thread.sleep(100);
        }
        assertTrue(loggedEngineError());
        assertEquals(Collections.emptyList(), listener.events);
    }

    /**
     * Matches a substring of the message, so any text around it is ignored.
     */
    private static boolean loggedEngineError() {
        return ShadowLog.getLogsForTag("UscAIEngine").stream()
                .anyMatch(item -> item.msg.contains("AI Engine can not be start"));
    }
}
