/*
 * Drives one running game through level 1 and beyond, writing its fields directly to set up a
 * scene and then watching them change as the game's timer runs. The MIDlet is started once for the
 * class and shared, while each test starts a fresh level 1 through Game.play. The helpers chain:
 * drinkMug8 drinks one mug, resume leaves the level-complete screen, and levelThree combines them
 * after raising the mug count. Most checks poll with Game.waitFor, since the game changes state on
 * its timer and not on the test's thread; ladySteps serves as a clock, counting ticks by how far
 * the lady moves.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** Play, move, drink, the beer ladies, levels, pause; and the rules they rest on. */
public class GameTest {
	static free m;

	@BeforeClass
	public static void startGame() throws Exception {
		m = Game.title();
	}

	@Before
	public void levelOne() throws Exception {
		Game.play();
	}

	/** Puts the player on the mug of the bottom-left table of level 1 and drinks it. */
	static void drinkMug8() throws Exception {
		// The count is taken first so the wait below can demand exactly one more mug, whatever
		// earlier steps left.
		int mugs = m.mugs;
		m.mx = 50;
		m.my = 130;
		// FIRE is pressed only after the game itself reports the player at mug 8, so the press is
		// not spent before the new position has taken effect.
		Game.waitFor(() -> m.bmuf8, "the player at mug 8");
		Game.press(Game.FIRE);
		Game.waitFor(() -> m.mugs == mugs + 1, "mug 8 drunk");
	}

	/** Waits for the level-complete screen and resumes with FIRE once it takes it. */
	static void resume() throws Exception {
		Game.waitFor(() -> m.gamepaused && m.firecnt >= 20, "Press FIRE to resume");
		Game.press(Game.FIRE);
		// Waiting for the pause to lift makes the caller's next checks run on the new level, not
		// the completed one.
		Game.waitFor(() -> !m.gamepaused, "the next level");
	}

	/** Drinks the 41st mug and resumes at level 3, with the second lady. */
	static void levelThree() throws Exception {
		// With 40 already counted, the one mug drinkMug8 adds makes 41.
		m.levelmugs = 40;
		drinkMug8();
		resume();
		Game.waitFor(() -> m.doubl, "the second lady");
	}

	@Test
	public void playStartsLevelOneWithNineFullMugs() throws Exception {
		assertEquals(20, free.a);
		assertEquals(1, m.lev);
		assertEquals(0, m.mugs);
		assertEquals(free.w / 2, m.mx);
		assertEquals(free.h / 2, m.my);
		assertArrayEquals(new int[] {14, 72, 129, 41, 104, 14, 129, 41, 104}, m.tx);
		assertTrue(m.filled1 && m.filled2 && m.filled3 && m.filled4 && m.filled5 && m.filled6 && m.filled7 && m.filled8 && m.filled9);
	}

	@Test
	public void arrowsMoveThePlayerTwiceAsFastAsTheLadyAndKeepHimOnTheScreen() throws Exception {
		Game.down(Game.DOWN);
		Game.waitFor(() -> m.my > 110, "the player walks down");
		// A first step is awaited before the baseline is taken, so the measurement starts just
		// after a tick.
		Game.ladySteps(1);
		int my = m.my, wx = m.wx, wy = m.wy;
		Game.ladySteps(5);
		// If the lady has covered 10 px over the five steps, the player must have moved 20 down in
		// the same time.
		assertEquals(2 * (Math.abs(m.wx - wx) + Math.abs(m.wy - wy)), m.my - my);
		Game.waitFor(() -> m.my >= 194, "the bottom of the screen");
		Game.up(Game.DOWN);
		Game.waitFor(() -> m.my == free.h - 26, "the player back within the screen");
		assertEquals(88, m.mx);
	}

	@Test
	public void tablesBlockThePlayer() throws Exception {
		Game.down(Game.RIGHT);
		Game.waitFor(() -> m.mx >= 116, "the player walks right");
		Game.ladySteps(5);
		Game.up(Game.RIGHT);
		assertEquals("stopped by the table at x 129", 116, m.mx);
	}

	@Test
	public void hitNeedsAnEdgeStrictlyInsideTheBox() {
		Image table = m.imgt[0], player = m.imgmen[0];	// 34x30 and 16x26
		// With the table at 0,0 (34x30) and the player at 10,10 (16x26), the player spans x 10 to
		// 26 and y 10 to 36, overlapping the table's x 0 to 34 and y 0 to 30.
		assertTrue(m.hit(null, table, player, 0, 0, 10, 10, 100, 100, 100, 100));
		assertTrue("right edge inside", m.hit(null, table, player, 0, 0, -10, 10, 100, 100, 100, 100));
		// At x 34 the player's left edge lies exactly on the table's right edge, and at x -16 its
		// right edge lies on the left one, so shared edges do not count.
		assertFalse("touching the right side", m.hit(null, table, player, 0, 0, 34, 10, 100, 100, 100, 100));
		assertFalse("touching the left side", m.hit(null, table, player, 0, 0, -16, 10, 100, 100, 100, 100));
		// At y -25 the player's bottom is y 1, one pixel into the table; at y -26 it is y 0, the
		// table's top line.
		assertTrue("bottom 1 px into the top", m.hit(null, table, player, 0, 0, 10, -25, 100, 100, 100, 100));
		assertFalse("standing on the top", m.hit(null, table, player, 0, 0, 10, -26, 100, 100, 100, 100));
		// At y 30 the player's top equals the table's bottom edge.
		assertFalse("just below", m.hit(null, table, player, 0, 0, 10, 30, 100, 100, 100, 100));
		assertFalse("below the top half", m.hit(null, table, player, 0, 0, 10, 20, 100, 50, 100, 100));
	}

	@Test
	public void fireDrinksTheTouchedMugOnceWithThePlayerFrozen() throws Exception {
		m.mx = 50;
		m.my = 130;
		Game.waitFor(() -> m.bmuf8, "the player at mug 8");
		Game.press(Game.FIRE);
		Game.waitFor(() -> !m.move, "the player frozen");
		// walking away would leave the mug half drunk
		Game.down(Game.LEFT);
		Game.waitFor(() -> m.mugs == 1, "mug 8 drunk");
		Game.up(Game.LEFT);
		assertFalse(m.filled8);
		assertEquals(3, m.sec8);
		// Drinking starts sound 1, the drink sound in the order Game.sounds gives.
		assertEquals(Player.STARTED, Game.sound(1));
		m.mx = 50;
		Game.waitFor(() -> m.bmuf8, "the player back at mug 8");
		Game.press(Game.FIRE);
		// Twelve lady steps give the game twelve ticks in which a second drink of the emptied mug
		// would show in the count.
		Game.ladySteps(12);
		assertEquals("an empty mug is not drunk again", 1, m.mugs);
	}

	@Test
	public void aSoundThatFailedToLoadLeavesTheMugEmpty() throws Exception {
		Player[] sounds = Game.sounds();
		Player drink = sounds[1];
		sounds[1] = null;	// as intsnd leaves it
		try {
			drinkMug8();
			Game.waitFor(() -> !m.filled8, "mug 8 empty");
		}
		finally {
			sounds[1] = drink;
		}
	}

	@Test
	public void theLadyStepsAroundATableAndCatchesThePlayer() throws Exception {
		m.mx = 110;
		m.my = 140;
		m.wx = 110;
		m.wy = 50;
		// A one-element array lets the lambda keep the smallest value seen across polls, since a
		// lambda cannot assign a local variable.
		int[] least = {110};
		Game.waitFor(() -> {
			least[0] = Math.min(least[0], m.wx);
			return free.a == 10;
		}, "the lady catches the player");
		// She began at 110, so a minimum of 88 or below shows a detour of at least 22 to the left.
		assertTrue("she went left around the table at x 104: " + least[0], least[0] <= 88);
		assertSame(m.intro, Game.current());
		assertEquals(Player.STARTED, Game.sound(2));
	}

	@Test
	public void theLadyRefillsTheMugsShePasses() throws Exception {
		drinkMug8();
		m.mx = 150;
		m.my = 200;
		// These are the values drinkMug8 used for the player, so the lady begins on the spot of
		// the emptied mug 8 while the player waits far off at 150,200.
		m.wx = 50;
		m.wy = 130;
		Game.waitFor(() -> m.filled8, "mug 8 refilled");
		assertEquals(0, m.sec8);
		assertTrue(m.glass8);
	}

	@Test
	public void twentyMugsCompleteLevelOne() throws Exception {
		// 19 plus the mug drinkMug8 adds makes the 20 that end level 1.
		m.levelmugs = 19;
		drinkMug8();
		Game.waitFor(() -> m.gamepaused, "the level-complete screen");
		assertEquals(2, m.lev);
		resume();
		assertEquals(21, m.levelmugs);
		assertTrue(m.filled1 && m.filled2 && m.filled3 && m.filled4 && m.filled5 && m.filled6 && m.filled7 && m.filled8 && m.filled9);
		Game.waitFor(() -> m.tx[0] == 48, "the level-2 layout");
		// Level 2 still has one lady; the second comes only at level 3.
		assertFalse(m.doubl);
	}

	@Test
	public void fortyOneMugsBringASecondLadyAThirdFaster() throws Exception {
		levelThree();
		assertEquals(3, m.lev);
		// both ladies come at the player along the free row under the top tables
		m.mx = 88;
		m.my = 60;
		m.wx = 0;
		m.wy = 60;
		m.wx1 = 160;
		m.wy1 = 60;
		Game.ladySteps(1);
		int wx = m.wx, wx1 = m.wx1;
		Game.ladySteps(6);
		// If the first lady covers 12 px, the second must cover 18, since 3 × 12 = 2 × 18.
		assertEquals(3 * (m.wx - wx), 2 * (wx1 - m.wx1));
	}

	@Test
	public void aNewGameAfterTheLadiesMetLetsTheLadyChase() throws Exception {
		levelThree();
		// Putting both ladies on the player ends the game with the two of them on one spot.
		m.wx1 = m.wx = m.mx;
		m.wy1 = m.wy = m.my;
		Game.waitFor(() -> free.a == 10, "game over");
		Game.play();
		// ladySteps needs a move of at least 2 within the wait's limit, so the test fails if the
		// lady stays put in the new game.
		Game.ladySteps(1);
	}

	@Test
	public void sixtyTwoMugsBringTheWideTables() throws Exception {
		m.levelmugs = 61;
		drinkMug8();
		resume();
		assertEquals(4, m.lev);
		Game.waitFor(() -> m.tx[0] == -14, "the level-4 layout");
	}

	/** A call pauses the MIDlet mid-game, then it resumes. */
	@Test
	public void aResumeKeepsTheGameOnScreenWithOneTimer() throws Exception {
		int timers = timerThreads();
		MIDletAccess phone = MIDletBridge.getMIDletAccess(m);
		phone.pauseApp();
		phone.startApp();
		assertSame(m.gameCanvas, Game.current());
		Game.ladySteps(2);
		// The count may not stay above the one taken before the pause, so pausing and starting
		// again must not leave a second timer running.
		Game.waitFor(() -> timerThreads() <= timers, "the paused tick gone");
	}

	/**
	 * java.util.Timer names its threads Timer-0, Timer-1 and so on, so counting that prefix counts
	 * every live timer thread, the game's and any other.
	 */
	static int timerThreads() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-"))
				n++;
		return n;
	}

	@Test
	public void softKeysPauseAndOpenThePauseMenu() throws Exception {
		m.mugs = 5;
		Game.press(Game.SOFT2);
		Game.waitFor(() -> m.checkPause, "PAUSED");
		int wy = m.wy;
		Thread.sleep(400);	// five ticks and more: nothing may move
		assertEquals(wy, m.wy);
		Game.press(Game.SOFT2);
		// A second SOFT2 must let the lady move again.
		Game.ladySteps(1);

		Game.press(Game.SOFT1);
		Game.waitFor(() -> free.a == 15 && Game.current() == m.intro, "the pause menu");
		// The pause menu runs 0 Continue2play, 1 New Game, 2 Main Menu, 3 Exit, so LEFT from 0
		// wraps to 3.
		Game.press(Game.LEFT);
		Game.waitFor(() -> free.dn1 == 3, "LEFT from Continue2play wraps to Exit");
		Game.press(Game.DOWN);
		Game.waitFor(() -> free.dn1 == 0, "DOWN from Exit wraps to Continue2play");
		Game.press(Game.FIRE);
		Game.waitFor(() -> free.a == 20 && Game.current() == m.gameCanvas, "the game again");
		assertEquals("the same game goes on", 5, m.mugs);

		Game.press(Game.SOFT1);
		Game.waitFor(() -> free.a == 15, "the pause menu");
		Game.press(Game.RIGHT);
		Game.waitFor(() -> free.dn1 == 1, "New Game");
		Game.press(Game.FIRE);
		// New Game restarts at once: the mug count is back to 0 without a visit to the main menu.
		Game.waitFor(() -> free.a == 20 && m.mugs == 0, "a new game");

		Game.press(Game.SOFT1);
		Game.waitFor(() -> free.a == 15, "the pause menu");
		Game.press(Game.RIGHT);
		Game.waitFor(() -> free.dn1 == 2, "Main Menu");
		Game.press(Game.FIRE);
		// Leaving a running game for the main menu turns its first item into Continue2play.
		Game.waitFor(() -> free.a == 2 && m.menu[0].equals("Continue2play"), "the main menu offering to continue");
	}
}
