/*
 * Starts the game and samples the loading counter until the title appears, then checks that the
 * bar only rose and passed through several values, and that the MIDlet came up with its default
 * table, all images loaded and the intro music playing.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Start, loading screen, title. */
public class StartTest {
	@Test
	public void loadsEverythingFillsTheBarThenShowsTheTitle() throws Exception {
		free m = Game.start("http://localhost:9/wapsite/");
		List<Integer> bar = new ArrayList<>();
		Game.waitFor(() -> {
			int count = free.count;	// back to 0 just before the title
			// Only a nonzero value that differs from the last one recorded is added, so repeated
			// polls of the same count leave a single entry.
			if (free.a == 0 && count > 0 && (bar.isEmpty() || bar.get(bar.size() - 1) != count))
				bar.add(count);
			return free.a == 1;
		}, "the title screen");
		assertNull("nothing saved yet", m.store);
		assertEquals("A.Hopkins", m.str[0]);
		assertTrue("every image loaded", m.loadflag);
		assertSame(m.intro, Game.current());
		for (int i = 1; i < bar.size(); i++)
			assertTrue("the bar only grows: " + bar, bar.get(i) > bar.get(i - 1));
		assertTrue("the bar passed through: " + bar, bar.size() > 3);
		assertEquals("the intro music started", javax.microedition.media.Player.STARTED, Game.sound(0));
	}
}
