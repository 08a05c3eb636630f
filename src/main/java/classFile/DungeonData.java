/*
 * Reads dungeon.txt into tables sized for up to 10 dungeons, 16 floors and 20×20 cells. Every
 * table is first filled with defaults. The data lines are then read once by a small state machine:
 * DUNGEON and FLOOR headers advance the current dungeon d and floor f, "key = value" lines set a
 * field at the current level, and MAP switches to reading a drawn map. The count of DUNGEON
 * headers becomes gm.DUNGEON_MAX.
 */
package classFile;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.*;

//ダンジョンデータ(DIR_PATH+"dungeon.txt")です。書式はそのファイルの先頭にあります
//配列は[ダンジョン][フロア][x][y]の順で、DungeonMode.mapReadが読みます
public class DungeonData {
	/**
	 * Each public field name is also a dungeon.txt key, found by reflection. [][] fields are
	 * indexed [dungeon][floor] and [] fields by [dungeon].
	 */
	public String[][] BattleMusic;
	public String[][] BoxAppearance;
	public String[][] BoxGold;
	public String[][] BoxTrap;
	public String[] CheckedSpacePreCheck;
	public String[][] DungeonFlag;
	public String[][] DungeonImage;
	public String[] DungeonMusic;
	public String[] DungeonName;
	public String[][] EncounterMonsters;
	public byte[][][] EncounterNum;
	public String[][] EncounterRate;
	public String[][] EnterLimit;
	public boolean FindDoor;
	public byte[][] FloorMinMax;
	public String[][] FloorMusic;
	public boolean[][] FloorMusicCheck;
	public String[][] FloorName;
	public byte[] Height;
	public boolean[][] Light;
	/**
	 * Room number per [d][f][x][y] cell, or -1 outside every room.
	 */
	public int[][][][] MonsterRoom;
	public String[][] MonsterRoomEncounterRate;
	public boolean[][] NoFriendship;
	public String[][] NoMusicCamp;
	public boolean[][] NotUseWarp;
	public boolean[][] NotWarp;
	public boolean PickDoor;
	public String[][][] RoomGuardian;
	/**
	 * Indexed [d][f][x][y], where y counts up from the bottom map row.
	 */
	public String[][][][] SouthWall;
	public String[][][][] Space;
	public byte[] StartDirection;
	public String[] StartFlag;
	public byte[] StartFloor;
	public byte[] StartPointX;
	public byte[] StartPointY;
	public String[][][][] WestWall;
	public byte[] Width;

	DungeonData(GameMode gm) {
		// row is -1 outside a MAP block; inside one it is the index of the next map line.
		int d = -1, f = -1, row = -1;
		HashMap<String,String> legend = new HashMap<String,String>();
		try {
			//全ダンジョン(10)・全フロア(16)分を既定値で用意する
			BattleMusic = strings(""); BoxAppearance = strings(""); BoxGold = strings(""); BoxTrap = strings("0");
			DungeonFlag = strings(""); DungeonImage = strings(""); EncounterMonsters = strings(""); EncounterRate = strings("0");
			EnterLimit = strings(","); FloorMusic = strings(""); FloorName = strings(""); MonsterRoomEncounterRate = strings("0");
			NoMusicCamp = strings("false");
			FloorMusicCheck = new boolean[10][16]; Light = new boolean[10][16]; NoFriendship = new boolean[10][16];
			NotUseWarp = new boolean[10][16]; NotWarp = new boolean[10][16];
			CheckedSpacePreCheck = strings("")[0]; DungeonMusic = strings("")[0]; DungeonName = strings("")[0]; StartFlag = strings("")[0];
			Height = new byte[10]; Width = new byte[10]; StartDirection = new byte[10]; StartFloor = new byte[10];
			StartPointX = new byte[10]; StartPointY = new byte[10]; FloorMinMax = new byte[10][2]; EncounterNum = new byte[10][16][2];
			RoomGuardian = new String[10][16][100]; MonsterRoom = new int[10][16][20][20];
			WestWall = new String[10][16][20][20]; SouthWall = new String[10][16][20][20]; Space = new String[10][16][20][20];
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 16; j++) {
					Arrays.fill(RoomGuardian[i][j], "");
					for (int x = 0; x < 20; x++) {
						Arrays.fill(MonsterRoom[i][j][x], -1);
						Arrays.fill(WestWall[i][j][x], "0");
						Arrays.fill(SouthWall[i][j][x], "0");
						Arrays.fill(Space[i][j][x], "0");
					}
				}
			}
			for (String line : gm.dataLines("dungeon")) {
				if (row >= 0) {
					//地図の1行
					int h = Height[d];
					for (int x = 0; x < Width[d]; x++) {
						// Odd rows hold the west wall at column 2x and the space at 2x+1; even
						// rows after row 0 hold south walls at 2x+1. With Height 3, rows 1, 3 and
						// 5 fill y = 2, 1, 0, rows 2, 4 and 6 fill the south walls of y = 2, 1, 0,
						// and row 0 is not stored.
						if (row % 2 == 1) {
							Space[d][f][x][h - 1 - row / 2] = mapCode(line.charAt(2 * x + 1), legend, true);
							WestWall[d][f][x][h - 1 - row / 2] = mapCode(line.charAt(2 * x), legend, false);
						} else if (row > 0) {
							SouthWall[d][f][x][h - row / 2] = mapCode(line.charAt(2 * x + 1), legend, false);
						}
					}
					// A map is 2×Height+1 lines, so Height 3 ends after seven.
					row = (row < 2 * h) ? row + 1 : -1;
				} else if (line.trim().equals("DUNGEON")) {
					d++;
					f = -1;
				} else if (line.trim().equals("FLOOR")) {
					f++;
					legend.clear();
				} else if (line.trim().equals("MAP")) {
					row = 0;
				} else {
					String key = line.substring(0, line.indexOf("=")).trim();
					String value = line.substring(line.indexOf("=") + 1).trim();
					// One-character keys are legend entries, kept until the next FLOOR.
					if (key.length() == 1) {
						legend.put(key, value);
					} else if (key.startsWith("RoomGuardian")) {
						RoomGuardian[d][f][Integer.parseInt(key.substring(12))] = value;
					} else if (key.equals("MonsterRoom")) {
						// Each room is "x1,y1,x2,y2,n" with inclusive bounds, so "0,0,1,1,3" gives
						// four cells room 3.
						for (String room : value.split("\\|")) {
							int[] r = (int[]) gm.dataValue(int[].class, room);
							for (int x = r[0]; x <= r[2]; x++) {
								for (int y = r[1]; y <= r[3]; y++) MonsterRoom[d][f][x][y] = r[4];
							}
						}
					} else {
						//フィールド名の値: ダンジョン前は全体、ダンジョン内は[d]、フロア内は[d][f]
						Field field = DungeonData.class.getField(key);
						// Before any DUNGEON the value replaces the whole field. Before the first
						// FLOOR of a dungeon it sets [d], and inside a floor it sets [d][f].
						if (d < 0) {
							field.set(this, gm.dataValue(field.getType(), value));
						} else {
							Object a = field.get(this);
							Class<?> c = field.getType().getComponentType();
							if (f >= 0) {
								a = Array.get(a, d);
								c = c.getComponentType();
							}
							Array.set(a, f >= 0 ? f : d, gm.dataValue(c, value));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is set even when reading stopped early, counting the headers passed.
		gm.DUNGEON_MAX = d + 1;
	}

	//全ダンジョン・全フロア分の文字列をvで埋めて作る
	private static String[][] strings(String v) {
		String[][] s = new String[10][16];
		for (String[] a : s) Arrays.fill(a, v);
		return s;
	}

	//地図の文字を壁・スペースの値にする
	private String mapCode(char c, HashMap<String,String> legend, boolean space) {
		// '.' means an empty cell only in a cell position. In a wall position it goes to the
		// legend.
		if (c == ' ' || c == '.' && space) return "0";
		if (c == '-' || c == '|') return "1,-1";
		if (c == 'D') return "2,-1";
		// Unknown characters give null.
		return legend.get(String.valueOf(c));
	}
}
