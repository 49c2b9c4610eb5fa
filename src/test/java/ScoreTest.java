/*
 * Declines online submission after game over and checks what happens locally: a score that beats a
 * table entry asks for a name and is saved, and one that beats none goes straight back to the
 * menu. It also feeds Sorting and restartGame hand-made tables to pin down their ordering and
 * their handling of a broken saved string.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Declining to submit, and the local high-score table it rests on. */
public class ScoreTest {
	static free m;

	@BeforeClass
	public static void startGame() throws Exception {
		m = Game.title();
	}

	/** Game over with this many mugs, then FIRE for the "Score Submission" prompt. */
	static void prompt(int mugs) throws Exception {
		Game.caught(mugs);
		Game.press(Game.FIRE);
		Game.waitFor(() -> free.a == 13, "Score Submission");
	}

	@Test
	public void declinedScoreThatBeatsOneIsNamedAndSavedLocally() throws Exception {
		prompt(99);
		Game.press(Game.SOFT2);
		Game.waitFor(() -> Game.current() instanceof free.Entername, "Enter Your Name");
		m.name.setString("Zed");
		Game.command("OK");
		Game.waitFor(() -> free.a == 2 && Game.current() == m.intro, "the menu");
		assertEquals("Zed", m.str[0]);
		assertEquals(99, m.scr[0]);
		assertEquals(m.store, SaveGame.getGameData());
		// The saved string begins with the top entry as name@score followed by a slash, here
		// Zed@99/.
		assertTrue(m.store, m.store.startsWith("Zed@99/"));
		assertEquals("the game reset", 0, m.mugs);
	}

	@Test
	public void declinedScoreThatBeatsNoneGoesBackToTheMenuWithTheGameReset() throws Exception {
		prompt(0);
		Game.press(Game.SOFT2);
		Game.waitFor(() -> free.a == 2 && Game.current() == m.intro, "the menu");
		assertEquals("the lady back at the top", 0, m.wy);
		Game.waitFor(() -> m.menu[0].equals("Play Again"), "Play Again");
		Game.press(Game.FIRE);
		Game.waitFor(() -> free.a == 20 && Game.current() == m.gameCanvas, "a new game");
	}

	@Test
	public void anEmptyNameIsIgnoredAndCancelGoesToTheMenu() throws Exception {
		prompt(3);
		Game.press(Game.FIRE);
		Game.waitFor(() -> Game.current() instanceof free.Entername, "Enter Your Name");
		String saved = SaveGame.getGameData();
		Game.command("OK");
		assertTrue("still asking", Game.current() instanceof free.Entername);
		Game.command("Cancel");
		Game.waitFor(() -> free.a == 2 && Game.current() == m.intro, "the menu");
		// Cancel must leave the stored table untouched and keep 3 out of the top slot.
		assertEquals(saved, SaveGame.getGameData());
		assertNotEquals(3, m.scr[0]);
	}

	@Test
	public void sortingRanksDownwardsAndKeepsTheOlderOfTwoEqualScoresAbove() {
		m.str = new String[] {"A", "B", "C", "D", "E", "New"};
		m.scr = new int[] {9, 7, 5, 3, 1, 5};
		// New, at index 5, ties C at 5 and is placed after it: scores 9 7 5 5 3 1 with names A B C
		// New D E.
		m.Sorting();
		assertArrayEquals(new String[] {"A", "B", "C", "New", "D", "E"}, m.str);
		assertArrayEquals(new int[] {9, 7, 5, 5, 3, 1}, m.scr);
	}

	@Test
	public void aBrokenSavedTableKeepsTheEntriesNotYetRead() {
		m.str = new String[] {"A", "B", "C", "D", "E", "F"};
		m.scr = new int[6];
		// A null string changes nothing, so A stays first.
		m.restartGame(null);
		assertEquals("A", m.str[0]);
		// Only Ann@5 and the name Bob are taken before the broken score stops the reading; Bob's
		// score stays 0, and C to F keep their places.
		m.restartGame("Ann@5/Bob*x~Cy^2(Di)1!Ed#0%Fay&0");
		assertArrayEquals(new String[] {"Ann", "Bob", "C", "D", "E", "F"}, m.str);
		assertArrayEquals(new int[] {5, 0, 0, 0, 0, 0}, m.scr);
	}
}
