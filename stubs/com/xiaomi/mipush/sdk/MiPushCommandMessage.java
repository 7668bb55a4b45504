/*
 * Stand-in for the Xiaomi MiPush client SDK (not served by any registry): a plain local
 * replacement. Registration, alias, account and topic state are kept in SharedPreferences on
 * this device, and each command reports its result to the app's PushMessageReceiver by a
 * broadcast, as the push service would. No message arrives from any server.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    private final String command;
    private final long resultCode;
    private final ArrayList<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = commandArguments == null ? null : new ArrayList<>(commandArguments);
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
