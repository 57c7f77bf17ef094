// the device stand-in: runs the app under Robolectric and drives it from standard input
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the manifest's launcher (or -Dactivity=FQCN) under Robolectric, prints the screen and reads one
 * command a line from standard input: tap, hold, type, pick, back, start, push, screen, quit (see usage()).
 * Runtime permissions the app asks for are granted as a user taps Allow.
 * Not a test for surefire (name does not end in Test): run it with stubs/device/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class Device {
    static final PrintStream out = System.out;
    static final long REAL_WAIT_MS = 15000, FAKE_STEP_MS = 100, FAKE_BUDGET_MS = 3000;
    /** AppCompat/design window-frame ids: printed as if they had no id. */
    static final Set<String> FRAME_IDS = new HashSet<>(Arrays.asList("action_bar_root", "decor_content_parent",
            "action_mode_bar_stub", "action_bar_container", "action_bar", "action_context_bar", "split_action_bar",
            "parentPanel", "topPanel", "contentPanel", "customPanel", "custom", "buttonPanel", "title_template",
            "scrollIndicatorUp", "scrollIndicatorDown", "textSpacerNoButtons", "textSpacerNoTitle",
            "titleDividerNoCustom", "coordinator", "touch_outside", "design_bottom_sheet"));

    public static void main(String[] args) throws Exception {
        Object server = null;
        if (System.getProperty("pcloud.domain") == null) {
            Class<?> c;
            try {
                c = Class.forName("stubserver.StubServer");
            } catch (ClassNotFoundException e) {
                System.err.println("device: no stubserver.StubServer on the class path: give -Dpcloud.domain=http://host:port/");
                System.exit(2);
                return;
            }
            server = c.getMethod("start", int.class).invoke(null, 0);
            System.setProperty("pcloud.domain", (String) c.getMethod("url").invoke(server));
            System.err.println("device: server stand-in at " + System.getProperty("pcloud.domain"));
        }
        Result r = JUnitCore.runClasses(Device.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        if (server != null) try { server.getClass().getMethod("stop").invoke(server); } catch (Exception ignored) { }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** One activity of the back stack. */
    static class Entry {
        final ActivityController<? extends Activity> ctl; final Intent intent; final int requestCode; boolean stopped;
        Entry(ActivityController<? extends Activity> ctl, Intent intent, int requestCode) {
            this.ctl = ctl; this.intent = intent; this.requestCode = requestCode;
        }
        Activity activity() { return ctl.get(); }
    }

    final Deque<Entry> stack = new ArrayDeque<>();   // peek() = the current activity
    Application app;
    ShadowLooper main;
    int toastsSeen;
    long lastTap;
    /** The outside activity (album, camera) the app opened for a result, and who waits for it. */
    Entry asker;
    Intent asked;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        main = shadowOf(Looper.getMainLooper());
        String name = System.getProperty("activity");
        Intent intent = name == null || name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, fqcn(name));
        launch(intent, -1);
        settle();
        if (!show()) return;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+", 2);
            String cmd = p[0], arg = p.length > 1 ? p[1].trim() : "";
            if (cmd.equals("quit")) break;
            try {
                command(cmd, arg);
            } catch (Throwable t) {
                out.println("! " + cmd + " failed: " + t);
                t.printStackTrace();
            }
            try { settle(); } catch (Throwable t) { out.println("! the app failed: " + t); t.printStackTrace(); }
            if (!show()) break;
        }
        while (!stack.isEmpty()) destroy(stack.pop());
    }

    void command(String cmd, String arg) throws Exception {
        switch (cmd) {
            case "screen": break;
            case "tap": tap(arg); lastTap = System.currentTimeMillis(); break;
            case "hold": hold(arg); lastTap = System.currentTimeMillis(); break;
            case "pick": pick(arg); break;
            case "type": {
                String[] p = arg.split("\\s", 2);
                View v = find(p[0], true);
                if (!(v instanceof TextView)) { out.println("! no shown text field: " + p[0]); break; }
                ((TextView) v).setText(p.length > 1 ? p[1] : "");
                break;
            }
            case "back": back(); break;
            case "start": {
                String cls = fqcn(arg);
                try { Class.forName(cls); } catch (ClassNotFoundException e) { out.println("! no such activity: " + cls); break; }
                top().startActivity(new Intent().setClassName(app, cls));
                break;
            }
            case "push": push(arg.split("\\s+")); break;
            default: out.println("! unknown command: " + cmd + usage());
        }
    }

    static String usage() {
        return " (tap <id name or text>[#n] | hold <id name or text>[#n] | type <id name>[#n] <text> | pick <file>"
                + " | back | start <activity class> | push <type> <id> | screen | quit)";
    }

    String fqcn(String name) { return name.startsWith(".") ? app.getPackageName() + name : name; }

    Activity top() { return stack.peek().activity(); }

    // ---------------------------------------------------------------- commands

    void tap(String what) throws InterruptedException {
        View v = find(what, false);
        if (v == null) { out.println("! no shown view matches: " + what); return; }
        pace();
        for (View c = v; c != null; ) {
            ViewParent p = c.getParent();
            if (c.isClickable()) {
                if (!c.isEnabled()) { out.println("! disabled: " + what); return; }
                c.performClick();
                return;
            }
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (p != null && isA(p.getClass(), "RecyclerView")) { c.performClick(); return; }
            c = p instanceof View ? (View) p : null;
        }
        v.performClick();
    }

    /** A long press on the view or the nearest ancestor that takes one. */
    void hold(String what) throws InterruptedException {
        View v = find(what, false);
        while (v != null && !v.isLongClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) { out.println("! no shown view to hold matches: " + what); return; }
        pace();
        v.performLongClick();
    }

    /** Taps more than one real second apart, counted from the end of the last one, as a person's are: the app
     *  throttles faster ones, and its title bar's one-second window starts once the tap's handler has returned. */
    void pace() throws InterruptedException {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
    }

    /** Answers the album or camera with a file: the camera writes it to EXTRA_OUTPUT, the album returns its Uri. */
    void pick(String path) throws Exception {
        File f = new File(path).getAbsoluteFile();
        if (asked == null) { out.println("! nothing outside the app waits for a file"); return; }
        if (!f.isFile()) { out.println("! no such file: " + path); return; }
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) try (OutputStream o = app.getContentResolver().openOutputStream(output)) { Files.copy(f.toPath(), o); }
        answer(Activity.RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(f)));
    }

    void answer(int resultCode, Intent data) {
        Entry e = asker;
        Intent i = asked;
        asker = null;
        asked = null;
        if (stack.contains(e)) ((ShadowActivity) Shadow.extract(e.activity())).receiveResult(i, resultCode, data);
    }

    void back() {
        if (asked != null) { answer(Activity.RESULT_CANCELED, null); out.println("(left the outside activity)"); return; }
        Dialog d = topDialog();
        if (d != null) {
            pressBack(d, d.getWindow());
            if (d.isShowing()) { d.dismiss(); out.println("! the dialog is not cancelable: dismissed it"); }
            return;
        }
        pressBack(top(), top().getWindow());
    }

    /** The back key as a phone sends it (down, up), so onKeyDown/onKeyUp overrides see it; else onBackPressed. */
    static void pressBack(Window.Callback target, Window w) {
        if (w.getDecorView().getKeyDispatcherState() == null) {
            if (target instanceof Activity) ((Activity) target).onBackPressed(); else ((Dialog) target).onBackPressed();
            return;
        }
        long now = SystemClock.uptimeMillis();
        target.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        target.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** A JPush "notification opened" broadcast, delivered to the manifest's receivers as JPush would. */
    void push(String[] a) throws Exception {
        if (a.length < 2) { out.println("! usage: push <type> <id>"); return; }
        String json = "{\"type\":\"" + esc(a[0]) + "\",\"id\":\"" + esc(a[1]) + "\"}";
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", json);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers.isEmpty()) {
            out.println("! no manifest receiver for NOTIFICATION_OPENED: sent it to the registered ones");
            app.sendBroadcast(intent);
        }
        for (ResolveInfo r : receivers) {
            Intent x = new Intent(intent).setClassName(r.activityInfo.packageName, r.activityInfo.name);
            ((BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance()).onReceive(app, x);
        }
    }

    static String esc(String s) { return s.replace("\\", "\\\\").replace("\"", "\\\""); }

    // ---------------------------------------------------------------- views

    /** Shown views of the top window (the dialog if one shows), in tree order. */
    List<View> shown() {
        List<View> list = new ArrayList<>();
        collect(window(), list);
        return list;
    }

    View window() {
        Dialog d = topDialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    static void collect(View v, List<View> list) {
        if (v.getVisibility() != View.VISIBLE) return;
        list.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean pager = isA(g.getClass(), "ViewPager");
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (pager && offPage(g, c)) continue;
                collect(c, list);
            }
        }
    }

    /** A ViewPager page other than the current item (its layout params know the page's position). */
    static boolean offPage(ViewGroup pager, View c) {
        try {
            Object lp = c.getLayoutParams();
            if (ReflectionHelpers.<Boolean>getField(lp, "isDecor")) return false;
            int current = (Integer) pager.getClass().getMethod("getCurrentItem").invoke(pager);
            return ReflectionHelpers.<Integer>getField(lp, "position") != current;
        } catch (Exception | Error e) {   // not a support/androidx ViewPager: by scroll position
        }
        if (pager.getWidth() == 0 || c.getWidth() == 0) return false;
        int left = c.getLeft() - pager.getScrollX();
        return left + c.getWidth() <= 0 || left >= pager.getWidth();
    }

    static boolean isA(Class<?> c, String simpleName) {
        for (; c != null; c = c.getSuperclass()) if (c.getSimpleName().equals(simpleName)) return true;
        return false;
    }

    /** By id entry name, then text (or content description) exact, then text containing it; name#n takes the n-th. */
    View find(String what, boolean textFieldOnly) {
        int n = 1, h = what.lastIndexOf('#');
        if (h > 0 && what.substring(h + 1).matches("\\d+")) { n = Integer.parseInt(what.substring(h + 1)); what = what.substring(0, h); }
        List<View> views = shown(), hits = new ArrayList<>();
        for (View v : views) if (what.equals(idName(v)) && (!textFieldOnly || v instanceof TextView)) hits.add(v);
        if (textFieldOnly && hits.isEmpty()) {
            for (View v : views) if (v instanceof TextView && what.equals(str(((TextView) v).getHint()))) hits.add(v);
        }
        if (!textFieldOnly && hits.isEmpty()) {
            for (View v : views) if (what.equals(text(v)) || what.equals(str(v.getContentDescription()))) hits.add(v);
        }
        if (!textFieldOnly && hits.isEmpty()) for (View v : views) if (text(v) != null && text(v).contains(what)) hits.add(v);
        return n >= 1 && n <= hits.size() ? hits.get(n - 1) : null;
    }

    static String text(View v) { return v instanceof TextView ? str(((TextView) v).getText()) : null; }

    static String str(CharSequence s) { return s == null ? null : s.toString().trim(); }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;   // no id, or a generated one
        try {
            if ("android".equals(v.getResources().getResourcePackageName(v.getId()))) return null;
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (!d.isShowing()) continue;
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (!(c instanceof Activity) || c == top()) return d;
        }
        return null;
    }

    // ---------------------------------------------------------------- printing

    /** Prints the screen; false (after saying so) when no activity is left. */
    boolean show() {
        if (!stack.isEmpty()) { print(); return true; }
        out.println("=== (the app has closed)");
        out.println();
        out.flush();
        return false;
    }

    void print() {
        out.println("=== " + top().getClass().getName());
        if (topDialog() != null) out.println("=== dialog");
        dump(window(), 0);
        List<Toast> toasts = ((ShadowApplication) Shadow.extract(app)).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) out.println("toast: " + toastText(toasts.get(toastsSeen)));
        out.println();
        out.flush();
    }

    static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String line = describe(v);
        if (line != null) out.println(indent(depth++) + line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean pager = isA(g.getClass(), "ViewPager");
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!(pager && offPage(g, g.getChildAt(i)))) dump(g.getChildAt(i), depth);
            }
        }
    }

    /** id name (or -), simple class name, "text" or hint: "..." for text views, [x]/[ ] for checkables, [picture] for a loaded image. */
    static String describe(View v) {
        String id = idName(v);
        if (id != null && FRAME_IDS.contains(id)) id = null;
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText() == null ? "" : t.getText().toString(), hint = t.getHint() == null ? "" : t.getHint().toString();
            text = !s.isEmpty() ? quote(s) : !hint.isEmpty() ? "hint: " + quote(hint) : null;
            if (text == null && id == null) return null;
            if (text == null) text = "\"\"";
        } else if (id == null) {
            return null;
        }
        String cls = v.getClass().getSimpleName();
        if (cls.isEmpty()) cls = v.getClass().getName().substring(v.getClass().getName().lastIndexOf('.') + 1);
        return (id == null ? "-" : id) + " " + cls + (text == null ? "" : " " + text)
                + (v instanceof Checkable ? ((Checkable) v).isChecked() ? " [x]" : " [ ]" : "")
                + (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                        && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == -1 ? " [picture]" : "");
    }

    static String quote(String s) { return "\"" + s.replace("\n", "\\n") + "\""; }

    static String indent(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append("  ");
        return sb.toString();
    }

    static String toastText(Toast t) {
        Object s = null;
        try { s = ReflectionHelpers.getField(Shadow.extract(t), "text"); } catch (RuntimeException ignored) { }
        if (s != null && !s.toString().isEmpty()) return s.toString().replace("\n", "\\n");
        List<View> views = new ArrayList<>();
        if (t.getView() != null) collect(t.getView(), views);
        StringBuilder sb = new StringBuilder();
        for (View v : views) if (text(v) != null && !text(v).isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(text(v));
        return sb.toString().replace("\n", "\\n");
    }

    // ---------------------------------------------------------------- running the app

    /** Runs the main looper (and short delayed posts) until the app's requests have answered. */
    void settle() throws Exception {
        long end = System.currentTimeMillis() + REAL_WAIT_MS, fake = 0;
        while (!stack.isEmpty()) {
            main.idle();
            follow();
            int calls = pendingCalls();
            if (System.currentTimeMillis() > end) {
                if (calls > 0) out.println("! still waiting for " + calls + " request(s)");
                return;
            }
            if (calls > 0) { Thread.sleep(20); continue; }
            if (!main.isIdle()) continue;
            Duration next = main.getNextScheduledTaskTime();
            if (next.isZero() || fake + next.toMillis() - SystemClock.uptimeMillis() > FAKE_BUDGET_MS) return;
            main.idleFor(Duration.ofMillis(FAKE_STEP_MS));
            fake += FAKE_STEP_MS;
        }
    }

    Method okGo, client;

    /** Running + queued OkHttp calls of OkGo's client (0 when there is no OkGo). */
    int pendingCalls() {
        try {
            if (okGo == null) okGo = Class.forName("com.lzy.okgo.OkGo").getMethod("getInstance");
            Object instance = okGo.invoke(null);
            if (client == null) client = instance.getClass().getMethod("getOkHttpClient");
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) client.invoke(instance)).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount();
        } catch (Throwable t) {
            return 0;
        }
    }

    /** Shows the activities the app started and pops the ones that finished, as the phone's task would. */
    void follow() throws Exception {
        ShadowApplication sa = Shadow.extract(app);
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = sa.getNextStartedActivity()) != null; ) started.add(0, i);   // newest comes first
        Map<Intent, Integer> codes = new IdentityHashMap<>();
        for (ShadowActivity.IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; ) codes.put(r.intent, r.requestCode);
        for (Intent i : started) {
            Integer rc = codes.get(i);
            int code = rc == null ? -1 : rc;
            if (i.getComponent() == null) {
                ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
                if (r != null && r.activityInfo != null && app.getPackageName().equals(r.activityInfo.packageName))
                    i = new Intent(i).setClassName(r.activityInfo.packageName, r.activityInfo.name);
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                allow(i);
                continue;
            }
            if (i.getComponent() == null || !app.getPackageName().equals(i.getComponent().getPackageName())) {
                out.println("! the app opened something outside it: " + i + (code < 0 ? "" : " (answer it: pick <file>, or back)"));
                if (code >= 0) { asker = stack.peek(); asked = i; }
                continue;
            }
            launch(i, code);
        }
        for (Entry e : new ArrayList<>(stack)) {   // finished activities under the top one just go
            if (e != stack.peek() && e.activity().isFinishing()) { stack.remove(e); destroy(e); }
        }
        while (!stack.isEmpty() && stack.peek().activity().isFinishing()) {
            Entry done = stack.pop();
            done.ctl.pause();
            Entry prev = stack.peek();
            if (prev != null) {
                if (prev.stopped) { prev.ctl.restart(); prev.stopped = false; }
                if (done.requestCode >= 0) {
                    ShadowActivity s = Shadow.extract(done.activity());
                    ShadowActivity p = Shadow.extract(prev.activity());
                    p.receiveResult(done.intent, s.getResultCode(), s.getResultIntent());
                }
                prev.ctl.resume();
            }
            done.ctl.stop().destroy();
        }
    }

    /** The permission dialog: the user taps Allow for each permission asked. */
    void allow(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] granted = new int[names.length];   // all PERMISSION_GRANTED (0)
        shadowOf(app).grantPermissions(names);
        out.println("(allowed " + String.join(", ", names) + ")");
        ((ShadowActivity) Shadow.extract(top())).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
    }

    void launch(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        int mode = 0, flags = intent.getFlags();
        try { mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode; } catch (PackageManager.NameNotFoundException ignored) { }
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean single = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.pop());
        } else {
            Entry same = null;
            for (Entry e : stack) if (e.activity().getClass() == cls && !e.activity().isFinishing()) { same = e; break; }
            if (same != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || single)) {
                while (stack.peek() != same) destroy(stack.pop());
                if (singleTop || single) { bringBack(same, intent); return; }
                destroy(stack.pop());
            } else if (same != null && singleTop && same == stack.peek()) {
                bringBack(same, intent);
                return;
            }
        }
        Entry prev = stack.peek();
        if (prev != null && !prev.stopped) prev.ctl.pause();
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls, intent).setup().visible();
        if (prev != null && !prev.stopped) { prev.ctl.stop(); prev.stopped = true; }
        stack.push(new Entry(ctl, intent, requestCode));
    }

    static void bringBack(Entry e, Intent intent) {
        if (e.stopped) { e.ctl.restart(); e.stopped = false; e.ctl.newIntent(intent).resume(); }
        else e.ctl.newIntent(intent);
    }

    static void destroy(Entry e) {
        try {
            if (!e.stopped) e.ctl.pause().stop();
            e.ctl.destroy();
        } catch (Throwable t) {
            System.err.println("device: destroying " + e.activity().getClass().getName() + ": " + t);
        }
    }
}
