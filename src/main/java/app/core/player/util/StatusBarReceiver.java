/*
 * Passes the audio notification's button broadcasts to the owning service: register listens for
 * ACTION, and each broadcast is re-sent to the service as a start command.
 */
package app.core.player.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the audio notification's button broadcasts and hands each one to the service as its
 * "cmd_audio_service" command.
 */
public class StatusBarReceiver extends BroadcastReceiver {
    public static final String ACTION = "DL_AUDIO_ACTION_STATUS_BAR";
    private final Service service;

    public StatusBarReceiver(Service service) {
        this.service = service;
    }

    public void register() {
        // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts through.
        service.registerReceiver(this, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregister() {
        service.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An explicit intent to the service's own class, so onStartCommand gets the button's
        // string extra under cmd_audio_service.
        Intent command = new Intent(ACTION).setClass(service, service.getClass());
        command.putExtra("cmd_audio_service", intent.getStringExtra("NOTIFICATION_STATUS_EXTRA_KEY"));
        service.startService(command);
    }
}
