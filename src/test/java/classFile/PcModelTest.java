/*
 * Tests PcModel on one game shared by the class: before each test a TESTER character with every
 * ability at 10 is created in the next free slot, in the first class that learns a spell. Tests
 * check save-data mirroring, item slots, equipment and curses, level and drain, states, and party
 * or floor-bound effects. Item numbers are looked up by type and curse condition, so tests follow
 * the shipped item data. Party tests borrow the first empty party and remove the member again so
 * the next test finds it empty.
 */
package classFile;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PcModelTest {
	private static GameMode Gm;
	private int Num;
	private PcModel Pc;

	@BeforeClass
	public static void start() throws Exception {
		Gm = TestGame.start();
	}

	@AfterClass
	public static void end() {
		Gm.FRAME.dispose();
	}

	// 空いているスロットに新しいキャラクターを作る
	@Before
	public void create() {
		// Each test takes a new slot, so characters from earlier tests stay in the shared game.
		Num = Gm.getPcNum(Gm.getPcMax());
		Pc = Gm.PC[Num];
		int[] abi = new int[Gm.ABILITY.length];
		Arrays.fill(abi, 10);
		Pc.create("TESTER", 0, 0, 0, classWithSpells(), abi);
	}

	private int classWithSpells() {
		for (int c = 0; c < Gm.PC_CLASS.length; c++) {
			for (int k = 0; k < Gm.SPELL_KIND; k++) {
				// Picks the first class with any level-0 spell count above zero, falling back to
				// class 0.
				if (Gm.CLASS_LEARNED_SPELL[c][k][0] > 0) return c;
			}
		}
		return 0;
	}

	// 種類typeの最初のアイテム(cursed: 呪いの条件があるもの)
	private int itemOf(int type, boolean cursed) {
		for (ItemModel it : Gm.ITEM) {
			// CURSE_REQ_ALI "-" marks an item without a curse condition; null entries are skipped.
			if (it != null && it.TYPE == type && it.CURSE_REQ_ALI.equals("-") != cursed) return it.ITEM_NUM;
		}
		fail("no item of type " + type);
		return -1;
	}

	@Test
	public void createdCharacterIsMirroredIntoSaveData() {
		Pc.setValue("hp", 3);
		Pc.putItem(itemOf(1, false), 1);
		// A second PcModel on the same slot must read back the values set through Pc.
		PcModel loaded = new PcModel(Gm, Num);
		assertEquals("TESTER", loaded.getName());
		assertEquals(1, loaded.getValue("level"));
		assertEquals(3, loaded.getValue("hp"));
		assertEquals(Pc.getValue("hpMax"), loaded.getValue("hpMax"));
		assertEquals(itemOf(1, false), loaded.getValue("item", 0));
		assertTrue(loaded.spellMaster(-1, -1, -1));
		assertEquals(Pc.getValueLong("gold"), loaded.getValueLong("gold"));
	}

	@Test
	public void putAndDeleteItems() {
		int armour = itemOf(1, false);
		int weapon = itemOf(0, false);
		int max = Pc.getValue("itemMaxNum");
		// Fills every slot with armour except slot 1, the weapon; a full list and item -1 are both
		// refused.
		for (int i = 0; i < max; i++) assertTrue(Pc.putItem(i == 1 ? weapon : armour, 0));
		assertFalse(Pc.putItem(armour, 0));
		assertFalse(Pc.putItem(-1, 0));
		assertEquals(0, Pc.getItemSpaceNum());

		// Deleting slot 0 shifts the rest up: the weapon moves to 0 and the last save-data slot
		// becomes -1, the one free index putItemReturnNum reports.
		Pc.deleteItem(0);
		assertEquals(weapon, Pc.getValue("item", 0));
		assertEquals(max - 1, Pc.getItemNum());
		assertEquals(-1, Gm.Sd.Item[Num][max - 1]);
		assertEquals(max - 1, Pc.putItemReturnNum(-1, 0));

		// equipped items are kept by kind 0 and deleted by kind 1
		Pc.setValue("equip", 0, 1);
		// With the weapon equipped, kind 0 neither finds nor deletes it, while kind 1 deletes it
		// from index 0 and armour shifts into that slot.
		assertEquals(-1, Pc.haveItem(weapon, 0));
		assertFalse(Pc.deleteItem2(weapon, 0));
		assertEquals(0, Pc.deleteItem2(weapon, 1, -1));
		assertEquals(armour, Pc.getValue("item", 0));
		assertEquals(max - 2, Pc.haveItemNum(armour, 2));
	}

	@Test
	public void equipAndCurse() {
		int weapon = itemOf(0, false);
		int armour = itemOf(1, false);
		int cursed = itemOf(0, true);
		Pc.putItem(weapon, 1);
		Pc.putItem(armour, 1);
		Pc.putItem(cursed, 0);
		assertEquals("1,2,0", Pc.getValueStr("dmg"));
		int ac = Pc.getValue("ac");

		Pc.setValue("equip", 0, 1);
		Pc.setValue("equip", 1, 1);
		Pc.check();
		assertEquals(Gm.ITEM[weapon].DMG, Pc.getValueStr("dmg"));
		assertEquals(ac - Gm.ITEM[armour].AC, Pc.getValue("ac"));
		assertEquals(0, Pc.kindEquipedItem(0));
		assertEquals(armour, Pc.kindEquipedCheck(1));
		assertFalse(Pc.kindCursedCheck(0));
		assertEquals(2, Pc.tradePossibleItem());

		// a cursed weapon takes the place of the weapon and cannot be traded
		Pc.setValue("equip", 0, 0);
		Pc.setValue("equip", 2, 2);
		assertTrue(Pc.kindCursedCheck(0));
		assertEquals(2, Pc.weaponCursedCheck());
		assertEquals(2, Pc.cursedCheck());
		assertEquals(0, Pc.tradePossibleItem());
		// The list holds the index of the cursed item, 2, only when true is passed.
		assertEquals("2", Pc.itemDecidedList(true));
		assertEquals("", Pc.itemDecidedList(false));

		Pc.removeEquip();
		assertEquals(-1, Pc.cursedCheck());
		assertEquals(-1, Pc.kindEquipedItem(1));
	}

	@Test
	public void levelUpLearnsSpellsAndDrainLowersThem() {
		int hp = Pc.getValue("hpMax0");
		long next = Pc.getValueLong("nextExp");
		assertTrue(next > 0);
		// The first status character turns from a space to '@' once exp reaches nextExp.
		assertEquals(' ', Pc.statusListStr().charAt(0));
		Pc.setValueLong("exp", next);
		assertEquals('@', Pc.statusListStr().charAt(0));

		Pc.levelUp(5);
		assertEquals(5, Pc.getValue("level"));
		assertTrue(Pc.getValue("hpMax0") > hp);
		assertTrue(Pc.getValueLong("nextExp") > next);
		int kind = -1;
		for (int k = 0; k < Gm.SPELL_KIND && kind < 0; k++) {
			if (Gm.CLASS_LEARNED_SPELL[Pc.getValue("pcClass")][k][0] > 0) kind = k;
		}
		assertTrue(Pc.getLearnedSpell(kind, 0, 1).length > 0);
		assertTrue(Pc.getValue("mpMax", kind, 0) >= Pc.getLearnedSpell(kind, 0, 0).length);
		int mpMax = Pc.getValue("mpMax", kind, 0);

		// With level set back to 1, drainCheck(5) lowers spell points and experience, and the '@'
		// mark disappears.
		Pc.setValue("level", 1);
		Pc.drainCheck(5);
		assertTrue(Pc.getValue("mpMax", kind, 0) < mpMax);
		assertTrue(Pc.getValueLong("exp") < next);
		assertEquals(' ', Pc.statusListStr().charAt(0));
	}

	@Test
	public void stateAndPossibleToAction() {
		assertTrue(Pc.possibleToAction());
		assertEquals("OK", Pc.getState());

		// State 1 still allows action, state 2 (PARALYZED) and sleep do not.
		Pc.setValue("state", 1);
		assertTrue(Pc.possibleToAction());
		Pc.setValue("state", 2);
		assertFalse(Pc.possibleToAction());
		assertEquals("PARALYZED", Pc.getState());
		Pc.setValue("state", 0);
		Pc.setValue("asleep", 3);
		assertFalse(Pc.possibleToAction());
		Pc.setValue("asleep", 0);

		// poison takes hp each step and death ends it
		Pc.setValue("poison", 2);
		// Poison 2 shows as -2 hpPlus; a huge loss kills, clears poison, and healing then leaves a
		// dead character at 0.
		assertEquals(-2, Pc.getValue("hpPlus"));
		Pc.hpPlus(-99999);
		assertEquals(4, Pc.getValue("state"));
		assertEquals(0, Pc.getValue("poison"));
		assertFalse(Pc.possibleToAction());
		Pc.hpPlus(10);
		assertEquals(0, Pc.getValue("hp"));
	}

	@Test
	public void partyEffectsAddToTheMember() {
		int pt = 0;
		while (Gm.PARTY[pt].getMemberNum() > 0) pt++;
		Gm.PARTY[pt].addMember(Num);
		int ac = Pc.getValue("ac");
		Gm.PARTY[pt].setValue("acPlus", -2);
		Gm.PARTY[pt].setValue("resistPlus", 2, 1);
		// check() must run after the party values change for ac and resist to pick them up.
		Pc.check();
		assertEquals(ac - 2, Pc.getValue("ac"));
		assertTrue(Pc.getValueBoolean("resist", 2));
		Gm.PARTY[pt].deleteMember(Num);
		Pc.check();
		assertEquals(ac, Pc.getValue("ac"));
		assertFalse(Pc.getValueBoolean("resist", 2));
	}

	// 階にかぎる(±1001)本人の耐性と攻撃の付加は階を離れると消える
	@Test
	public void floorBoundEffectsOfTheMemberEndWhenTheFloorIsLeft() {
		int pt = 0;
		while (Gm.PARTY[pt].getMemberNum() > 0) pt++;
		Gm.PARTY[pt].addMember(Num);
		Pc.setValue("resistPlus", 2, 1);
		Pc.setValue("resistRate", 2, 1001);
		Pc.setValueBoolean("attackAddPlus", 0, true);
		Pc.setValue("attackAddRate", 0, -1001);
		Pc.check();
		assertTrue(Pc.getValueBoolean("resist", 2));
		Gm.PARTY[pt].spellEffectEndCheck(1);
		assertFalse(Pc.getValueBoolean("resist", 2));
		assertFalse(Pc.getValueBoolean("attackAddPlus", 0));
		Gm.PARTY[pt].deleteMember(Num);
	}
}
