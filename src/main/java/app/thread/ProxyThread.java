/*
 * Starts a proxy through Encode on a worker thread, using onlineUrl when online is set and
 * localUrl otherwise, then waits one second and logs before the thread ends. The setters have to
 * run before start4, because run reads the fields only once.
 */
package app.thread;

import android.util.Log;

import com.obdera.encode.Encode;

public class ProxyThread implements Runnable {
    public boolean online = false;
    public String onlineUrl;
    public String localUrl = "";
    public boolean isRun = true;
    private volatile Thread thread;

    public void start4() {
        this.isRun = true;
        thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        this.isRun = false;
        Encode.stopHProxy();

        Log.d("thread", "stopHProxy");
        // Interrupts the thread started by start4.
        Thread proxy = thread;
        if (proxy != null) {
            // An interrupt that arrives during the one-second sleep in run ends the sleep early;
            // the exception is printed, and the thread logs and exits.
            proxy.interrupt();
        }
    }

    public void setOnlineUrl(String onlineUrl) {
        this.onlineUrl = onlineUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public void run() {

        Log.d("thread", "proxy Start");

        if (online) {

            Encode.startHProxyOnLine(onlineUrl);

        } else {

            Encode.startHProxyOnLocal(localUrl);

        }


        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Log.d("thread", "proxy stop");
    }
}
