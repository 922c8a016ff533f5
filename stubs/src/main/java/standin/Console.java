/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Starts the server: java standin.Console PLUGIN_JAR [VERSION_TOKEN] [FOLDER], then one console line at a time. */
public class Console {
	public static void main(String[] args) throws Exception {
		String token = args.length > 1 ? args[1] : "v1_12_R1";
		File folder = new File(args.length > 2 ? args[2] : "run");
		folder.mkdirs();
		StandInServer server = StandInServer.start(token, folder);
		System.out.println("Stand-in server " + server.getVersion() + " in " + folder.getAbsolutePath());
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line);
		}
	}
}
