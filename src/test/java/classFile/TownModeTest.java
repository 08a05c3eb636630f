/*
 * Walks the town's menus through TownMode.selectAction and keyPress and checks the game state that
 * results: character creation, the shop, the inn, forming a party, the item catalog and entering
 * the maze. Each test starts a new game on a fresh data copy and puts the town at castleTown.
 * Action strings name a menu mode followed by the chosen row, so castleTown,4,0,0 picks row 4 of
 * the castle town menu. Helpers register characters directly by slot and raise PcMax, while row
 * and shopRow map a slot or item number to its row through sortData.
 */
package classFile;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The town's jobs, driven through TownMode as MainPanel drives it. */
public class TownModeTest {
	private GameMode gm;
	private TownMode town;

	@Before
	public void setUp() throws Exception {
		gm = TestGame.start();
		town = gm.TOWN;
		town.modeSet("castleTown", 0, true);
	}

	/** Registers a character as CONTRACTS.md says and returns its slot. */
	private int newPc(String name, int alignment) {
		// The next free slot is taken from the current count, and PcMax is raised only after
		// create, so the lookup and the new character refer to the same slot.
		int n = gm.getPcNum(gm.getPcMax());
		// Cloning the race row gives the character its own ability array, so create writes into
		// the copy, not into RACE_ABI[0].
		gm.PC[n].create(name, 0, 0, alignment, 0, gm.RACE_ABI[0].clone());
		gm.Sd.PcMax++;
		return n;
	}

	private int join(String name, int alignment) {
		int n = newPc(name, alignment);
		// Adds through PartyModel directly instead of through the town's party menu.
		gm.PARTY[gm.getActiveParty()].addMember(n);
		return n;
	}

	/** The row of the add list that shows slot n. */
	private int row(int n) {
		int i = 0;
		while (town.getValue("sortData", i) != n) i++;
		return i;
	}

	private void enterName(String name) {
		gm.FRAME.TXT.setText(name);
		// A null event is enough here: the handler takes the name from the text field set just
		// before.
		gm.FRAME.MP.actionPerformed(null);
	}

	@Test
	public void createCharacterAndNameAlreadyUsed() {
		// Castle town row 4 leads to the edge of town, whose row 0 opens training.
		town.selectAction("castleTown,4,0,0");
		town.selectAction("edgeOfTown,0,0,0");
		int first = gm.getPcMax();
		town.selectAction("training,0,0,0");
		assertEquals("createName", town.modeGet());
		enterName("Alice");
		town.selectAction("createName,0,0,0");
		town.selectAction("createRace,0,0,0");
		// The sex choice is stepped through only when RACE_SEX_INSIDE[0] is negative.
		if (gm.RACE_SEX_INSIDE[0] < 0) town.selectAction("createSex,0,0,0");
		town.selectAction("createAlignment,0,0,0");
		assertEquals("abilitySelect", town.modeGet());
		// Twenty Right presses in ability select, then Enter, move on to class choice.
		for (int i = 0; i < 20; i++) town.keyPress("Right");
		town.keyPress("Enter");
		assertEquals("classSelect", town.modeGet());
		town.selectAction("classSelect,0,0,0");
		assertEquals(first + 1, gm.getPcMax());
		assertEquals("Alice", gm.PC[gm.getPcNum(first)].getName());

		// A second Alice is refused: the panel waits for a key and no slot is added.
		town.selectAction("training,0,0,0");
		enterName("Alice");
		assertEquals("keyInputWait", gm.FRAME.MP.getValueStr("mode"));
		assertEquals(first + 1, gm.getPcMax());
	}

	@Test
	public void buyAndSellNotEnoughGold() {
		int n = join("Bob", 1);
		PcModel pc = gm.PC[n];
		int item = 0;
		while (gm.ITEM[item].getValue("stock") < 1 || gm.ITEM[item].NOT_DISPLAYED) item++;
		long price = gm.ITEM[item].PRICE;
		int items = pc.getItemNum();
		// With gold at exactly the price, buying leaves 0, and the new item sits at inventory
		// index items, after everything held before.
		pc.setValueLong("gold", price);
		town.selectAction("castleTown,2,0,0");
		town.selectAction("shop,0,0,0");
		town.selectAction("shopList," + shopRow(item) + ",0,0");
		assertEquals(0, pc.getValueLong("gold"));
		assertEquals(items + 1, pc.getItemNum());
		assertEquals(item, pc.getValue("item", items));

		// With no gold left, the same purchase adds nothing.
		town.selectAction("shop2,0,0,0");
		town.selectAction("shopList," + shopRow(item) + ",0,0");
		assertEquals(items + 1, pc.getItemNum());

		// For selling, shopRow is given the inventory position items; the sale pays half the
		// price, rounded down by long division, so a price of 15 pays 7.
		town.selectAction("shop,1,0,0");
		town.selectAction("shopList," + shopRow(items) + ",0,0");
		assertEquals(items, pc.getItemNum());
		assertEquals(price / 2, pc.getValueLong("gold"));
	}

	private int shopRow(int item) {
		for (int i = 0; i < town.getLength("sortData"); i++) {
			if (town.getValue("sortData", i) == item) return i;
		}
		return -1;
	}

	@Test
	public void innHealsAgesAndLevelsUp() {
		int n = join("Carol", 1);
		PcModel pc = gm.PC[n];
		pc.setValue("hp", 1);
		pc.setValueLong("exp", pc.getValueLong("nextUpExp"));
		pc.setValueLong("gold", 1000);
		int level = pc.getValue("level");
		// Age and days are folded into one day count at 365 per year, so the check holds even if a
		// year turns over during the stay.
		int days = pc.getValue("days") + 365 * pc.getValue("age");
		town.selectAction("castleTown,3,0,0");
		town.selectAction("innPc,0,0,0");
		// Inn row 4 takes 500 of the 1000 gold, fills hp, raises the level by one because exp was
		// set to nextUpExp, and passes 7 days.
		town.selectAction("innRoom,4,0,0");
		assertEquals(pc.getValue("hpMax"), pc.getValue("hp"));
		assertEquals(level + 1, pc.getValue("level"));
		assertEquals(500, pc.getValueLong("gold"));
		assertEquals(days + 7, pc.getValue("days") + 365 * pc.getValue("age"));

		// Without gold, the same room leaves gold at 0.
		pc.setValueLong("gold", 0);
		town.selectAction("innPc,0,0,0");
		town.selectAction("innRoom,4,0,0");
		assertEquals(0, pc.getValueLong("gold"));
	}

	@Test
	public void partyAddRemoveFullAndAlignment() {
		PartyModel party = gm.PARTY[gm.getActiveParty()];
		int good = newPc("Good", 0);
		town.selectAction("castleTown,1,0,0");
		town.selectAction("party,0,0,0");
		// A character of alignment 0 joins the empty party.
		town.selectAction("partyadd," + row(good) + ",0,0");
		assertEquals(1, party.getMemberNum());

		int evil = newPc("Evil", 2);
		town.selectAction("party,0,0,0");
		// A character of alignment 2 is refused while the alignment-0 member is in the party.
		town.selectAction("partyadd," + row(evil) + ",0,0");
		assertEquals(1, party.getMemberNum());

		town.selectAction("party,1,0,0");
		town.selectAction("partyremove,0,0,0");
		assertEquals(0, party.getMemberNum());

		// Once the party holds PARTY_MEMBER_MAX members, choosing add sends the panel to
		// keyInputWait and the count stays unchanged.
		for (int i = 0; i < gm.PARTY_MEMBER_MAX; i++) join("N" + i, 1);
		newPc("Late", 1);
		town.selectAction("party,0,0,0");
		assertEquals("keyInputWait", gm.FRAME.MP.getValueStr("mode"));
		assertEquals(gm.PARTY_MEMBER_MAX, party.getMemberNum());
	}

	/** 新しいゲームの最初の冒険者の持ち物は、すぐにアイテムカタログに載る */
	@Test
	public void firstCharactersItemsAreInTheCatalog() {
		town.selectAction("castleTown,2,0,0");
		town.selectAction("shop,2,0,0");
		assertEquals("itemCatalog", town.modeGet());
		// The three entries are the starting characters' items.
		assertEquals(3, town.getLength("sortData"));
	}

	/** カタログで決定すると説明の全ページを見せ、同じアイテムのカタログに戻る */
	@Test
	public void enterInTheCatalogShowsEveryPageOfTheDescription() throws Exception {
		java.nio.file.Path items = java.nio.file.Paths.get(gm.DIR_PATH + "item.txt");
		String data = new String(java.nio.file.Files.readAllBytes(items), "UTF-8");
		// The inserted <br><p><br> splits the shield's description into two pages, and the restart
		// loads the changed file.
		java.nio.file.Files.write(items, data.replace("| A small round shield. |", "| A small round shield.<br><p><br>Page two. |").getBytes("UTF-8"));
		gm = TestGame.restart(gm);
		town = gm.TOWN;
		town.modeSet("castleTown", 0, true);
		town.selectAction("castleTown,2,0,0");
		town.selectAction("shop,2,0,0");
		town.keyPress("Down");//SMALL SHIELD
		town.keyPress("Enter");
		assertEquals("message", gm.FRAME.MP.getValueStr("mode"));
		gm.FRAME.MP.keyPress("Enter");//2ページ目
		assertEquals("message", gm.FRAME.MP.getValueStr("mode"));
		gm.FRAME.MP.keyPress("Enter");
		assertEquals("", gm.FRAME.MP.getValueStr("mode"));
		assertEquals("itemCatalog", town.modeGet());
		// preSel 0 is back at 1, the SMALL SHIELD row chosen with Down.
		assertEquals(1, town.getValue("preSel", 0));
	}

	@Test
	public void enterTheMazeAndComeBack() {
		int p = gm.getActiveParty();
		join("Dave", 1);
		town.selectAction("castleTown,4,0,0");
		town.selectAction("edgeOfTown,2,0,0");
		// Edge of town row 2 enters dungeon 0 at its start point.
		assertEquals("dungeon", gm.modeGet());
		assertEquals(0, gm.PARTY[p].getValue("dungeonNumber"));
		assertEquals(gm.Dd.StartPointX[0], gm.PARTY[p].getValue("x"));
		assertEquals(gm.Dd.StartPointY[0], gm.PARTY[p].getValue("y"));

		gm.DUNGEON.returnGround();
		assertEquals("castleTown", town.modeGet());
		// After returnGround, dungeonNumber is -1 again and the town is back at castleTown.
		assertEquals(-1, gm.PARTY[p].getValue("dungeonNumber"));
	}
}
