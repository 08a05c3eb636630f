/*
 * Checks that TestGame.start loads the shipped settings, messages, spells, items, monsters,
 * dungeon map and first characters with the exact values those data files hold. One game is
 * started for the whole class and shared by every test, so the character firstPc adds stays in it
 * for tests that run later.
 */
package classFile;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Loading each shipped data file (data/*.txt) at start. */
public class DataTest {
	private static GameMode gm;

	@BeforeClass
	public static void start() throws Exception {
		gm = TestGame.start();
	}

	@Test
	public void settingsAndMessages() {
		assertTrue(gm.DEBUG);
		assertEquals(14, gm.KEY_CONFIG.length);
		assertEquals(6, gm.ABILITY.length);
		assertEquals(6, gm.ABILITY_DISPLAY.size());
		assertEquals(1, gm.CLASS_LEARNED_SPELL[1][0][0]);
		assertEquals(2, gm.CLASS_LEARNED_SPELL[2][1][3]);
		assertTrue(gm.NO_BEGIN.matcher("。").matches());
		assertEquals("B[floorNum]F", gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR"));
		assertNotNull(gm.DEFAULT_MESAGE.get("SEPLL_EF_ATTACK_COUNT"));
		assertEquals("Fire", gm.getResistStr("a"));
		assertEquals("Humanoid", gm.getMonsterKind("1"));
	}

	@Test
	public void spells() {
		assertEquals("FLAME", gm.SPELL[0][0][0]);
		assertTrue(gm.SPELL_EFFECT[0][1][0].startsWith("200,6,"));
		assertEquals(1, gm.SPELL_CONSUMPTION_MP[1][0][0]);
		// The last slot of the last level in kind index SPELL_KIND must hold an empty name.
		assertEquals("", gm.SPELL[gm.SPELL_KIND][gm.SPELL_LVMAX - 1][5]);
	}

	@Test
	public void itemsAndMonsters() {
		assertEquals(10, gm.ITEM.length);
		assertEquals("LONG SWORD", gm.ITEM[0].NAME);
		assertTrue(gm.ITEM[3].USE.startsWith("0</>1,1,"));
		assertEquals(6, gm.ITEM[5].BROKEN_ITEM);
		assertEquals(3, gm.MONSTER_DATA.length);
		assertEquals(1, gm.MONSTER_DATA[1].SPELL[0]);
		assertTrue(gm.MONSTER_DATA[2].CALL);
	}

	@Test
	public void dungeon() {
		assertEquals(1, gm.DUNGEON_MAX);
		assertEquals("Cellar", gm.Dd.DungeonName[0]);
		assertEquals("2,1,0,0", gm.Dd.Space[0][1][0][0]);
		assertEquals("3,1,0,-", gm.Dd.SouthWall[0][1][7][7]);
		assertEquals("6,1,0", gm.Dd.WestWall[0][1][9][8]);
		assertEquals("1,-1", gm.Dd.WestWall[0][1][0][4]);
		assertEquals(0, gm.Dd.MonsterRoom[0][0][2][2]);
		assertTrue(gm.Dd.RoomGuardian[0][0][0].startsWith("!flag[1]<>1<>"));
		// floorMinMax is read only after mapRead(0) has loaded dungeon 0's map.
		gm.DUNGEON.mapRead(0);
		assertEquals(2, gm.DUNGEON.getValue("floorMinMax", 2));
	}

	@Test
	public void firstPc() {
		int max = gm.getPcMax();
		// getPcNum(max) gives the slot for a new character; filling it with FIRST_PC[2] must raise
		// getPcMax by one.
		int n = gm.getPcNum(max);
		gm.firstPcSet2(gm.FIRST_PC[2], n);
		assertEquals(max + 1, gm.getPcMax());
		assertEquals("Oswin", gm.PC[n].getName());
		assertEquals(2, gm.PC[n].getValue("pcClass"));
	}
}
