package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric as the app's host: launches the manifest's launcher activity, starts each activity the
 * app starts, ends each it finishes, and acts on the views as a person would (tap, type, back).
 * The tests and the console (Console) drive the app through it.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens every driver started, which the next test's new process ends (Install). */
    static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();
    /** The request code of each activity started for a result, as startActivityForResult gave it. */
    private final Map<Object, Integer> requestCodes = new IdentityHashMap<>();
    /** The texts of the toasts shown since the last dump, and how many of the shown toasts are read. */
    private final List<String> toasts = new ArrayList<>();
    private int toastsSeen;
    /** The services the app started, one running instance each as the system keeps them; a new process ends them (Install). */
    public static final Map<String, Service> SERVICES = new HashMap<>();
    /** The job services running the work of a job, by job (runJobs); a new process ends them (Install). */
    public static final Map<JobInfo, Service> JOBS = new HashMap<>();
    /** The intents the app started that no activity of the app takes (an installer, a browser), in order. */
    public final List<Intent> outside = new ArrayList<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, as the device's home screen would. */
    public AppDriver launch() throws Exception {
        RouterIndex.load(app());
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(intent);
        settle();
        return this;
    }

    /** Starts a screen from its own intent, as another screen of the app would. */
    public AppDriver open(Intent intent) throws Exception {
        RouterIndex.load(app());
        start(intent);
        settle();
        return this;
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // As the system does: the screen below pauses, the new one comes up, then the one below stops.
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean belowShown = below != null && !below.get().isFinishing() && below.get().isResumed();
        if (belowShown) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        STARTED.add(stack.get(stack.size() - 1));
        if (belowShown) {
            below.stop();
        }
    }

    /** Runs what is due on the main thread, then starts and ends the activities the app asked for. */
    public void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            frame();
            List<Toast> shown = shadowOf(app()).getShownToasts();
            for (toastsSeen = Math.min(toastsSeen, shown.size()); toastsSeen < shown.size(); toastsSeen++) {
                Toast t = shown.get(toastsSeen);
                toasts.add(t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString()
                        : ReflectionHelpers.getField(Shadow.extract(t), "text"));
            }
            boolean changed = false;
            Intent next;
            ShadowActivity.IntentForResult forResult;
            while (top() != null && (forResult = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                requestCodes.put(forResult.intent, forResult.requestCode);
            }
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    next.setComponent(next.resolveActivity(app().getPackageManager()));
                }
                if (next.getComponent() != null) {
                    start(next);
                    Integer code = requestCodes.remove(next);
                    requestCodes.put(top(), code == null ? -1 : code);
                    changed = true;
                } else {
                    outside.add(next);
                }
            }
            changed |= runServices();
            changed |= runJobs();
            for (int j = stack.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> c = stack.get(j);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    if (!c.get().isDestroyed()) {
                        boolean onTop = c.get().isResumed();
                        if (onTop) {
                            c.pause();
                        }
                        // The top screen gone, the one below comes back (onRestart, onStart, onResume).
                        ActivityController<? extends Activity> below = j == stack.size() - 1 && j > 0 ? stack.get(j - 1) : null;
                        if (below != null && !below.get().isFinishing() && !below.get().isResumed()) {
                            below.restart().resume();
                        }
                        c.stop().destroy();
                    }
                    stack.remove(j);
                    // The screen below gets the result, as the system hands it back.
                    Integer code = requestCodes.remove(c.get());
                    if (j > 0 && code != null && code >= 0) {
                        shadowOf(stack.get(j - 1).get()).callOnActivityResult(code, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * Runs the services the app started and stopped, as the system does: one instance of each, created
     * at its first start and given each start command; one that stopped itself or was stopped is destroyed.
     */
    private boolean runServices() throws Exception {
        boolean started = false;
        SERVICES.values().removeIf(s -> {
            boolean stopped = shadowOf(s).isStoppedBySelf();
            if (stopped && bound(new android.content.ComponentName(s, s.getClass())) != s) {
                s.onDestroy();
            }
            return stopped;
        });
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            Service service = SERVICES.get(name);
            if (service == null) {
                service = bound(intent.getComponent());
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                }
                SERVICES.put(name, service);
            }
            service.onStartCommand(intent, 0, 1);
            started = true;
        }
        while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
            Service service = intent.getComponent() == null ? null : SERVICES.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.onDestroy();
            }
        }
        return started;
    }

    /**
     * Runs the work the app enqueued for its job services (JobIntentService), as the system's JobScheduler
     * does: a job with work waiting binds its service and starts with parameters whose dequeueWork hands
     * it that work, an item at a time; once the service finds no more work the job ends and the service is
     * unbound and destroyed. (Robolectric's JobScheduler schedules the job and drops the work: ShadowJobWork keeps it.)
     */
    private boolean runJobs() throws Exception {
        boolean started = false;
        for (Map.Entry<JobInfo, Queue<JobWorkItem>> job : ShadowJobWork.WORK.entrySet()) {
            JobInfo info = job.getKey();
            if (JOBS.containsKey(info) && ShadowJobWork.ENDED.remove(info)) {
                JOBS.remove(info).onDestroy();
            }
            if (job.getValue().isEmpty() || JOBS.containsKey(info)) {
                continue;
            }
            Intent bind = new Intent().setComponent(info.getService());
            Service service = Robolectric.buildService(Class.forName(info.getService().getClassName()).asSubclass(Service.class), bind).create().get();
            JOBS.put(info, service);
            Binder callback = new Binder();
            callback.attachInterface((IInterface) Proxy.newProxyInstance(Service.class.getClassLoader(),
                    new Class<?>[] {IJobCallback.class}, (proxy, method, args) -> {
                        if (method.getName().equals("dequeueWork")) {
                            JobWorkItem item = job.getValue().poll();
                            if (item == null) ShadowJobWork.ENDED.add(info);
                            return item;
                        }
                        return method.getName().equals("asBinder") ? callback : method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }), IJobCallback.class.getName());
            IJobService.Stub.asInterface(service.onBind(bind)).startJob(new JobParameters(callback, null,
                    info.getId(), info.getExtras(), info.getTransientExtras(), null, 0, false, false, false, null, null, null));
            started = true;
        }
        return started;
    }

    /**
     * Robolectric's JobScheduler, keeping the work enqueued for each job until the host hands it to the job's
     * service (JobIntentService keeps the scheduler it first met for the process, hence one store).
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowJobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Map<JobInfo, Queue<JobWorkItem>> WORK = new ConcurrentHashMap<>();
        static final Set<JobInfo> ENDED = ConcurrentHashMap.newKeySet();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            WORK.computeIfAbsent(job, j -> new ConcurrentLinkedQueue<>()).add(item);
            return super.enqueue(job, item);
        }
    }

    /** The running instance of a service the app has bound (Robolectric's bindRealServices), or null. */
    private static Service bound(android.content.ComponentName component) {
        Object shadow = Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        Map<android.content.ComponentName, Object> records = ReflectionHelpers.getField(ReflectionHelpers.getField(shadow, "realBoundServices"), "records");
        Object record = records.get(component);
        return record == null ? null : ReflectionHelpers.getField(record, "service");
    }

    /**
     * Lets time pass: the main looper's clock moves on, and the wall clock by half as much (background work, and
     * the app's own time stamps: the study track keeps only spans of 3 s or more of them; at the same pace as the
     * looper the course tab's continue tip missed its record, CoursePlayScreenTest).
     */
    public void waitFor(long ms) throws Exception {
        long step = 100;
        for (long t = 0; t < ms; t += step) {
            try {
                Thread.sleep(Math.min(step, ms - t) / 2);
            } catch (InterruptedException e) {
                // the app interrupted the main thread (ProxyThread.stop); a device's main looper takes no notice
            }
            ShadowLooper.idleMainLooper(Math.min(step, ms - t), TimeUnit.MILLISECONDS);
            settle();
        }
        settle();
    }

    /** Waits up to a minute of steps of 100 ms (looper time, a short real pause each) until cond holds. */
    public void until(java.util.function.BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 600 && !cond.getAsBoolean(); i++) {
            waitFor(100);
        }
    }

    /** Runs work on its own thread and waits for it (Room refuses the main thread); rethrows its failure. */
    public static void offMain(Runnable work) throws Exception {
        Throwable[] failed = {null};
        Thread t = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        t.start();
        t.join();
        if (failed[0] != null) throw new AssertionError(failed[0]);
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The back key: a dialog or popup over the screen takes it first, as on a device; else the screen. */
    public void back() throws Exception {
        List<View> windows = roots();
        View window = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        if (window != null && window != top().getWindow().getDecorView()) {
            long now = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /**
     * Touches the visible view with that text or id name (dialogs first) like a finger: a down and an
     * up at its centre through its window's root, so whatever handles the touch there acts; text of a
     * clickable span inside a longer text is touched at that span. A view that no finger reaches there
     * (no size, or another view over it takes the touch) is clicked as it is; then this returns false.
     */
    public boolean tap(String what) throws Exception {
        return tap(what, 1);
    }

    /** A finger's touch at the centre of the visible view with that text or id name: whether it lands on it (or
     * inside it), which then acts; a view that another takes the touch over is not clicked. */
    public boolean reaches(String what) throws Exception {
        still();
        View v = find(what);
        boolean reached = v.getWidth() > 0 && v.getHeight() > 0
                && drag(v, v.getWidth() / 2f, v.getHeight() / 2f, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        settle();
        return reached;
    }

    /** Touches the n-th (from 1) view with that text or id name, in the order find takes them (a later row's control). */
    public boolean tap(String what, int n) throws Exception {
        still();
        View v = find(what, n);
        if (v == null) {
            throw new IllegalArgumentException("no visible view: " + what);
        }
        float[] at = {v.getWidth() / 2f, v.getHeight() / 2f};
        if (v instanceof TextView && !what.contentEquals(((TextView) v).getText()) && !what.equals(idName(v))) {
            at = spanCentre((TextView) v, what);
        }
        List<View> windows = roots();
        View over = windows.get(windows.size() - 1);
        if (over != v.getRootView() && modal(over)) {
            // a dialog's window takes every touch, one outside it too (which may close it), as on a device
            int[] to = new int[2], from = new int[2];
            v.getLocationOnScreen(to);
            over.getLocationOnScreen(from);
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                over.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                        to[0] - from[0] + at[0], to[1] - from[1] + at[1], 0));
            }
            settle();
            touchedOutside = true;
            return false;
        }
        touchedOutside = false;
        boolean reached = v.getWidth() > 0 && v.getHeight() > 0 && drag(v, at[0], at[1], at[0], at[1], 0);
        if (!reached) {
            v.performClick();
        }
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
        settle();
        return reached;
    }

    /** Whether the last tap went to a dialog's window over the view, outside that window. */
    boolean touchedOutside;

    /** A window over a screen that takes the touches outside it (a dialog's): neither not-touch-modal nor not-focusable. */
    private static boolean modal(View window) {
        if (!(window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)) {
            return false;
        }
        android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
        return lp.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                && (lp.flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
    }

    /** Drags a finger across most of the view in that direction (up, down, left, right). */
    public void swipe(String what, String direction) throws Exception {
        still();
        View v = find(what);
        if (v == null) {
            throw new IllegalArgumentException("no visible view: " + what);
        }
        int dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
        int dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f, w = v.getWidth() * 0.4f, h = v.getHeight() * 0.4f;
        drag(v, cx - dx * w, cy - dy * h, cx + dx * w, cy + dy * h, 10);
        settle();
    }

    /**
     * What a device's frame does for a view's scroll: each visible view of each window computes it (a pager
     * turned by setCurrentItem moves on towards its page). A frame's draw calls computeScroll; Robolectric's
     * windows have no surface, so none is drawn and no pager left its old page. True where a view moved.
     */
    private boolean frame() {
        boolean moved = false;
        for (View root : roots()) {
            moved |= computeScroll(root);
        }
        return moved;
    }

    private static boolean computeScroll(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                moved |= computeScroll(((ViewGroup) v).getChildAt(i));
            }
        }
        return moved;
    }

    /**
     * A finger touches the screen as it is shown: frames run, 16 ms each, while a view's scroll moves (a
     * pager's page change after an answer or a swipe), at most ViewPager's longest settle (600 ms).
     */
    private void still() throws Exception {
        int t = 0;
        do {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            t += 16;
        } while (frame() && t < 600);
        settle();
    }

    /**
     * A touch from one point of the view to another in 16 ms steps, sent to its window's root; false
     * (and the touch cancelled) where the down went to none of the view, its rows or its children.
     */
    private boolean drag(View v, float x0, float y0, float x1, float y1, int steps) throws ReflectiveOperationException {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = steps == 0 ? 1 : Math.min(1f, (float) i / steps);
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    loc[0] + x0 + (x1 - x0) * f, loc[1] + y0 + (y1 - y0) * f, 0);
            e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            boolean took = root.dispatchTouchEvent(e);
            View to = i == 0 ? receiver(root) : null;
            if (i == 0 && !(took && (to == v || isAncestor(to, v) || isAncestor(v, to)))) {
                e.setAction(MotionEvent.ACTION_CANCEL);
                root.dispatchTouchEvent(e);
                return false;
            }
            e.recycle();
            if (i < steps) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
        }
        return true;
    }

    /** The view that took the last down: the end of the chain of touch targets from the root. */
    private static View receiver(View root) throws ReflectiveOperationException {
        Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        Field child = first.getType().getDeclaredField("child");
        child.setAccessible(true);
        View v = root;
        for (Object t; v instanceof ViewGroup && (t = first.get(v)) != null; ) {
            v = (View) child.get(t);
        }
        return v;
    }

    private static boolean isAncestor(View group, View v) {
        for (Object p = v.getParent(); p != null; p = ((android.view.ViewParent) p).getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    /** The centre of the span's text on its first line, in the text view's own coordinates. */
    private static float[] spanCentre(TextView v, String what) {
        Spanned text = (Spanned) v.getText();
        int start = text.toString().indexOf(what), end = start + what.length();
        Layout layout = v.getLayout();
        int line = layout.getLineForOffset(start);
        float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
        return new float[] {v.getTotalPaddingLeft() - v.getScrollX() + (layout.getPrimaryHorizontal(start) + right) / 2,
                v.getTotalPaddingTop() - v.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f};
    }

    public void type(String id, String text) throws Exception {
        View v = find(id);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException("no text field: " + id);
        }
        ((EditText) v).setText(text);
        settle();
    }

    /** The view with that text or id name (dialogs first), one on the screen before one off it (a pager's other pages). */
    public View find(String what) {
        return find(what, 1);
    }

    /** The n-th (from 1) view with that text or id name: those on the screen first, each window's in its order. */
    public View find(String what, int n) {
        List<View> roots = roots();
        int[] left = {n};
        for (boolean onScreen : new boolean[] {true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), what, onScreen, left);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private View find(View v, String what, boolean onScreen, int[] left) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((what.equals(idName(v)) || (v instanceof TextView && (what.contentEquals(((TextView) v).getText()) || inSpan((TextView) v, what))))
                && onScreen == v.getGlobalVisibleRect(new android.graphics.Rect()) && --left[0] == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what, onScreen, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the text is the whole text of one clickable span of the view's text. */
    private static boolean inSpan(TextView v, String what) {
        if (!(v.getText() instanceof Spanned)) {
            return false;
        }
        Spanned text = (Spanned) v.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (what.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                return true;
            }
        }
        return false;
    }

    /** Ends the screens as home and a later start do, and starts the launcher again; stored data stays. */
    public void relaunch() throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                if (stack.get(i).get().isResumed()) {
                    stack.get(i).pause().stop();
                }
                stack.get(i).destroy();
            }
        }
        stack.clear();
        requestCodes.clear();
        launch();
    }

    /** The top activity and its visible views, a line each: id name and text; then the toasts since the last dump. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(top() == null ? "(none)" : top().getClass().getName()).append('\n');
        for (View root : roots()) {
            sb.append("window: ").append(root.getClass().getSimpleName()).append('\n');
            dump(root, sb, 1);
        }
        toasts.forEach(t -> sb.append("toast: \"").append(t).append("\"\n"));
        toasts.clear();
        outside.forEach(i -> sb.append("outside the app: ").append(i.getAction()).append(' ').append(i.getData()).append(' ').append(i.getType()).append('\n'));
        outside.clear();
        return sb.toString();
    }

    /** All the visible text, for tests that look for what a person would read. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            dump(root, sb, 0);
        }
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(v.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), sb, depth + 1);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The root views of the windows on screen, bottom first (the activity's, then its dialogs'). */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        List<View> out = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : (List<View>) views.get(instance)) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) {
                    out.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
