/*
 * Starts MainMidlet inside MicroEmulator with no window and an in-memory record store, then lets
 * tests drive it. The emulator context and start arguments are built once in start, and restart
 * reuses the shared emulator to launch the MIDlet again, so start must run first. The other
 * helpers act on whichever MIDlet is current: shown polls for a screen type, press sends a key,
 * and command triggers a soft-key command. alert reads and dismisses an Alert. After acting,
 * press, command and alert call settle, which waits until the display has handled the event.
 */
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.ui.CommandUI;

/** Runs MainMidlet in MicroEmulator as org.microemu.app.Headless does, with the record store in memory. */
class Phone {

    /**
     * Set by start and read by restart, so restart fails before start has run once.
     */
    static Common emulator;

    static MainMidlet start(boolean savedData) {
        // Supplies the device pieces a headless run needs: a display component that draws nothing,
        // plus the J2SE input method, display and font manager.
        emulator = new Common(new EmulatorContext() {
            DisplayComponent component = new NoUiDisplayComponent();
            InputMethod input = new J2SEInputMethod();
            DeviceDisplay display = new J2SEDeviceDisplay(this);
            FontManager fonts = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() { return component; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return display; }
            public FontManager getDeviceFontManager() { return fonts; }
            // Resources come from the class of the current MIDlet, so this works only while a
            // MIDlet is current.
            public InputStream getResourceAsStream(String name) {
                return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
            }
            // Returning false refuses every platform request, so nothing outside the emulator is
            // opened.
            public boolean platformRequest(String url) { return false; }
        });
        // The record store lives in memory, and MainMidlet is loaded by the system class loader,
        // so it uses the same classes the tests see.
        emulator.initParams(new ArrayList(Arrays.asList("--rms", "memory", "--appclassloader", "system", "MainMidlet")),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        // Filling the store before the first launch lets MainMidlet find saved data as soon as it
        // starts.
        if (savedData)
            saveDefaults();
        return restart();
    }

    /** Starts MainMidlet again on the same record store. */
    static MainMidlet restart() {
        emulator.initMIDlet(true);
        // The cast holds because MainMidlet is the only MIDlet named in initParams.
        return (MainMidlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts MainMidlet on saved data and waits for the main menu, shown once the splash ends. */
    static MainMidlet menu() throws InterruptedException {
        MainMidlet main = start(true);
        shown(FormMain.class);
        return main;
    }

    /** Fills the record store as RmsNotifica does: default categories, all amounts 0. */
    static void saveDefaults() {
        DB data = new DB();
        try {
            // isEmpty's checked exception is wrapped as unchecked, so callers need no throws
            // clause for it.
            data.isEmpty();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        data.Destroy();
    }

    /**
     * Fetched on each call, because restart replaces the current MIDlet and its display.
     */
    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Waits for a screen of the given type to be shown. */
    static <T> T shown(Class<T> type) throws InterruptedException {
        // Gives up after 100 tries 50 ms apart, about five seconds in all.
        for (int i = 0; i < 100; i++) {
            Displayable current = display().getCurrent();
            if (type.isInstance(current))
                return type.cast(current);
            Thread.sleep(50);
        }
        throw new AssertionError("not shown: " + type.getName() + ", shown: " + display().getCurrent());
    }

    /** Reads the Alert shown and dismisses it. */
    static String alert() throws InterruptedException {
        Alert alert = shown(Alert.class);
        // Dismissing goes through the display's command handling, and settle waits until the
        // screen after the Alert is in place.
        display().commandAction(Alert.DISMISS_COMMAND, alert);
        settle();
        // The text is read from the Alert object after it has been dismissed.
        return alert.getString();
    }

    /** Waits until the events sent to the display are handled. */
    static void settle() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // callSerially runs the Runnable after the events queued before it, so the latch drops
        // once those events are handled.
        display().getDisplay().callSerially(new Runnable() {
            public void run() { done.countDown(); }
        });
        // Waits at most five seconds, and returns either way.
        done.await(5, TimeUnit.SECONDS);
    }

    static void press(int gameAction) throws InterruptedException {
        // Assumes the shown screen is a Canvas; any other screen type throws ClassCastException.
        Canvas canvas = (Canvas) display().getCurrent();
        // getKeyCode turns a game action such as FIRE into the device key code that keyPressed
        // expects.
        display().keyPressed(canvas.getKeyCode(gameAction));
        settle();
    }

    /** Presses the soft key of the shown screen's command with that label. */
    static void command(String label) throws InterruptedException {
        Enumeration e = display().getCurrentUI().getCommandsUI().elements();
        while (e.hasMoreElements()) {
            Command c = ((CommandUI) e.nextElement()).getCommand();
            // The label must match exactly, case included, and the first match is used.
            if (c.getLabel().equals(label)) {
                display().commandAction(c, display().getCurrent());
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + display().getCurrent());
    }
}
