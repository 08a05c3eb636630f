/*
 * Exercises GameMode's expression engine, flag writing, condition checks and some helpers on one
 * game started once for the whole class. Formulas go in as strings through strCalculation,
 * pcCalculation and monsterCalculation, and comparisons and logic come back as 1.0 or 0.0. Because
 * gm is static and set only in @BeforeClass, flags, parties and characters changed by one test
 * stay for the next, and JUnit fixes no order between the methods.
 */
package classFile;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** The formula engine, conditions and flags of GameMode. */
public class RulesTest {
	private static GameMode gm;

	@BeforeClass
	public static void start() throws Exception {
		gm = TestGame.start();
	}

	/** The debug console (key p) evaluates through the engine and sets flags with flagControl. */
	@Test
	public void debugConsole() {
		// The console text is a command name then its argument; flag[9] takes the value of 2>1,
		// which is true, so flag 9 ends up set.
		gm.FRAME.TXT.setText("flagControl flag[9]=2>1");
		gm.setValueBoolean("debugCommand", true);
		gm.FRAME.MP.actionPerformed(null);
		assertTrue(gm.getValueBoolean("gameFlag", 9));
	}

	@Test
	public void diceBounds() {
		// min starts above and max below any roll of three six-sided dice, so over 3000 rolls both
		// extremes, 3 and 18, are expected to turn up.
		int min = 99, max = 0;
		for (int i = 0; i < 3000; i++) {
			int d = gm.dice(3, 6);
			min = Math.min(min, d);
			max = Math.max(max, d);
		}
		assertEquals(3, min);
		assertEquals(18, max);
		// Dice with zero sides give 0.
		assertEquals(0, gm.dice(2, 0));
		double r = gm.strCalculation("2D6+1");
		assertTrue(r >= 3 && r <= 13);
		// With true the result is held at exactly 7.0, two times the 3.5 average of one die, so no
		// rolled value is expected here.
		assertEquals(7.0, gm.strCalculation("2D6", true), 0);
	}

	@Test
	public void arithmeticAndComparisons() {
		// Usual precedence: (1+2)*3 is 9 and 4/2 is 2, so 9-2 gives 7.
		assertEquals(7.0, gm.strCalculation("(1 + 2) * 3 - 4 / 2"), 0);
		assertEquals(3.0, gm.strCalculation("7%4"), 0);
		assertEquals(1.0, gm.strCalculation("1<2 && 2>=2 && 3!=4"), 0);
		assertEquals(0.0, gm.strCalculation("!(1==1) || 2<1"), 0);
		// true counts as 1 and an unknown term as 0, so -3 + 1 + 0 gives -2.
		assertEquals(-2.0, gm.strCalculation("-3+true+unknown.value[2]"), 0);
		// Dividing by zero gives 0, not infinity or an exception.
		assertEquals(0.0, gm.strCalculation("5/0"), 0);
	}

	@Test
	public void conditionsAndFlags() {
		// Several assignments joined by <> are applied in one call, reaching game, gameS, item,
		// monster and wall flags; wallFlag takes three indices.
		gm.controlFlag("flag[7]=1<>flagS[1]=1<>itemFlag[2]=1<>monsterFlag[1]=true<>wallFlag[0][1][3]=1");
		assertTrue(gm.getValueBoolean("gameFlag", 7) && gm.getValueBoolean("gameFlagS", 1));
		assertTrue(gm.getValueBoolean("itemFlag", 2) && gm.getValueBoolean("monsterFlag", 1));
		assertTrue(gm.Sd.WallFlag[0][1][3]);
		assertTrue(gm.conditionCheck("flag[7] && !flag[8] && itemFlag[2]", -1));
		// An empty condition counts as met.
		assertTrue(gm.conditionCheck("", -1));
		assertFalse(gm.conditionCheck("false", -1));
		// The right side is read before the write: flag[7] is 1, 1==0 is false, so flag 7 is
		// cleared.
		gm.controlFlag("flag[7]=flag[7]==0");
		assertFalse(gm.getValueBoolean("gameFlag", 7));
		assertEquals(10000, gm.getLength("gameFlag"));
	}

	@Test
	public void prefixes() {
		int a = gm.getPcNum(gm.getPcMax());
		gm.firstPcSet2(gm.FIRST_PC[0], a);
		int b = gm.getPcNum(gm.getPcMax());
		gm.firstPcSet2(gm.FIRST_PC[1], b);
		PcModel pa = gm.PC[a], pb = gm.PC[b];
		// pc refers to the first index argument and pc2 to the second; lv and abi[0] read level
		// and ability 0.
		assertEquals(pa.getValue("level") * 10 + pa.getValue("ability", 0), gm.pcCalculation("pc.lv*10+pc.abi[0]", a));
		assertEquals(pb.getValue("ability", 1) - pa.getValue("hp"), gm.pcCalculation("pc2.abi[1]-pc.hp", a, b));
		assertEquals(pa.getValueLong("gold"), (long) gm.pcCalculationD("pc.gold", a, -1));
		MonsterModel m = gm.MONSTER[0];
		// After a PC index, the next argument is the monster index, so monster here means
		// MONSTER[0].
		assertEquals(pa.getValue("ac") + m.getValue("ac"), gm.pcCalculation("pc.ac+monster.ac", a, 0));
		assertEquals(m.getValue("hp") + gm.MONSTER[1].getValue("level"), gm.monsterCalculation("monster.hp+monster2.lv", 0, 1));
		// Index 50 reads SUMMON[0], so summoned monsters are numbered from 50.
		assertEquals(gm.SUMMON[0].getValue("level"), gm.monsterCalculation("monster.lv", 50));
		gm.PARTY[0].addMember(a);
		gm.PARTY[0].addMember(b);
		assertEquals(2, gm.pcCalculation("pt.memberNum", a));
		assertTrue(gm.conditionCheck("pt.memberNum==2", 0));
		//文章を数える項の後ろの[ ]は別の項のまま
		assertEquals(gm.pcCalculation("pt.abi[0]", a), gm.pcCalculation("pt.classCommentNum[zzz]+pt.abi[0]", a));
		// The comment-count term that matches nothing adds nothing, so both sums come out equal.
		assertEquals(gm.pcCalculation("pt.abi[0]+pt.haveItemNum[3][2]", a), gm.pcCalculation("pt.itemCommentNum[zzz][0]+pt.abi[0]+pt.haveItemNum[3][2]", a));
	}

	@Test
	public void helpers() {
		// A dash range expands in place: 3-5 becomes 3,4,5.
		assertEquals("1,3,4,5", gm.getCmNum("1,3-5"));
		assertEquals(0, gm.itemNumCheck(9999));
		assertEquals(gm.SPELL_EFFECT[1][0][0] + "<>2,1,4,0", gm.spellEffectReplace("spell[1][0][0]<>2,1,4,0", 1));
		gm.addGarbageItem("3,0");
		gm.addGarbageItem("5,1");
		// Removing entry 0 shifts the later entry down to index 0.
		gm.removeGarbageItem(0);
		assertEquals(1, gm.getSizeGarbageItem());
		assertEquals("5,1", gm.getGarbageItem(0));
		// Of the first three answers for these ability values, only class 0 is allowed.
		boolean[] ok = gm.enableChangeClass(new int[]{11, 5, 11, 5, 5, 5, 0, 0, 0, 0}, 0, 1, 0);
		assertTrue(ok[0] && !ok[1] && !ok[2]);
	}
}
