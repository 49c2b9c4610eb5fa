/*
 * Stand-in for the game's score server, which can't be had here: a small HTTP server on this
 * machine that keeps the submitted scores in memory while it runs.
 *   GET .../SubmitScore.asp?game=G&name=N&score=S&series=K  records name N with score S
 *   GET .../ShowScore.asp?game=G&series=K&top=T            answers the T best, highest first,
 *                                                          as name~~score~~name~~score
 * Start it with: java stubs/scoreserver/ScoreServer.java [port]   (8080 when none is given)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	/** Scores under "game/series", each one {name, score}, in the order they came. */
	private final Map<String, List<String[]>> scores = new HashMap<>();

	public static HttpServer start(int port) throws IOException {
		ScoreServer board = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", board::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Score server on http://localhost:" + server.getAddress().getPort() + "/wapsite/");
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		List<String[]> list = scores.computeIfAbsent(query.get("game") + "/" + query.get("series"), k -> new ArrayList<>());
		String path = exchange.getRequestURI().getPath();
		StringBuilder body = new StringBuilder();
		int status = 200;
		try {
			if (path.endsWith("/SubmitScore.asp") && query.containsKey("name")) {
				list.add(new String[] {query.get("name"), String.valueOf(Integer.parseInt(query.get("score")))});
			}
			else if (path.endsWith("/ShowScore.asp")) {
				List<String[]> best = new ArrayList<>(list);
				best.sort((x, y) -> Integer.parseInt(y[1]) - Integer.parseInt(x[1]));
				int top = Integer.parseInt(query.get("top"));
				for (int i = 0; i < best.size() && i < top; i++)
					body.append(i == 0 ? "" : "~~").append(best.get(i)[0]).append("~~").append(best.get(i)[1]);
			}
			else
				status = 404;
		}
		catch (NumberFormatException e) {
			status = 400;
		}
		byte[] bytes = body.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
