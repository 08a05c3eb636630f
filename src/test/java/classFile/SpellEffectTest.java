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
		String heal = gm.spellEffectReplace(gm.SPELL_EFFECT[1][0][0], 0);
		priest.setValue("mp", 1, 0, 0);
		gm.SPELL_EF.spellEffect(1, 1, 0, 0, priest.PC_NUM, 0, -1, heal);
		assertEquals(1, fighter.getValue("hp"));
		priest.setValue("mp", 1, 0, 2);
		priest.setValue("silence", 3);
		gm.SPELL_EF.spellEffect(1, 1, 0, 0, priest.PC_NUM, 0, -1, heal);
		assertEquals(1, fighter.getValue("hp"));
		assertEquals(2, priest.getValue("mp", 1, 0));//沈黙中はMPを使わない
		priest.setValue("silence", 0);
		gm.SPELL_EF.spellEffect(1, 1, 0, 0, priest.PC_NUM, 0, -1, heal);
		assertTrue(fighter.getValue("hp") > 1);
	}
}
