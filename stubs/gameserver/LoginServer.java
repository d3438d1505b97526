/* Stand-in for the game's login server (not rebuilt): serves
   /GameServer/dorrevikLoginServlet on 127.0.0.1 and accepts only the accounts
   (mid:token) that it is given at its start, answering with the mid;
   any other account gets "false".
   Run: java -cp target/classes gameserver.LoginServer <port> <mid:token>... */
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginServer {
	public static HttpServer start(int port, String... accounts) throws IOException {
		List<String> known = Arrays.asList(accounts);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/GameServer/dorrevikLoginServlet", exchange -> {
			Map<String, String> form = new HashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], "UTF-8"),
						kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			String mid = form.get("mid");
			byte[] answer = (known.contains(mid + ":" + form.get("token")) ? mid : "false")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		System.out.println("login server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
