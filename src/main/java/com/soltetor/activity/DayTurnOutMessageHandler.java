/*
 * Routes messages for DayTurnOutActivity: only what == 0 reaches submitTurnOut with the message's
 * data Bundle, and the default branch returns for every other code.
 */
package com.soltetor.activity;

import android.os.Handler;
import android.os.Message;

class DayTurnOutMessageHandler extends Handler
{
    final DayTurnOutActivity activity;

    DayTurnOutMessageHandler(DayTurnOutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;
        case 0:
        }
        this.activity.submitTurnOut(message.getData());
    }
}
