/*
 * Checks the online parts against ScoreServer on a local port: a score submitted from the game,
 * the Hall of Fame list, and the failures with no network or no server. The port is chosen once
 * and written into the game's properties at startup, while each test gets a new server on that
 * port and stops it afterwards. Tests seed and read the server directly over HTTP with get,
 * without going through the game. submitPoints carries the game from game over to the Submit
 * Points form, and hallOfFame from the menu to the online list.
 */
import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;

import javax.microedition.lcdui.Alert;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.http.Connection;

import com.sun.net.httpserver.HttpServer;

/** Submitting a score and the Hall of Fame, against the score-server stand-in. */
public class OnlineTest {
	static free m;
	static int port;
	HttpServer server;

	@BeforeClass
	public static void startGame() throws Exception {
		// Binding port 0 lets the system pick a free port, which is released at once so each
		// test's server can bind it later; the game is given the URL before any server runs.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Game.start("http://localhost:" + port + "/wapsite/");
		m = Game.midlet;
		Game.waitFor(() -> free.a == 1, "the title screen");
	}

	/** Each test gets an empty score server. */
	@Before
	public void startServer() throws Exception {
		server = ScoreServer.start(port);
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Network access is turned back on here as well, so a test that disables it and fails
		// midway does not leave the next test offline.
		Connection.setAllowNetworkConnection(true);
	}

	static String get(String query) throws Exception {
		try (InputStream in = new URL("http://localhost:" + port + "/wapsite/" + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** After a game with this many mugs: Yes on "Score Submission", then the name and OK. */
	static void submitPoints(String name, int mugs) throws Exception {
		Game.caught(mugs);
		// SOFT1 after game over reaches the Score Submission prompt, and SOFT1 on the prompt leads
		// to the name form.
		Game.press(Game.SOFT1);
		Game.waitFor(() -> free.a == 13, "Score Submission");
		Game.press(Game.SOFT1);
		Game.waitFor(() -> Game.current() instanceof free.Entername, "Enter Your Name");
		m.name.setString(name);
		Game.command("OK");
		Game.waitFor(() -> Game.current() == m.subPts, "Submit Points");
	}

	/** Hall of Fame from the menu, then FIRE for the online list. */
	static void hallOfFame() throws Exception {
		Game.menu();
		Game.choose(5);
		Game.waitFor(() -> free.a == 7, "the Hall of Fame screen");
		Game.press(Game.FIRE);
	}

	@Test
	public void aSubmittedScoreReachesTheServerWithItsName() throws Exception {
		submitPoints("Al Bo", 9);
		assertEquals("Al Bo", m.str[0]);
		// Game.text is empty while the game rewrites the form, so the text is passed as the
		// message to show what was there.
		assertTrue(Game.text(), Game.text().contains("Name Al Bo\nScore 9"));
		Game.command("OK");
		assertTrue(Game.text().contains("Submiting your score please wait..."));
		Game.waitFor(() -> free.a == 2 && Game.current() == m.intro, "the menu");
		// The server stores the decoded query value, so the underscore in Al_Bo is what the game
		// sent for the space, while the local table keeps Al Bo.
		assertEquals("Al_Bo~~9", get("ShowScore.asp?game=Beer&series=60&top=10"));
	}

	@Test
	public void hallOfFameListsTheBestFirst() throws Exception {
		get("SubmitScore.asp?game=Beer&name=Al&score=4&series=60");
		get("SubmitScore.asp?game=Beer&name=Bo&score=30&series=60");
		Game.menu();
		Game.choose(5);
		Game.waitFor(() -> free.a == 7, "the Hall of Fame screen");
		Game.press(Game.SOFT2);
		Game.waitFor(() -> free.a == 2, "F2 goes back to the menu");
		hallOfFame();
		Game.waitFor(() -> Game.current() == m.shwScr && Game.text().startsWith("Please wait"), "the wait message");
		Game.waitFor(() -> Game.text().startsWith("Top 10"), "the list");
		// The server sorts highest first, so Bo's 30 leads although it was sent second.
		assertEquals("Top 10 scores\n1. Bo - 30\n2. Al - 4\n", Game.text());
		Game.command("Back");
		Game.waitFor(() -> free.a == 2 && Game.current() == m.intro, "the menu");
	}

	@Test
	public void theListSkipsEmptyAndNullNamesAndEndsAtTheLastRow() throws Exception {
		get("SubmitScore.asp?game=Beer&name=Ann&score=50&series=60");
		get("SubmitScore.asp?game=Beer&name=null&score=40&series=60");
		get("SubmitScore.asp?game=Beer&name=&score=30&series=60");
		get("SubmitScore.asp?game=Beer&name=Bob&score=20&series=60");
		hallOfFame();
		Game.waitFor(() -> Game.current() == m.shwScr && Game.text().startsWith("Top 10"), "the list");
		// The null and empty names still take ranks 2 and 3: Bob keeps rank 4 rather than moving
		// up to 2.
		assertEquals("Top 10 scores\n1. Ann - 50\n4. Bob - 20\n", Game.text());
	}

	@Test
	public void withoutANetworkTheSubmissionFailsUntilTryAgain() throws Exception {
		Connection.setAllowNetworkConnection(false);
		submitPoints("Cy", 5);
		Game.command("OK");
		// Network access comes back only before Try Again, so the retry is what sends the score.
		Game.waitFor(() -> Game.text().startsWith("Connection Failed"), "Connection Failed");
		Connection.setAllowNetworkConnection(true);
		Game.command("Try Again");
		Game.waitFor(() -> free.a == 2 && Game.current() == m.intro, "the menu");
		assertEquals("Cy~~5", get("ShowScore.asp?game=Beer&series=60&top=10"));
	}

	@Test
	public void aServerThatIsDownGivesTheAlertThenTheMenu() throws Exception {
		// With the server stopped the port refuses connections; the game shows the Connection
		// Error alert and then returns to the menu without a key press.
		server.stop(0);
		hallOfFame();
		Game.waitFor(() -> Game.current() instanceof Alert, "the Connection Error alert");
		assertEquals("Connection Error", Game.current().getTitle());
		Game.waitFor(() -> Game.current() == m.intro && free.a == 2, "the menu");
	}
}
