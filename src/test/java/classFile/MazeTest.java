/*
 * Walks a party through the maze with real key actions: enter builds a warrior and priest party at
 * the maze entrance with encounters off, key waits for input to be accepted before and after each
 * key, and where reads floor, x, y and direction for the assertions. Tests cover doors and stairs,
 * a locked door, a move event outside the maze, returning to the ground, quitting and resuming,
 * and equipping a cursed sword. enter and key are static so BattleModeTest can reuse them.
 */
package classFile;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** 迷宮：扉と階段、施錠扉、地上への帰還、呪いの装備 */
public class MazeTest {
	private GameMode gm;

	@Before
	public void setUp() throws Exception {
		gm = TestGame.start();
		enter(gm);
	}

	@After
	public void tearDown() {
		gm.FRAME.dispose();
	}

	/** 町から戦士・僧侶のパーティを迷宮の入口（B1 (0,0) 北向き、上り階段の上）に置く（遭遇なし） */
	static int enter(GameMode gm) throws InterruptedException {
		int p = 0;
		// i takes 0 and 2, so FIRST_PC entries 0 and 2 join party 0.
		for(int i = 0; i < 3; i += 2) {
			int n = gm.getPcNum(gm.getPcMax());
			gm.firstPcSet2(gm.FIRST_PC[i], n);
			gm.PARTY[p].addMember(n);
		}
		for(int f = 0; f < gm.Dd.EncounterRate[0].length; f++) gm.Dd.EncounterRate[0][f] = "0";
		gm.setActiveParty(p);
		gm.EH.keyAction("Enter");//最初の画面から城下町へ
		gm.TOWN.selectAction("edgeOfTown,2,0,0");//町はずれの「迷宮」
		key(gm, "Cancel");//階段を上らない
		return p;
	}

	/** キー入力（入力待ちが解けるまで待ってから押し、処理が終わるまで待つ） */
	static void key(GameMode gm, String... keys) throws InterruptedException {
		for(String k : keys) {
			// Waiting before the key keeps it from being dropped while input is blocked; waiting
			// after lets the move finish before the next assertion.
			idle(gm);
			gm.EH.keyAction(k);
			idle(gm);
		}
	}

	static void idle(GameMode gm) throws InterruptedException {
		Thread.sleep(30);
		// Waits 30 ms, then up to 300 × 10 ms while any of keyNot, back or warp is set.
		for(int i = 0; i < 300 && (gm.EH.getFlag("keyNot") || gm.EH.getFlag("back") || gm.EH.getFlag("warp")); i++) Thread.sleep(10);
	}

	private int[] where() {
		PartyModel pt = gm.PARTY[0];
		return new int[] {pt.getValue("floor"), pt.getValue("x"), pt.getValue("y"), pt.getValue("direction")};
	}

	private void place(int floor, int x, int y, int dir) {
		gm.PARTY[0].setValue("floor", floor);
		gm.PARTY[0].setValue("x", x);
		gm.PARTY[0].setValue("y", y);
		gm.PARTY[0].setValue("direction", dir);
		gm.DUNGEON.move("none");
	}

	@Test
	public void walkThroughDoorAndUpTheStairsToTown() throws Exception {
		key(gm, "Up", "Up", "Right");
		// From (0,0) facing north, two steps up and a right turn leave the party at (0,2) facing
		// 1.
		assertArrayEquals(new int[] {1, 0, 2, 1}, where());
		key(gm, "Up");//扉は歩いては通れない
		assertArrayEquals(new int[] {1, 0, 2, 1}, where());
		key(gm, "Enter");//扉を蹴って入る
		assertArrayEquals(new int[] {1, 1, 2, 1}, where());
		key(gm, "Down", "Enter", "Left", "Up", "Up");//振り向いて戻り、入口の階段へ
		assertArrayEquals(new int[] {1, 0, 0, 2}, where());
		assertEquals("message", gm.FRAME.MP.getValueStr("mode"));//上りますか？
		key(gm, "Enter");//上る：迷宮の外なので町へ
		assertEquals("town", gm.modeGet());
		assertEquals(-1, gm.PARTY[0].getValue("dungeonNumber"));
	}

	@Test
	public void lockedDoorOpensOnlyAfterPicking() throws Exception {
		place(1, 9, 8, 3);
		key(gm, "Enter");//施錠されている
		assertArrayEquals(new int[] {1, 9, 8, 3}, where());
		// Probability "100" makes the picking attempt succeed; the 2.5 s sleep lets its messages
		// run before lockedDoor is read.
		gm.PICK_DOOR_PROB = "100";
		key(gm, "SubMenu", "Down", "Enter", "Enter");//サブメニュー：鍵を開ける、先頭のPC
		Thread.sleep(2500);
		assertTrue(gm.DUNGEON.getValueBoolean("lockedDoor", 0, 1, 0));
		key(gm, "Enter", "Cancel", "Enter");
		assertArrayEquals(new int[] {1, 8, 8, 3}, where());
		assertEquals("message", gm.FRAME.MP.getValueStr("mode"));//下りますか？
	}

	/** 迷宮にない階への移動イベントは迷宮からの脱出 */
	@Test
	public void aMoveEventToAFloorOutsideTheMazeLeavesIt() throws Exception {
		gm.Dd.Space[0][1][0][1] = "E<>exit<><>none<*>center<->0<->0<+>none<*>center<*>none<*>none<*>2,9,0,0<+>none<->none";
		// mapRead(0) reloads the map so the replaced square takes effect.
		gm.DUNGEON.mapRead(0);
		key(gm, "Up");//迷宮の外：石の中に出る
		// Floor 0 is outside the maze: the party lands at (0,0,0,0) and the leader's HP drops to
		// 0.
		assertArrayEquals(new int[] {0, 0, 0, 0}, where());
		assertEquals(0, gm.PC[gm.PARTY[0].getMember(0)].getValue("hp"));
	}

	@Test
	public void returnGroundLeavesTheDeadBehindAndSaves() throws Exception {
		int dead = gm.PARTY[0].getMember(1);
		gm.PC[dead].setValue("hp", 0);
		gm.PC[dead].setValue("state", 4);
		gm.DUNGEON.returnGround();
		assertEquals("town", gm.modeGet());
		// The dead member is left behind, leaving one member.
		assertEquals(1, gm.PARTY[0].getMemberNum());
		assertEquals(-1, gm.PARTY[0].getValue("dungeonNumber"));
	}

	/** 迷宮で中断したパーティは、町はずれの「迷宮」で選ぶと同じ場所・向き・HPで続ける */
	@Test
	public void aPartyThatQuitInTheMazeGoesOnFromTheEdgeOfTown() throws Exception {
		key(gm, "Up", "Up");
		int[] at = where();
		PcModel pc = gm.PC[gm.PARTY[0].getMember(0)];
		pc.setValue("hp", 3);
		key(gm, "SubMenu", "Down", "Down", "Down", "Down", "Enter");//サブメニュー：中断
		assertEquals("castleTown", gm.TOWN.modeGet());
		// Quitting empties the active party in town while the party's position and HP are kept.
		assertEquals(0, gm.PARTY[gm.getActiveParty()].getMemberNum());
		gm.TOWN.selectAction("castleTown,4,0,0");
		gm.TOWN.selectAction("edgeOfTown,2,0,0");
		// Party 0 must be first in the maze-party list.
		assertEquals(0, gm.TOWN.getValue("sortData", 0));
		gm.TOWN.selectAction("mazeParty,-1,0,0");//取り消し
		assertEquals("edgeOfTown", gm.TOWN.modeGet());
		gm.TOWN.selectAction("edgeOfTown,2,0,0");
		gm.TOWN.selectAction("mazeParty,0,0,0");
		assertEquals("dungeon", gm.modeGet());
		assertEquals(0, gm.getActiveParty());
		assertArrayEquals(at, where());
		assertEquals(3, pc.getValue("hp"));
	}

	@Test
	public void cursedSwordIsEquippedCursedInCamp() throws Exception {
		PcModel pc = gm.PC[gm.PARTY[0].getMember(0)];
		while(pc.getItemNum() > 0) pc.deleteItem(0);
		pc.putItem(4, 1);
		key(gm, "Cancel", "Enter", "Enter", "Enter");//キャンプ：調べる、先頭のPC、メニュー
		key(gm, "Down", "Enter", "Enter");//装備：武器に呪いの剣
		// Equip value 2 is the one PcModelTest also uses for a cursed item.
		assertEquals(2, pc.getValue("equip", 0));
	}
}
