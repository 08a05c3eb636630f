/*
 * Exercises BattleMode on a freshly started game per test. setUp builds a three-member party 0,
 * turns encounters off, puts a box trap on every floor of the first dungeon, walks into the maze
 * and sets allStop so battle scripts advance only when a test calls play(). Each test starts a
 * fight with encounter, gives one command per member through choose or castFlame, presses keys
 * with key, and reads BattleMode values, monster and character models and the MainPanel mode.
 */
package classFile;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** 戦闘：遭遇、1ターンの戦いと呪文、勝利と宝箱、逃走、全滅 */
public class BattleModeTest {
	private GameMode gm;
	private BattleMode bt;

	@Before
	public void setUp() throws Exception {
		gm = TestGame.start();
		//町から戦士・魔術師・僧侶のパーティを迷宮の入口に置く（遭遇なし、宝箱の罠あり）
		for(int i = 0; i < 3; i++) {
			// Each pass claims the next free character slot, fills it from FIRST_PC[i] and adds it
			// to party 0, so pc(0), pc(1) and pc(2) follow FIRST_PC order.
			int n = gm.getPcNum(gm.getPcMax());
			gm.firstPcSet2(gm.FIRST_PC[i], n);
			gm.PARTY[0].addMember(n);
		}
		// Encounter rate "0" on every floor means walking in starts no battle; the victory test
		// expects this trap to cost the party 3 HP in total.
		for(int f = 0; f < gm.Dd.EncounterRate[0].length; f++) {
			gm.Dd.EncounterRate[0][f] = "0";
			gm.Dd.BoxTrap[0][f] = "1<>NEEDLE<*>3";
		}
		gm.setActiveParty(0);
		gm.EH.keyAction("Enter");//最初の画面から城下町へ
		gm.TOWN.selectAction("edgeOfTown,2,0,0");//町はずれの「迷宮」
		MazeTest.key(gm, "Cancel");//階段を上らない
		gm.EH.setFlag("allStop", true);//台本はテストが一歩ずつ進める
		bt = gm.BATTLE;
	}

	@After
	public void tearDown() {
		gm.FRAME.dispose();
	}

	/** スライムの群れと遭遇（友好・不意打ちなし） */
	private void meetSlimes(String boxRate) {
		bt.encounter("0", "", boxRate, true, true, "", "", "");
		// Clears spellCancel on all nine slots of group 0 so the flame spell used in the tests
		// takes effect.
		for(int s = 0; s < 9; s++) gm.MONSTER[s].setValue("spellCancel", 0);
	}

	/** MainPanelの選択肢で選んだのと同じ */
	private void choose(String str) {
		gm.FRAME.MP.clear("monsterSelect");
		bt.selectAction(str);
	}

	/** キー待ちを進める */
	private void key() {
		gm.FRAME.MP.keyPress("Enter");
	}

	/** 台本を最後まで表示する（選択かキー待ちになるまで） */
	private void play() {
		// At most 300 steps, stopping once MainPanel has a mode again (a choice or a key wait) or
		// the battle has ended.
		for(int i = 0; i < 300 && gm.FRAME.MP.getValueStr("mode").equals("") && bt.getValueBoolean("battleMode"); i++) {
			bt.selectAction("step,0,0,0");
		}
	}

	private PcModel pc(int i) {
		return gm.PC[gm.PARTY[0].getMember(i)];
	}

	private int groupHp(int g) {
		int hp = 0;
		for(int s = 0; s < 9; s++) {
			int m = bt.getValue("monster", g, s);
			// Slot value -1 means empty; negative HP counts as 0, so a monster at -4 adds nothing
			// rather than lowering the sum.
			if(m > -1) hp += Math.max(0, gm.MONSTER[m].getValue("hp"));
		}
		return hp;
	}

	/** 魔術師が炎の呪文(種別0・レベル0・0番)を唱える：MainPanelの呪文選択と同じ手順 */
	private void castFlame(int target) {
		// nextPc moves command input to member 1, whose action triple becomes 6, spell 0 and the
		// target; 10 stands for group 1 and 11 for group 2, as the tests below use them.
		bt.nextPc();
		pc(1).setValue("action", 0, 6);
		pc(1).setValue("action", 1, 0);
		pc(1).setValue("action", 2, target);
		bt.battle("command", 0);
	}

	@Test
	public void encounterFillsTheGroups() {
		// An empty first argument lets encounter choose the monster; with three monster data
		// entries it must be 0 to 2.
		bt.encounter("", "", "50", true, true, "", "", "");
		assertTrue(bt.getValueBoolean("battleMode"));
		int mon = bt.getValue("setMonster", 0);
		assertTrue(mon >= 0 && mon <= 2);
		int num = bt.getValue("monsterNum", 0);
		assertTrue(num >= gm.DUNGEON.getValue("encounterNum", gm.PARTY[0].getValue("floor"), 0) && num <= 9);
		for(int s = 0; s < num; s++) {
			assertEquals(s, bt.getValue("monster", 0, s));
			assertTrue(gm.MONSTER[s].getValue("hp") > 0);
			assertEquals(0, gm.MONSTER[s].getGroupNum());
		}
		assertEquals(-1, bt.getValue("monster", 0, num));
		assertTrue(bt.getValueStr("monsterListStr").startsWith("1) " + num + " "));
		assertEquals("select", gm.FRAME.MP.getValueStr("mode"));
	}

	@Test
	public void aRoundOfFightAndSpellLowersMonsterHp() {
		meetSlimes("0");
		// HP 50 and five turns of sleep keep every monster alive and idle, so any HP loss comes
		// from the spell.
		for(int s = 0; s < bt.getValue("monsterNum", 0); s++) {//倒れず動かない相手
			gm.MONSTER[s].setValue("hpMax", 50);
			gm.MONSTER[s].setValue("hp", 50);
			gm.MONSTER[s].setValue("asleep", 5);
		}
		int before = groupHp(0);
		int mp = pc(1).getValue("mp", 0, 0);
		choose("command,0,0,0");//戦う
		choose("fight,0,0,0");//グループ1
		castFlame(10);
		choose("command,1,0,0");//防御 → ターンの処理
		// The defend command, index 1, is stored as action 4.
		assertEquals(4, pc(2).getValue("action", 0));
		assertTrue(groupHp(0) < before);
		assertEquals(mp - gm.SPELL_CONSUMPTION_MP[0][0][0], pc(1).getValue("mp", 0, 0));
		play();//次のターンのコマンド
		assertEquals("select", gm.FRAME.MP.getValueStr("mode"));
	}

	/** 不意を突いた後のキーで最初のPCのコマンド選択になる（戦うを選んだことにはならない） */
	@Test
	public void afterAnAmbushTheFirstCharacterChoosesACommand() {
		gm.PARTY[0].setValue("preemptive", 100);
		// Encounter is retried up to 100 times until the ambush flag is set, with preemptive
		// raised to 100 beforehand.
		for(int i = 0; i < 100 && !bt.getValueBoolean("ambush"); i++) bt.encounter("0", "", "0", true, false, "", "", "");
		assertTrue(bt.getValueBoolean("ambush"));
		key();
		assertEquals("select", gm.FRAME.MP.getValueStr("mode"));
		assertEquals(0, bt.getValue("pcNum"));
	}

	@Test
	public void silencedCasterAndTargetGroupGone() {
		meetSlimes("0");
		int before = groupHp(0);
		int mp = pc(1).getValue("mp", 0, 0);
		pc(1).setValue("silence", 3);//沈黙：呪文は効かずMPも減らない
		choose("command,1,0,0");
		castFlame(10);
		choose("command,1,0,0");
		assertEquals(before, groupHp(0));
		assertEquals(mp, pc(1).getValue("mp", 0, 0));
		play();
		pc(1).setValue("silence", 0);
		choose("command,1,0,0");
		castFlame(11);//いないグループ2を狙うと生きているグループ1に向かう
		choose("command,1,0,0");
		assertTrue(groupHp(0) < before);
	}

	/** 狙いのない召喚した味方は生きている先頭のグループを攻撃する */
	@Test
	public void aSummonedAllyWithoutATargetAttacksTheFirstGroup() {
		meetSlimes("0");
		for(int s = 0; s < 9; s++) gm.MONSTER[s].setValue("asleep", 5);
		gm.SPELL_EF.spellEffect(2, 1, 0, 0, pc(2).PC_NUM, 0, -1, "211,0,1,1");//GIANT RATを1匹召喚
		// The rat is found through summon slot 0,0; with hate -1 it must still end the round with
		// action 1 set to 10, the code for group 1.
		MonsterModel rat = gm.SUMMON[bt.getValue("summon", 0, 0)];
		rat.setValue("hate", -1);
		choose("command,1,0,0");
		choose("command,1,0,0");
		choose("command,1,0,0");//全員防御 → ターンの処理
		assertEquals(10, rat.getValue("action", 1));
	}

	@Test
	public void aWipedOutGroupIsRemovedAndTheGroupsBehindMoveUp() {
		gm.MONSTER_DATA[0].FOLLOWER = "1";//スライムのお供
		for(int i = 0; i < 100 && bt.getValue("setMonster", 1) < 0; i++) meetSlimes("0");
		int mon = bt.getValue("setMonster", 1);
		int num = bt.getValue("monsterNum", 1);
		int first = bt.getValue("monster", 1, 0);
		// Monsters 0 to 8 (group 0) get HP 0 and 9 to 35 five turns of sleep, covering four groups
		// of nine.
		for(int i = 0; i < 36; i++) {//先頭のグループは倒れ、後ろは動かない
			gm.MONSTER[i].setValue(i < 9 ? "hp" : "asleep", i < 9 ? 0 : 5);
		}
		// Zeroing group 0's count marks it wiped; afterwards group 1's monster, count and first
		// slot must sit in group 0.
		bt.setValue("monsterNum", 0, 0);
		choose("command,1,0,0");
		choose("command,1,0,0");
		choose("command,1,0,0");//全員防御 → ターンの後に詰める
		play();
		assertEquals(mon, bt.getValue("setMonster", 0));
		assertEquals(num, bt.getValue("monsterNum", 0));
		assertEquals(first, bt.getValue("monster", 0, 0));
		assertEquals(0, gm.MONSTER[first].getGroupNum());
		assertFalse(bt.getValueStr("monsterListStr").matches("(?s).*\\) 0 .*"));
		assertTrue(bt.getValueBoolean("battleMode"));
		assertEquals("select", gm.FRAME.MP.getValueStr("mode"));
	}

	@Test
	public void victoryAddsExperienceAndGoldAndTheChestTrapGoesOff() {
		PartyModel pt = gm.PARTY[0];
		gm.DUNGEON.setValue("monsterRoom", pt.getValue("floor"), pt.getValue("x"), pt.getValue("y"), 5);//部屋の番人
		meetSlimes("100");
		for(int s = 0; s < 9; s++) gm.MONSTER[s].setValue("hp", 0);
		bt.setValue("monsterNum", 0, 0);
		bt.setValueLong("getExp", 300);
		long exp = pc(0).getValueLong("exp");
		long gold = pc(0).getValueLong("gold");
		choose("command,1,0,0");
		choose("command,1,0,0");
		choose("command,1,0,0");//全員防御 → 勝利
		// 300 experience scaled by ExpGained and split among three members; with ExpGained 1.0
		// each gains 100.
		assertEquals(exp + (long)(300 * gm.ExpGained) / 3, pc(0).getValueLong("exp"));
		assertTrue(gm.DUNGEON.getValueBoolean("checkedMonsterRoom", 5));
		assertEquals("keyInputWait", gm.FRAME.MP.getValueStr("mode"));
		key();//宝箱
		int hp = 0;
		for(int i = 0; i < 3; i++) hp += pc(i).getValue("hp");
		choose("boxSel,0,0,0");//開ける：罠(針 3)が働く
		int hp2 = 0;
		for(int i = 0; i < 3; i++) hp2 += pc(i).getValue("hp");
		assertEquals(hp - 3, hp2);
		key();//宝：金貨
		assertTrue(pc(0).getValueLong("gold") > gold);
		key();
		assertFalse(bt.getValueBoolean("battleMode"));
		assertEquals("dungeon", gm.DUNGEON.getValueStr("mode"));
	}

	@Test
	public void escapeReturnsToThePreviousSquare() {
		meetSlimes("0");
		gm.DUNGEON.setValue("preX", 1);
		gm.DUNGEON.setValue("preY", 2);
		// Up to 30 escape attempts; each failure needs a key press and play() for the monsters'
		// turn before the next choice.
		for(int i = 0; i < 30 && bt.getValueBoolean("battleMode"); i++) {
			choose("command,5,0,0");//逃げる：失敗すればモンスターだけが動く
			key();
			play();
		}
		assertFalse(bt.getValueBoolean("battleMode"));
		assertEquals(1, gm.PARTY[0].getValue("x"));
		assertEquals(2, gm.PARTY[0].getValue("y"));
	}

	@Test
	public void annihilationGoesBackToTheCastleTown() {
		meetSlimes("0");
		for(int i = 0; i < 3; i++) {
			// State 4 with HP 0 is the dead state (PcModelTest's death gives it too); with no one
			// able to act the battle ends in annihilation and the active party becomes -1.
			pc(i).setValue("hp", 0);
			pc(i).setValue("state", 4);
		}
		bt.battle("command", 0);
		play();
		assertFalse(bt.getValueBoolean("battleMode"));
		assertEquals("annihilate", gm.DUNGEON.getValueStr("mode"));
		assertEquals(-1, gm.getActiveParty());
		gm.DUNGEON.keyPress("Enter");
		assertEquals("castleTown", gm.TOWN.modeGet());
	}
}
