/*
 * Checks that a gamepad button reaches the game as its KEY_CONFIG key: the file named by
 * gamepad.file is written with a button state and the test polls until the first screen's choice
 * leads to the town.
 */
package classFile;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

/** ゲームパッド(stubs/の代役、pom.xmlのgamepad実行でJInputに渡す) */
public class GamepadTest {

	/** パッドのボタン0はKEY_CONFIGのgamepad_0、決定として最初の画面の選択を進める */
	@Test
	public void aPadButtonReachesTheGameAsItsKeyConfigKey() throws Exception {
		Path pad = Paths.get(System.getProperty("gamepad.file"));
		Files.createDirectories(pad.getParent());
		Files.write(pad, new byte[0]);
		GameMode gm = TestGame.start();
		try {
			assertTrue(gm.JOYSTICK.foundGamepad());
			assertEquals("", gm.modeGet());
			// Polls up to 100 times at 10 ms, about one second, for the town; the empty write
			// afterwards releases the button.
			Files.write(pad, "0 = 1.0\n".getBytes());
			for (int i = 0; i < 100 && !gm.modeGet().equals("town"); i++) {
				Thread.sleep(10);
			}
			Files.write(pad, new byte[0]);
			assertEquals("town", gm.modeGet());
		} finally {
			Files.delete(pad);
			gm.FRAME.dispose();
		}
	}
}
