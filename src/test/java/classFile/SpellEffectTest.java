/*
 * Drives a healing spell and a potion through the camp menus by key presses, and calls spellEffect
 * directly to check casts that fail and effects in battle on monsters and the party. Each test
 * starts a new game, enters the maze with MazeTest.enter and takes the party's first two members
 * as fighter and priest. The fighter starts at 1 HP, so any healing shows as hp above 1.
 * spellEffect returns a report script, and the tests check how it starts, for example
 * 0<>sleep<>poison.
 */
package classFile;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** キャンプでの呪文とアイテム、呪文が失敗する場合 */
public class SpellEffectTest {
	private GameMode gm;
	private PcModel fighter, priest;

	@Before
	public void setUp() throws Exception {
		gm = TestGame.start();
		MazeTest.enter(gm);
		fighter = gm.PC[gm.PARTY[0].getMember(0)];
		priest = gm.PC[gm.PARTY[0].getMember(1)];
		fighter.setValue("hp", 1);
	}

	@After
	public void tearDown() {
		gm.FRAME.dispose();
	}

	@Test
	public void healCastInCamp() throws Exception {
		// The priest's MP at these indices must drop by exactly one cast.
		int mp = priest.getValue("mp", 1, 0);
		MazeTest.key(gm, "Cancel", "Enter", "Down", "Enter", "Enter");//キャンプ：僧侶を調べる
		MazeTest.key(gm, "Enter", "Enter", "Enter", "Enter");//唱える：レベル1、HEAL、戦士に
		assertTrue(fighter.getValue("hp") > 1);
		assertEquals(mp - 1, priest.getValue("mp", 1, 0));
		assertTrue(gm.SPELL_EF.getValueBoolean("spellMode"));//結果の表示中
		MazeTest.key(gm, "Enter");
		assertFalse(gm.SPELL_EF.getValueBoolean("spellMode"));
		assertEquals("selectSpell", gm.FRAME.MP.getValueStr("mode"));
	}

	@Test
	public void potionUsedInCamp() throws Exception {
		while(fighter.getItemNum() > 0) fighter.deleteItem(0);
		fighter.putItem(3, 1);
		MazeTest.key(gm, "Cancel", "Enter", "Enter", "Enter");//キャンプ：戦士を調べる
		MazeTest.key(gm, "Enter", "Enter", "Enter", "Enter");//道具：使う、POTION、自分に
		assertTrue(fighter.getValue("hp") > 1);
		assertEquals(0, fighter.getItemNum());//使い切る
	}

	@Test
	public void spellFizzlesWithoutMpOrWhenSilenced() throws Exception {
		gm.FRAME.MP.spellSelectSet(priest, 1);
		// The same effect text, taken from spell [1][0][0] through spellEffectReplace, is used for
		// all three casts.
		String heal = gm.spellEffectReplace(gm.SPELL_EFFECT[1][0][0], 0);
		// With no MP the cast changes nothing, so hp stays 1.
		priest.setValue("mp", 1, 0, 0);
		gm.SPELL_EF.spellEffect(1, 1, 0, 0, priest.PC_NUM, 0, -1, heal);
		assertEquals(1, fighter.getValue("hp"));
		// The three casts must run in this order: each failed one leaves hp at 1, which the next
		// check relies on.
		priest.setValue("mp", 1, 0, 2);
		priest.setValue("silence", 3);
		gm.SPELL_EF.spellEffect(1, 1, 0, 0, priest.PC_NUM, 0, -1, heal);
		assertEquals(1, fighter.getValue("hp"));
		assertEquals(2, priest.getValue("mp", 1, 0));//沈黙中はMPを使わない
		priest.setValue("silence", 0);
		gm.SPELL_EF.spellEffect(1, 1, 0, 0, priest.PC_NUM, 0, -1, heal);
		assertTrue(fighter.getValue("hp") > 1);
	}

	/** 戦闘で：PCが敵の群れを眠らせ毒にし、味方の能力値を上げ、召喚する。モンスターが味方を毒にする */
	@Test
	public void effectsOnMonstersAndPartyInBattle() {
		gm.EH.setFlag("allStop", true);
		gm.BATTLE.encounter("0", "", "0", true, true, "", "", "");//スライムの群れ
		// spellCancel is set to 0 on all nine monster slots, 0 to 8, before the cast.
		for(int s = 0; s < 9; s++) gm.MONSTER[s].setValue("spellCancel", 0);
		String script = gm.SPELL_EF.spellEffect(2, 1, 0, 0, priest.PC_NUM, 0, -1, "203,6,0,3,0<>206,6,2,0");
		// Only the monsterNum slots actually in the fight are checked.
		for(int s = 0; s < gm.BATTLE.getValue("monsterNum", 0); s++) {
			assertTrue(gm.MONSTER[s].getValue("asleep") >= 3);
			assertEquals(2, gm.MONSTER[s].getValue("poison"));
		}
		assertTrue(script.startsWith("0<>sleep<>poison"));
		int str = fighter.getValue("ability0", 0);
		gm.SPELL_EF.spellEffect(2, 1, 0, 0, priest.PC_NUM, 0, -1, "10,3,0,2,0,true");//味方全員の能力値0に+2
		assertEquals(str + 2, fighter.getValue("ability0", 0));
		// Here the caster is monster 0, not a PC, and the poison reaches both party members.
		gm.SPELL_EF.spellEffect(2, 0, 0, 1, 0, -1, -1, "<notCancel>206,8,3,0");//スライム(0)が味方全員に毒
		assertEquals(3, fighter.getValue("poison"));
		assertEquals(3, priest.getValue("poison"));
		// The two summons fill SUMMON[0] and SUMMON[1] and are reported as 50 and 51, joined by
		// <->.
		script = gm.SPELL_EF.spellEffect(2, 1, 0, 0, priest.PC_NUM, 0, -1, "211,0,2,2");//GIANT RATを2匹召喚
		assertEquals(2, gm.BATTLE.getValue("summonNum", 0));
		assertEquals("GIANT RAT", gm.SUMMON[1].getValueStr("name", 1));
		assertTrue(script.startsWith("50<>appears<->51<>appears"));
	}

	/** ダメージ0の攻撃は回復ではなくダメージ0：PCからモンスターへ、モンスターから全快のPCへ */
	@Test
	public void aBlowOfNoDamageIsNotAHeal() {
		gm.EH.setFlag("allStop", true);
		gm.BATTLE.encounter("0", "", "0", true, true, "", "", "");
		// The same zero-damage blow is used in both directions.
		String noDamage = "<notCancel>200,4,5,0123456789abcde,0,0";
		String script = gm.SPELL_EF.spellEffect(2, 0, 0, 0, fighter.PC_NUM, 0, -1, noDamage);
		assertTrue(script, script.startsWith("0<>damage,0"));
		// With hp at hpMax, the report must still read damage,0.
		priest.setValue("hp", priest.getValue("hpMax"));
		script = gm.SPELL_EF.spellEffect(2, 0, 0, 1, 0, 1, -1, noDamage);
		assertTrue(script, script.startsWith("41<>damage,0"));
	}
}
