package classFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** Starts the game for a test the way main does, on a fresh copy of the data folder. */
class TestGame {
	static GameMode start() throws IOException {
		Path dir = Files.createTempDirectory("classFile");
		copy(Paths.get("data"), dir);
		// GameMode reads classFile.dir, so this must be set before the constructor runs. File
		// names are appended directly, so the trailing slash is needed.
		System.setProperty("classFile.dir", dir.toString() + "/");
		return new GameMode();
	}

	/** Starts it again on the same folder, as a restart after a save. */
	static GameMode restart(GameMode gm) {
		// The property is left as set, so the new GameMode opens the same folder and sees what was
		// saved.
		gm.FRAME.dispose();
		return new GameMode();
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> s = Files.walk(from)) {
			for (Path p : (Iterable<Path>) s::iterator) {
				Path t = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(t);
				} else if (!p.toString().contains("save") && !p.toString().endsWith("config.ini")) {
					Files.copy(p, t);
				}
			}
		}
	}
}
