/*
 * Starts the game through TestGame and drives its first screen, the Option menu, the on-screen
 * mouse buttons and Reset, checking the game mode and MainPanel mode after each step. Menu items
 * are found by their text with a recursive search of the first menu, and buttons are pressed by
 * dispatching mouse events directly. gm always holds the current game, so tearDown disposes the
 * one returned by restart as well.
 */
package classFile;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Test;

/** 起動、最初の画面、Optionとconfig.ini、マウスのボタン、Reset */
public class GameStartTest {
	private GameMode gm;

	@After
	public void tearDown() {
		gm.FRAME.dispose();
	}

	/** 起動すると"gameMode"の選択肢が出て、決定すると城下町に入る */
	@Test
	public void startShowsTheFirstScreenAndItsChoiceReachesTheTown() throws Exception {
		gm = TestGame.start();
		assertEquals("select", gm.FRAME.MP.getValueStr("mode"));
		assertEquals("", gm.modeGet());
		gm.EH.keyAction("Enter");
		assertEquals("town", gm.modeGet());
		assertEquals("castleTown", gm.TOWN.modeGet());
	}

	/** Optionの変更と入力履歴はconfig.iniに書かれ、次の起動で読み戻される */
	@Test
	public void optionsAreKeptThroughConfigIniAcrossARestart() throws Exception {
		gm = TestGame.start();
		menuItem(gm, "Se").doClick();
		menuItem(gm, "Dungeon: Graphic").doClick();
		menuItem(gm, "Mouse").doClick();
		menuItem(gm, "Render: Speed").doClick();
		gm.FRAME.setTextMemory("memory 1");
		gm.FRAME.setTextMemory("memory 2");
		gm.FRAME.configSaved();
		assertFalse(gm.Se);
		assertTrue(gm.FRAME.ButtonUp.isVisible());

		// The restarted game replaces gm; every option and both memory lines must come back from
		// config.ini.
		gm = TestGame.restart(gm);
		assertFalse(gm.Se);
		assertTrue(gm.MouseOperation);
		assertFalse(gm.Render);
		assertEquals(1, gm.getValue("dungeonImg"));
		assertFalse(menuItem(gm, "Se").isSelected());
		assertTrue(menuItem(gm, "Dungeon: Graphic").isSelected());
		assertTrue(gm.FRAME.ButtonUp.isVisible());
		String[] config = new String[1];
		GameMode g = gm;
		javax.swing.SwingUtilities.invokeAndWait(() -> config[0] = g.textFileRead(g.ConfigDir + "config.ini"));//窓の大きさの変化で書き直している最中を避ける
		// The newest memory line must be written first: "memory 2" before "memory 1".
		assertTrue(config[0], config[0].matches("(?s).*TextMemory = \\R+memory 2\\Rmemory 1\\s*"));
	}

	/** マウスのボタンを押すと、そのキーと同じように選択のカーソルが動く */
	@Test
	public void aMouseButtonMovesTheCursorAsItsKeyDoes() throws Exception {
		gm = TestGame.start();
		menuItem(gm, "Mouse").doClick();
		MainPanel mp = gm.FRAME.MP;
		mp.selectSet("gameMode", new String[] {"a", "b", "c"}, 0, 0, 5, 0, "center");
		mp.set("select", "gameMode");
		// The key goes through keyPressed2 and the cursor is read after a 200 ms wait; the buttons
		// must then move it the same way, 1 to 2 down and back to 1 up.
		gm.EH.keyPressed2(KeyEvent.VK_DOWN);
		Thread.sleep(200);
		assertEquals(1, mp.getValue("select"));
		press(gm.FRAME.ButtonDown);
		assertEquals(2, mp.getValue("select"));
		press(gm.FRAME.ButtonUp);
		assertEquals(1, mp.getValue("select"));
	}

	/** Reset(キーでも赤いボタンでも)で最初の画面に戻る */
	@Test
	public void resetBringsTheFirstScreenBack() throws Exception {
		gm = TestGame.start();
		gm.EH.keyAction("Enter");
		assertEquals("town", gm.modeGet());
		gm.EH.keyAction("Reset");
		// One second lets the reset finish before the mode is read.
		Thread.sleep(1000);
		assertEquals("", gm.modeGet());
		assertEquals("select", gm.FRAME.MP.getValueStr("mode"));

		// Turning Mouse on shows the buttons, including ButtonReset.
		menuItem(gm, "Mouse").doClick();
		gm.EH.keyAction("Enter");
		press(gm.FRAME.ButtonReset);
		Thread.sleep(1000);
		assertEquals("", gm.modeGet());
		assertEquals("select", gm.FRAME.MP.getValueStr("mode"));
	}

	private static void press(Component c) throws InterruptedException {
		long now = System.currentTimeMillis();
		// Press and release share one timestamp at (5,5) with click count 1, followed by a 200 ms
		// wait for the game to react.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, 0, 5, 5, 1, false));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, 5, 5, 1, false));
		Thread.sleep(200);
	}

	/** Optionメニューの項目(文字で探す) */
	private static JMenuItem menuItem(GameMode gm, String text) {
		return find(gm.FRAME.getJMenuBar().getMenu(0), text);
	}

	private static JMenuItem find(JMenu menu, String text) {
		for (Component c : menu.getMenuComponents()) {
			// Searches submenus depth first and returns the first item whose text matches exactly.
			if (c instanceof JMenu && find((JMenu)c, text) != null) {
				return find((JMenu)c, text);
			} else if (c instanceof JMenuItem && ((JMenuItem)c).getText().equals(text)) {
				return (JMenuItem)c;
			}
		}
		// null when nothing matches; menuItem's caller would then fail on doClick.
		return null;
	}
}
