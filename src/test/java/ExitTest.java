/*
 * Scores 12 mugs, saves them under the name Kim and leaves through the main menu's Exit, which
 * must hand the emulator back to its launcher. The MIDlet is then started again in the same JVM,
 * and its table must begin with Kim and 12. A second Exit, taken from the pause menu, must also
 * reach the launcher.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.launcher.Launcher;

/** Exit ends the MIDlet, and the Top Score table outlives a restart. */
public class ExitTest {
	@Test
	public void exitEndsTheGameAndTheTopScoresOutliveARestart() throws Exception {
		free first = Game.title();
		Game.caught(12);
		Game.press(Game.FIRE);
		Game.waitFor(() -> free.a == 13, "Score Submission");
		Game.press(Game.SOFT2);
		Game.waitFor(() -> Game.current() instanceof free.Entername, "Enter Your Name");
		first.name.setString("Kim");
		Game.command("OK");
		Game.waitFor(() -> free.a == 2, "the menu");

		Game.press(Game.LEFT);
		Game.waitFor(() -> free.dn == 7, "Exit");
		Game.press(Game.FIRE);
		Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher, "back in the launcher");

		// started again, as the launcher does
		Field emulator = Common.class.getDeclaredField("instance");
		emulator.setAccessible(true);
		((Common) emulator.get(null)).initMIDlet(true);
		// Comparing against first makes the wait pass only once a new instance, not the exited
		// one, is current.
		Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof free && MIDletBridge.getCurrentMIDlet() != first, "the game again");
		// Every Game helper acts on Game.midlet, so it must point at the new instance before
		// menu() runs.
		free m = Game.midlet = (free) MIDletBridge.getCurrentMIDlet();
		assertEquals("Kim", m.str[0]);
		assertEquals(12, m.scr[0]);
		Game.menu();
		Game.choose(4);
		Game.waitFor(() -> free.a == 6, "the Top Score screen");

		// Exit in the pause menu
		Game.play();
		Game.press(Game.SOFT1);
		Game.waitFor(() -> free.a == 15, "the pause menu");
		Game.press(Game.LEFT);
		Game.waitFor(() -> free.dn1 == 3, "Exit");
		Game.press(Game.FIRE);
		Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher, "back in the launcher");
	}
}
