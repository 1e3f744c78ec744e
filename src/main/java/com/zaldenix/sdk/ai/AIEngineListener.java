/*
 * Gives empty bodies for the engine listener stub's connect, disconnect and result callbacks, so a
 * subclass overrides only what it needs.
 */
package com.zaldenix.sdk.ai;

import android.os.RemoteException;

public class AIEngineListener extends IUscAIListener.Stub{
    @Override
    public void onEngineConnect() throws RemoteException {

    }

    @Override
    public void onEngineDisconnect() throws RemoteException {

    }

    @Override
    public void onResult(Recognition recognition) throws RemoteException {

    }
}
