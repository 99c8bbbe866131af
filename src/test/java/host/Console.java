package host;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * The app's start command (README): runs the app under Robolectric with the stubs server and reads
 * commands from standard input: tap TEXT|ID [N], type ID TEXT, swipe ID up|down|left|right, back, wait MS,
 * dump, relaunch, route PATH [key=value ...], shot FILE.png, allow, wifi, offline, online, quit.
 * Not a test: surefire does not pick it up; main() runs its one session.
 */
@RunWith(AppRunner.class)
public class Console {

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stubs.port", 0));
        // The app's own host setting (GatewayUrl) points its hosts at the stubs server.
        System.setProperty("accmobilepad.host", server.baseUrl());
        Result r = new JUnitCore().run(Request.method(Console.class, "session"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        AppDriver app = new AppDriver().launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // the commands come on this stream; the app's own standard input is empty, as on a device
        // (M3u8ProxyServer.startServer reads it once, for the downloaded HLS video's local play)
        System.setIn(new java.io.ByteArrayInputStream(new byte[0]));
        System.out.println("ready: tap TEXT|ID [N], type ID TEXT, swipe ID up|down|left|right, back, wait MS, dump, relaunch, route PATH [key=value ...], shot FILE.png, allow, wifi, offline, online, quit");
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "tap":
                        if (!tap(app, arg)) {
                            System.out.println(app.touchedOutside ? "(a dialog over " + arg + " took the touch, outside it)"
                                    : "(no finger reaches " + arg + " there: clicked as it is)");
                        }
                        break;
                    case "type": {
                        String[] a = arg.split("\\s+", 2);
                        app.type(a[0], a.length > 1 ? a[1] : "");
                        break;
                    }
                    case "swipe": {
                        String[] a = arg.split("\\s+", 2);
                        app.swipe(a[0], a.length > 1 ? a[1] : "");
                        break;
                    }
                    case "relaunch": app.relaunch(); break;
                    case "route": route(app, arg.split("\\s+")); break;
                    case "back": app.back(); break;
                    case "allow": allow(app); break;
                    case "wifi":
                        // the device joins a Wi-Fi network, and the system says so
                        Install.network(android.net.NetworkCapabilities.TRANSPORT_WIFI);
                        app.app().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
                        app.settle();
                        break;
                    case "offline":
                    case "online":
                        // flight mode on or off, and the system says so
                        Install.flightMode(w[0].equals("offline"));
                        app.app().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
                        app.settle();
                        break;
                    case "wait": app.waitFor(Long.parseLong(arg)); break;
                    case "dump": System.out.print(app.dump()); break;
                    case "shot": shot(app, arg); break;
                    case "quit": return;
                    case "": continue;
                    default: System.out.println("unknown command: " + w[0]); continue;
                }
                System.out.println("ok");
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            if (app.top() == null) {
                System.out.println("the app has closed");
                return;
            }
        }
    }

    /** tap TEXT|ID [N]: the N-th match (from 1) where the words with their last one are no view's text or id name. */
    private static boolean tap(AppDriver app, String arg) throws Exception {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+?)\\s+(\\d+)").matcher(arg);
        return app.find(arg) == null && nth.matches() ? app.tap(nth.group(1), Integer.parseInt(nth.group(2))) : app.tap(arg);
    }

    /** Opens an ARouter path with string extras from the top screen, as another module does; a fragment gets a plain host screen. */
    private static void route(AppDriver app, String[] words) throws Exception {
        Postcard card = ARouter.getInstance().build(words[0]);
        for (int i = 1; i < words.length; i++) {
            String[] kv = words[i].split("=", 2);
            card.withString(kv[0], kv.length > 1 ? kv[1] : "");
        }
        Object target = card.navigation(app.top());
        app.settle();
        if (target instanceof Fragment) {
            app.open(new Intent(app.app(), FragmentActivity.class));
            ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) target).commitNow();
            app.settle();
        }
    }

    /** The system's permission dialog, answered "allow": the top screen's last request is granted and its result handed back. */
    public static void allow(AppDriver app) throws Exception {
        android.app.Activity top = app.top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = org.robolectric.Shadows.shadowOf(top).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException("no permission request");
        org.robolectric.Shadows.shadowOf(app.app()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        app.settle();
    }

    private static void shot(AppDriver app, String file) throws Exception {
        View root = app.top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View v : app.roots()) {
            // each window where the window manager placed it
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) v.getLayoutParams();
                if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // the screen behind a dialog dimmed, as the window manager does
                    canvas.drawColor(android.graphics.Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            v.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
