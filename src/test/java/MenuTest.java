/*
 * Works the main menu of a game started once for the class: stepping through its eight items with
 * wrap-around, opening the three info screens and toggling sound. Each test first resets the menu
 * through Game.menu and reopens it with FIRE, so the selection starts at item 0.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu, the info screens and the sound toggle. */
public class MenuTest {
	static free m;

	@BeforeClass
	public static void startGame() throws Exception {
		m = Game.title();
	}

	/** Each test begins on the title screen and opens the menu with FIRE. */
	@Before
	public void menu() throws Exception {
		Game.menu();
		free.a = 1;
		Game.press(Game.FIRE);
		Game.waitFor(() -> free.a == 2, "the main menu");
	}

	@Test
	public void leftAndRightStepThroughTheEightItemsAndWrap() throws Exception {
		Game.press(Game.LEFT);
		Game.waitFor(() -> free.dn == 7, "LEFT from Start2play wraps to Exit");
		assertEquals("Exit", m.menu[free.dn]);
		Game.press(Game.RIGHT);
		Game.waitFor(() -> free.dn == 0, "RIGHT from Exit wraps to Start2play");
		for (int i = 1; i < 8; i++) {
			int item = i;
			Game.press(Game.RIGHT);
			Game.waitFor(() -> free.dn == item, "item " + item);
		}
		Game.press(Game.LEFT);
		Game.waitFor(() -> free.dn == 6, "LEFT steps back");
	}

	@Test
	public void infoScreensShowWithTheRingsAndFireGoesBack() throws Exception {
		// Each pair is a menu item and the screen value FIRE on it leads to; after each visit FIRE
		// must bring the menu back for the next pair.
		int[][] screens = {{1, 3}, {2, 4}, {6, 8}};	// Game2play, How2play, About
		for (int[] s : screens) {
			Game.choose(s[0]);
			Game.waitFor(() -> free.a == s[1], "screen " + s[1]);
			Game.waitFor(() -> m.varS >= free.w + 40, "the ring animation");
			Game.press(Game.FIRE);
			Game.waitFor(() -> free.a == 2, "the menu again");
		}
	}

	@Test
	public void soundOffStartsNoSound() throws Exception {
		Game.choose(3);
		Game.waitFor(() -> !m.sound, "sound off");
		assertEquals("Sound(off)", m.menu[3]);
		// Game.caught ends a game; with sound off, the caught sound, player 2, must not have
		// started.
		Game.caught(0);
		assertNotEquals(Player.STARTED, Game.sound(2));

		// caught leaves the game ended, so Game.menu brings the menu back before item 3 is chosen
		// again to turn sound on.
		Game.menu();
		Game.choose(3);
		Game.waitFor(() -> m.sound, "sound on");
		assertEquals("Sound(on)", m.menu[3]);
		Game.caught(0);
		assertEquals(Player.STARTED, Game.sound(2));
	}
}
