/*
 * Runs the stub server's main with chat lines fed through standard input, then checks what it logs
 * and prints. It checks the enable and disable messages, the swap of codes for symbols in chat,
 * and that !info replies only to the sender. Every test goes through serve, which swaps System.in
 * and System.out and restores them afterwards.
 */
package me.adog_1314.unicodechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	// runs the server as its start command does, with these chat lines, and returns what it prints
	private static String serve(String lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed));
		try {
			// With no arguments, the player is named Steve, as every expected line assumes.
			Server.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Decoded as UTF-8 because Server.main wraps System.out in a UTF-8 stream, so the symbols
		// come back intact.
		return printed.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void logsEnableAndDisable() throws Exception {
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// By default, handlers on the root logger receive records from every child logger.
		Logger root = Logger.getLogger("");
		root.addHandler(handler);
		try {
			serve("");
		} finally {
			root.removeHandler(handler);
		}
		assertEquals(List.of("Unicode Chat has been enabled", "Unicode Chat has been disabled"), logged);
	}

	@Test
	public void swapsEachCodeInChat() throws Exception {
		assertEquals("<Steve> hello\n<Steve> I ❤ you ❤ ☺ ☹ █ ① ② ③ ④ ⑤ ⑥ ⑦ ⑧ ⑨ ✔ ✖ ✸\n",
				serve("hello\nI <3 you <3 :> :< !block !1 !2 !3 !4 !5 !6 !7 !8 !9 !good !bad !star\n"));
	}

	@Test
	public void infoGoesToSenderOnly() throws Exception {
		String printed = serve("!info\n");
		assertTrue(printed.contains("[to Steve] §a§l<3 = ❤\n[to Steve] §a§l:> = ☺\n"));
		// The absence of a "<Steve>" line shows that the !info chat event was cancelled rather
		// than broadcast.
		assertFalse(printed.contains("<Steve>"));
	}
}
