package com.garlebex.qymerchant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A main-thread handler that keeps every message it gets, and waits for one by its code. */
public class RecordingHandler extends Handler {
    public final List<Message> messages = new ArrayList<>();

    public RecordingHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Message copy = new Message();
        copy.copyFrom(msg);
        messages.add(copy);
    }

    /** Idles the main looper until a message with this code arrives (replies come from a worker thread). */
    public Message await(int what) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message m : messages) {
                if (m.what == what) {
                    messages.remove(m);
                    return m;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("no message " + what + ", got " + messages);
        return null;
    }
}
