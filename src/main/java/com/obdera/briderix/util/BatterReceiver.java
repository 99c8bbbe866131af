/*
 * Turns a battery-status broadcast into a numeric state passed to onBatterStateChanged, and does
 * nothing unless PlayerHolder's player is a BaseVideoPlayerViewController.
 */
package com.obdera.briderix.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import player.view.BaseVideoPlayerViewController;
import player.view.BasePlayerController;
import player.view.PlayerHolder;

public class BatterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("status",BatteryManager.BATTERY_STATUS_UNKNOWN);
        BasePlayerController player =PlayerHolder.getInstance().getPlayer();
        if(!(player instanceof BaseVideoPlayerViewController)){
            return;
        }
        // Charging and full both send 80, whatever the level.
        if(status == BatteryManager.BATTERY_STATUS_CHARGING){
            ((BaseVideoPlayerViewController)player).onBatterStateChanged(80);
        }else if(status == BatteryManager.BATTERY_STATUS_FULL){
            ((BaseVideoPlayerViewController)player).onBatterStateChanged(80);
        }else{
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            // The level becomes a truncated whole percentage: level 50 of scale 100 gives 50,
            // which lands in the over-40, up-to-60 band and sends 85. Results above 100 match no
            // band and send nothing. A scale of 0 sends 82 when level is also 0, and nothing
            // otherwise.
            int batteryPct = (int) (((float) level / scale) * 100);
            if(batteryPct <=10){  // 10%
                ((BaseVideoPlayerViewController)player).onBatterStateChanged(82);

            }else if(batteryPct <= 20){ // 20%
                ((BaseVideoPlayerViewController)player).onBatterStateChanged(83);
            }else if(batteryPct <= 40){ // 40%
                ((BaseVideoPlayerViewController)player).onBatterStateChanged(84);
            }else if(batteryPct <= 60){ //60%
                ((BaseVideoPlayerViewController)player).onBatterStateChanged(85);
            }else if(batteryPct <= 80){ //80%
                ((BaseVideoPlayerViewController)player).onBatterStateChanged(86);
            }else if(batteryPct <= 100){ //100%
                ((BaseVideoPlayerViewController)player).onBatterStateChanged(87);
            }
        }
    }
}
