/*
 * Checks that a save followed by a restart on the same data folder restores characters, parties,
 * stock, maze records and options, and that deleting a character or dissolving a party updates
 * registration and the active party. Each test starts its own game on a fresh temporary copy of
 * the data, and tearDown closes its window. The create helper registers a character as the town
 * does, by filling the next free slot and then raising the count.
 */
package classFile;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** セーブと続き、PCの登録と削除、パーティの解散 */
public class SaveTest {
	private GameMode gm;

	@After
	public void tearDown() {
		gm.FRAME.dispose();
	}

	/** 作ったPCとパーティ、在庫、迷宮の記録がセーブと再起動で戻り、迷宮にいたパーティはそこから続ける */
	@Test
	public void aSaveAndARestartBringBackCharactersAndParties() throws Exception {
		gm = TestGame.start();
		// A new game has only the starting characters registered and no active party.
		int first = gm.FIRST_PC.length;
		assertEquals(first, gm.getPcMax());
		assertEquals(-1, gm.getActiveParty());
		int n = create(gm, "Alice");
		int p = gm.checkActiveParty();
		gm.PARTY[p].addMember(n);
		gm.PARTY[p].setValue("dungeonNumber", 0);
		gm.PARTY[p].setValue("x", 3);
		gm.PARTY[p].setValue("abiPlus", 1, 5);
		gm.PARTY[p].setValueStr("dungeonMusic", "0,battle");
		gm.setActiveParty(p);
		gm.DUNGEON.setCheckedSpace(0, 1, 3, 4, true);
		gm.DUNGEON.setValueBoolean("lockedDoor", 0, 1, 7, true);
		gm.ITEM[1].setValue("stock", (byte)7);
		gm.setValueBoolean("mapView", false);
		gm.Sd.GarbageItem.add("0,1,2,3");
		gm.Sd.setReadKeyword("open, sesame");
		int hp = gm.PC[n].getValue("hp");
		SaveData before = gm.Sd;
		// saveNow is expected to be clear again once save returns.
		gm.save("test");
		assertFalse(gm.getValueBoolean("saveNow"));

		gm = TestGame.restart(gm);
		// Every public field of SaveData is compared by content; wrapping each value in a
		// one-element array lets deepEquals handle nested arrays and plain values alike, with the
		// field name as the failure message.
		for (Field f : SaveData.class.getFields()) {
			assertTrue(f.getName(), Arrays.deepEquals(new Object[] {f.get(before)}, new Object[] {f.get(gm.Sd)}));
		}
		assertEquals("open, sesame", gm.Sd.getReadKeyword());
		assertEquals(first + 1, gm.getPcMax());
		assertEquals("Alice", gm.PC[n].getName());
		assertEquals(hp, gm.PC[n].getValue("hp"));
		assertEquals(p, gm.getActiveParty());
		assertEquals(n, gm.PARTY[p].getMember(0));
		assertEquals(3, gm.PARTY[p].getValue("x"));
		assertEquals(5, gm.PARTY[p].getValue("abiPlus", 1));
		assertEquals("0,battle", gm.PARTY[p].getValueStr("dungeonMusic"));
		assertTrue(gm.DUNGEON.getCheckedSpace(0, 1, 3, 4));
		assertTrue(gm.DUNGEON.getValueBoolean("lockedDoor", 0, 1, 7));
		assertEquals(7, gm.ITEM[1].getValue("stock"));
		assertFalse(gm.getValueBoolean("mapView"));
		// The party was in dungeon 0 when saved, so Enter resumes in the maze.
		gm.EH.keyAction("Enter");
		assertEquals("dungeon", gm.modeGet());
	}

	/** pcDeleteは登録から外して空きスロットを次に回し、解散はアクティブパーティを変えない */
	@Test
	public void deletingAPcAndDissolvingAParty() throws Exception {
		gm = TestGame.start();
		int a = create(gm, "A");
		int b = create(gm, "B");
		int c = create(gm, "C");
		gm.PARTY[0].addMember(a);
		gm.PARTY[1].addMember(c);
		gm.setActiveParty(0);
		// Parties 0 and 1 hold members, so checkActiveParty answers 2.
		assertEquals(2, gm.checkActiveParty());

		int first = gm.FIRST_PC.length;
		// Deleting B drops the count from first+3 to first+2; A and C move up one position, and
		// B's slot becomes the next free one with its name emptied.
		gm.pcDelete(b);
		assertEquals(first + 2, gm.getPcMax());
		assertEquals(a, gm.getPcNum(first));
		assertEquals(c, gm.getPcNum(first + 1));
		assertEquals(b, gm.getPcNum(first + 2));
		assertEquals("", gm.Sd.Name[b]);
		assertEquals("C", gm.PC[c].getName());

		gm.partyDissolution(1);
		assertEquals(0, gm.PARTY[1].getMemberNum());
		assertEquals(0, gm.getActiveParty());
		// Once dissolved, party 1 is empty again and checkActiveParty picks it.
		assertEquals(1, gm.checkActiveParty());
	}

	/** 町で新しいPCを登録する手順 */
	private static int create(GameMode gm, String name) {
		// The slot comes from the current count, so PcMax must be raised afterwards or the next
		// call would hand out the same slot.
		int n = gm.getPcNum(gm.getPcMax());
		int[] ability = new int[gm.ABILITY.length];
		Arrays.fill(ability, 12);
		gm.PC[n].create(name, 0, 0, 0, 0, ability);
		gm.Sd.PcMax++;
		return n;
	}
}
