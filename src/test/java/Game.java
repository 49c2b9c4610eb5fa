import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless host, once a JVM, and drives it as a player
 * does: keys on the current canvas, commands on the current form.
 */
class Game {
	static final int DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT, FIRE = Canvas.FIRE;
	static final int SOFT1 = -6, SOFT2 = -7;
	static free midlet;

	/** Starts the game with the score server at this base URL, and waits for its instance. */
	static free start(String scoreServer) throws Exception {
		File jad = File.createTempFile("free", ".jad");
		jad.deleteOnExit();
		FileWriter out = new FileWriter(jad);
		out.write("MIDlet-1: Free, , free\nMIDlet-Name: Free\nMIDlet-Vendor: Pocketplay\nMIDlet-Version: 1.0.0\n"
				+ "Score-Server: " + scoreServer + "\n");
		out.close();
		Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad.getPath(), "free"});
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof free, "the MIDlet starts");
		midlet = (free) MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	/** Starts the game and waits for the title screen. */
	static free title() throws Exception {
		start("http://localhost:9/wapsite/");
		waitFor(() -> free.a == 1, "the title screen");
		return midlet;
	}

	/** Brings a fresh game's main menu on screen, on item 0. */
	static void menu() throws Exception {
		free.a = 2;
		free.dn = 0;
		free.dn1 = 0;
		midlet.PlayAgain();
		midlet.display.setCurrent(midlet.intro);
		waitFor(() -> current() == midlet.intro, "the menu");
	}

	/** From the menu, starts the game at level 1 and waits for its first frame. */
	static void play() throws Exception {
		menu();
		press(FIRE);
		waitFor(() -> current() == midlet.gameCanvas && midlet.tx[0] == 14, "level 1 on screen");
	}

	/** On the main menu, steps RIGHT to this item and chooses it with FIRE. */
	static void choose(int item) throws Exception {
		while (free.dn != item) {
			int dn = free.dn;
			press(RIGHT);
			waitFor(() -> free.dn != dn, "the next item");
		}
		press(FIRE);
	}

	/** Plays, sets the mug count and lets the lady catch the player at once. */
	static void caught(int mugs) throws Exception {
		play();
		midlet.mugs = mugs;
		midlet.wx = midlet.mx;
		midlet.wy = midlet.my;
		waitFor(() -> free.a == 10, "game over");
	}

	static Displayable current() {
		return midlet.display.getCurrent();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** A game action (UP, FIRE...) becomes the device's key code; soft keys stay as they are. */
	static int code(int key) {
		return key < 0 ? key : midlet.intro.getKeyCode(key);
	}

	static void down(int key) {
		display().keyPressed(code(key));
	}

	static void up(int key) {
		display().keyReleased(code(key));
	}

	static void press(int key) {
		DisplayAccess d = display();	// the key may end the MIDlet before it is released
		d.keyPressed(code(key));
		d.keyReleased(code(key));
	}

	/** Chooses the command with this label on the current screen. */
	static void command(String label) throws Exception {
		Displayable d = current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object c : (Vector<?>) commands.invoke(d))
			if (((Command) c).getLabel().equals(label)) {
				display().commandAction((Command) c, d);
				return;
			}
		throw new AssertionError("no command " + label + " on " + d);
	}

	/** The text of the current form; empty while the game's timer is rewriting it. */
	static String text() {
		Form form = (Form) current();
		StringBuilder all = new StringBuilder();
		try {
			for (int i = 0; i < form.size(); i++)
				all.append(((StringItem) form.get(i)).getText());
		}
		catch (IndexOutOfBoundsException e) {
			return "";
		}
		return all.toString();
	}

	/** The players of sound 0 intro, 1 drink and 2 caught. */
	static Player[] sounds() throws Exception {
		Field snd = free.class.getDeclaredField("snd");
		snd.setAccessible(true);
		return (Player[]) snd.get(null);
	}

	/** The state of sound n: Player.STARTED once it was started. */
	static int sound(int n) throws Exception {
		return sounds()[n].getState();
	}

	static void waitFor(BooleanSupplier state, String what) throws InterruptedException {
		for (int i = 0; i < 1200 && !state.getAsBoolean(); i++)
			Thread.sleep(25);
		if (!state.getAsBoolean())
			throw new AssertionError("timed out waiting for " + what);
	}

	/** Waits for n steps of the beer lady, each one timer tick. */
	static void ladySteps(int n) throws InterruptedException {
		int x = midlet.wx, y = midlet.wy;
		waitFor(() -> Math.abs(midlet.wx - x) + Math.abs(midlet.wy - y) >= 2 * n, n + " steps of the lady");
	}
}
