/*
 * Stand-in for MobTools (not served by any registry): the (message, callback) pair UIHandler carries to the main thread.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Message;

/**
 * Pairs a Message with a Handler.Callback; both references are fixed at construction.
 */
final class m {
    public final Message a;
    public final Handler.Callback b;

    public m(Message a, Handler.Callback b) {
        this.a = a;
        this.b = b;
    }
}
