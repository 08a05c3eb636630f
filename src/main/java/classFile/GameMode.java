/*
 * Starts and holds the game. The constructor makes the folders, reads config.ini and the data
 * files, builds the mode, sound, input and window objects, loads the save and shows the first
 * menu. Data files are parsed generically: settings.txt fills fields and item and monster lines
 * fill constructor arguments, both by reflection, while dungeon.txt goes to DungeonData.
 * Persistent state lives in Sd, which save() writes field by field as text and readSave() parses
 * back. load() copies it into the PC, party, item and dungeon objects. Rule formulas are evaluated
 * by replacing flag, character, monster and party references with numbers and running the Calc
 * parser.
 */
package classFile;

import java.util.*;
import java.util.regex.Pattern;
import java.security.Key;

public class GameMode {
	/**
	 * Any public field can be set from settings.txt by its exact name, converted by dataValue
	 * according to its declared type.
	 */
	public String[] ABILITY;
	public String[] ABILITY_ABBR;
	public ArrayList<Integer> ABILITY_DISPLAY;
	public int ABILITY_FIX;
	public String[] ABILITY_INDIVIDUAL;
	public boolean[] ABILITY_INDIVIDUAL_SEX;
	public int ABILITY_MAX;
	public boolean[] ABILITY_NO_DEATH;
	public boolean[] ABILITY_NOT_DISPLAY;
	public boolean ABILITY_PARENTHESIS;
	public int[][] ABILITY_SEX;
	public boolean Alias;
	public String[] ALIGNMENT;
	public int AUTO_MAP;
	public boolean AUTO_MAP_DARK_ZONE;
	public boolean AUTO_MAP_EVENT;
	public boolean AUTO_MAP_FLAG;
	public String AUTO_MAP_ITEM;
	public boolean AUTO_MAP_TRAP;
	public BattleMode BATTLE;
	public String BATTLE_ATTACK_EFFECT;
	public String BATTLE_DEFENSE_EFFECT;
	public boolean Bgm;
	public String BR;
	public String BREATH_DMG;
	public String BREATH_RESIST_PROB;
	public boolean CANNOT_USE_CURSED_ITEM;
	public String Cg;
	public String[] CLASS_COMMENT;
	public boolean[] CLASS_IDENTIFY;
	public int[][][] CLASS_LEARNED_SPELL;
	public String[] CLASS_NECESSARY_EXP;
	public String[] CLASS_REQUIRE;	// 職業になれる条件式(abi[i], sex, alignment, race): enableChangeClass
	public String ConfigDir;
	public boolean CORRECTED_ABILITY_IS_NOT_INDICATED;
	public String CORRECTION_DMG;
	public String CURE_AFRAID_PROB;
	public String CURE_ASLEEP_DMG;
	public String CURE_ASLEEP_TURN;
	public String CURE_SILENCE;
	public String CURSE_EVASION_PROB;
	public DungeonData Dd;
	public boolean DEBUG;
	public HashMap<String,String> DEFAULT_MESAGE;
	public String DIR_PATH;
	public boolean DISPLAY_EQUIP_ITEM;
	public String DMG_PLUS;
	public double DropGained;
	public DungeonMode DUNGEON;
	/**
	 * The number of dungeons in dungeon.txt, written by DungeonData.
	 */
	public int DUNGEON_MAX;
	public String[][] DUNGEON_NEW_MUSIC;
	public boolean EFFECT_TIME_IS_INDICATED;
	public EventHandler EH;
	public String ErrorDir;
	public double ExpGained;
	public boolean FACE_GRAPHIC_BATTLE;
	public boolean FACE_GRAPHIC_STATUS;
	public String[] FIND_DOOR_PROB;
	public String[] FIRST_PC;
	public String FONT_NAME;
	public int FONT_W;
	public GameFrame FRAME;
	public int FRONT_RANK_NUM;
	public boolean Gamepad;
	public String GP;
	public boolean GROUP_SPELL_OF_MONSTER_AIMS_AT_ALL;
	public boolean HELP_COMMENT;
	public String HIT_DECISION;
	public String HIT_MODIFY;
	public boolean IDENTIFY_NOT_CURSED;
	public String IDENTIFY_PROB;
	public String[] INN_HEALING;
	public ItemModel[] ITEM;
	public boolean ITEM_DECIDED;
	public byte[] ITEM_EQUIP_LIST;
	public boolean ITEM_IS_GOT_IN_TURN;
	public Joystick JOYSTICK;
	public String[] KEY_CONFIG;
	public boolean KeyTest;
	public String LEVEL_UP;
	public boolean Maximize;
	public boolean MODIFIED_MESSAGE_NOT_DISPLAYED;
	public boolean MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED;
	public MonsterModel[] MONSTER;
	public MonsterDataModel[] MONSTER_DATA;
	public String MONSTER_HIT_MODIFY;
	public boolean MouseOnColor;
	public boolean MouseOperation;
	public boolean MouseRuledLine;
	public Pattern NO_BEGIN;
	public String NON_MOVE_AC;
	public double NON_MOVE_DMG;
	public String OS_NAME;
	public String PARRY_AC;
	public String PARRY_RESIST;
	/**
	 * PARTY and PC each have 120 slots. The per-party and per-PC save arrays use the same indices.
	 */
	public PartyModel[] PARTY;
	public int PARTY_MEMBER_MAX;
	public PcModel[] PC;
	public String[] PC_CLASS;
	public String[] PC_CLASS_ABBR;
	public int PC_ENTRY_MAX;
	public boolean PerspectiveView;
	public String PICK_DOOR_PROB;
	public String PIT_DAMAGE;
	public String PIT_EVASION_PROB;
	public String[] RACE;
	public String[] RACE_ABBR;
	public int[][] RACE_ABI;
	public String[] RACE_COMMENT;
	public String[] RACE_SEX;
	public int[] RACE_SEX_INSIDE;
	public int REGISTRATION_MONSTER_CATALOG;
	public boolean Render;
	public boolean RETURN_PARTY_ANNIHILATION;
	public boolean ROCK_LOST;
	public boolean SAVE_ANNIHILATION;
	public boolean SAVE_CAMP;
	public boolean SAVE_FLOOR_MOVED;
	public boolean SAVE_SUB_QUIT;
	public String SaveDir;
	public SaveData Sd;
	public boolean Se;
	public int[] SelectOverColor;
	public String[] SEX;
	public int Size;
	public String SizeList;
	public GameSound SOUND;
	/**
	 * SPELL and its companion arrays are indexed [kind][level][index], with one more kind than
	 * SPELL_KIND.
	 */
	public String[][][] SPELL;
	public String SPELL_CANCEL_PROB;
	public String[][][] SPELL_COMMENT;
	public int[][][] SPELL_CONSUMPTION_MP;
	public SpellEffect SPELL_EF;
	public String[][][] SPELL_EFFECT;
	public boolean SPELL_EFFECT_CONTINUE;
	public boolean[] SPELL_EFFECT_INDICATED;
	public int SPELL_KIND;
	public String[] SPELL_KIND_NAME;
	public int SPELL_LVMAX;
	public double SPELL_RESIST;
	public double SPELL_WEAK;
	public boolean STATUS_COLOR;
	public int[] StatusColor;
	public MonsterModel[] SUMMON;
	public boolean TELEPORT_START_ZERO;
	public boolean TextAlias;
	public TownMode TOWN;
	public String VM_NAME;
	public int WEAPON_NEXT_EQUIP;

//	起動・画面・設定・文字とファイル・モード・パーティ・セーブ
	private String Mode = "";				// "town" / "dungeon"
	private int DungeonImg = 0;				// 0:ワイヤーフレーム 1:グラフィック 2:高解像度グラフィック
	private boolean DebugCommand = false;	// デバッグコマンド入力中
	private boolean SaveNow = false;		// セーブ中(キー入力を受け付けない)
	private ArrayList<String> TextMemory = new ArrayList<String>();	// config.iniの入力履歴(新しい順)

	/** The whole start, as main does it: data, objects, window, save, threads, first screen. */
	public GameMode() {
		// パスとフォルダ
		DIR_PATH = System.getProperty("classFile.dir", "data/");
		SaveDir = DIR_PATH + "save/";
		ConfigDir = DIR_PATH + "config/";
		ErrorDir = DIR_PATH + "error/";
		new java.io.File(SaveDir).mkdirs();
		new java.io.File(ConfigDir).mkdirs();
		new java.io.File(ErrorDir).mkdirs();
		try {
			// From here, all standard error output, including every printStackTrace, goes to
			// error.txt in UTF-8 with autoflush. The file is replaced on each start.
			System.setErr(new java.io.PrintStream(new java.io.FileOutputStream(ErrorDir + "error.txt"), true, "UTF-8"));
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		BR = System.getProperty("line.separator");
		OS_NAME = System.getProperty("os.name");
		VM_NAME = System.getProperty("java.vm.name");
		// Config is read first, because Size, Alias, TextAlias and Render are passed to GameFrame
		// below.
		configRead();

		// データ
		dataRead();
		// A blank save is in place while the modes are built; load() replaces it.
		Sd = newSaveData();

		// 各クラス
		DUNGEON = new DungeonMode(this);
		TOWN = new TownMode(this);
		BATTLE = new BattleMode(this);
		SPELL_EF = new SpellEffect(this);
		SOUND = new GameSound(this, -1, -1);
		SOUND.offOnSet("bgm", Bgm);
		SOUND.offOnSet("se", Se);
		EH = new EventHandler(this, KEY_CONFIG);
		JOYSTICK = new Joystick(this, Gamepad);
		FRAME = new GameFrame(this, "classFile", Size, Size, Alias, TextAlias, Render);
		FRAME.addKeyListener(EH);
		FRAME.addFocusListener(EH);
		// TextMemory is newest first, so it is handed over from last to first, oldest entry first.
		for (int i = TextMemory.size() - 1; i >= 0; i--) {
			FRAME.setTextMemory(TextMemory.get(i));
		}
		FRAME.configSaved();
		// This runs after SOUND and FRAME exist, because it registers the sound files on SOUND.
		dataRead2();

		MONSTER = new MonsterModel[36];
		for (int i = 0; i < MONSTER.length; i++) {
			MONSTER[i] = new MonsterModel(this, i);
		}
		SUMMON = new MonsterModel[18];
		for (int i = 0; i < SUMMON.length; i++) {
			// Summons are numbered from 50, which is how the formula code tells them from the 36
			// battle monsters.
			SUMMON[i] = new MonsterModel(this, 50 + i);
		}
		PC = new PcModel[120];
		PARTY = new PartyModel[120];
		// load needs the PC and PARTY arrays created and ITEM filled by dataRead2.
		load();

		// スレッドと最初の画面
		EH.thStart();
		SOUND.runStart();
		firstScreen();
	}

	public static void main(String[] args) {
		new GameMode();
	}

	/** config.iniを読む(無い項目は初期値) */
	private void configRead() {
		// Defaults are set first, so missing or malformed entries keep these values.
		Size = 600;
		Bgm = true;
		Se = true;
		Alias = true;
		TextAlias = true;
		Render = true;
		Cg = "normal";
		DungeonImg = 0;
		PerspectiveView = true;
		Gamepad = true;
		MouseOperation = false;
		MouseOnColor = true;
		MouseRuledLine = false;
		TextMemory.clear();
		boolean memory = false;
		for (String line : textFileRead(ConfigDir + "config.ini").split("\r?\n")) {
			// Key and value must be separated by exactly " = "; other lines are skipped. A missing
			// config.ini reads as "" and leaves only the defaults.
			String[] s = line.split(" = ", 2);
			// After the TextMemory line, every later line is taken as history whatever it holds.
			if (memory) {
				TextMemory.add(line);
			} else if (s.length < 2) {
				continue;
			} else if (s[0].equals("Size") && s[1].matches("[0-9]+")) {
				Size = Integer.parseInt(s[1]);
			} else if (s[0].equals("Bgm")) {
				Bgm = s[1].equals("true");
			} else if (s[0].equals("Se")) {
				Se = s[1].equals("true");
			} else if (s[0].equals("Alias")) {
				Alias = s[1].equals("true");
			} else if (s[0].equals("TextAlias")) {
				TextAlias = s[1].equals("true");
			} else if (s[0].equals("Render")) {
				// Only "quality" turns Render on.
				Render = s[1].equals("quality");
			} else if (s[0].equals("Cg")) {
				Cg = s[1].equals("none") ? "" : s[1];
			} else if (s[0].equals("Dungeon")) {
				DungeonImg = s[1].equals("graphic") ? 1 : s[1].equals("graphicHighReso") ? 2 : 0;
			} else if (s[0].equals("PerspectiveView")) {
				PerspectiveView = s[1].equals("true");
			} else if (s[0].equals("Gamepad")) {
				Gamepad = s[1].equals("true");
			} else if (s[0].equals("Mouse")) {
				MouseOperation = s[1].equals("true");
			} else if (s[0].equals("MouseOnColor")) {
				MouseOnColor = s[1].equals("true");
			} else if (s[0].equals("MouseRuledLine")) {
				MouseRuledLine = s[1].equals("true");
			} else if (s[0].equals("TextMemory")) {
				memory = true;
			}
		}
	}

	/** 新規ゲームのセーブデータ */
	private SaveData newSaveData() {
		SaveData sd = new SaveData();
		// Each slot starts in its own place in the PcNum order, and no PC is registered yet.
		for (int i = 0; i < 120; i++) {
			sd.PcNum[i] = (byte)i;
			sd.Name[i] = "";
			sd.Title[i] = "";
			sd.Transmigrates[i] = "";
			sd.FlyingEffectP[i] = "";
			sd.DungeonMusicP[i] = "";
		}
		for (String[] music : sd.DungeonNewMusic) {
			Arrays.fill(music, "");
		}
		sd.setReadKeyword("");
		// -1 means no party is active; selectAction picks one.
		sd.ActiveParty = -1;
		sd.MapView = true;	//エリアマップはAUTO_MAPの設定で表示する
		return sd;
	}

	/** セーブを読み(無ければ新規)、PC・パーティ・在庫・ダンジョンに反映する */
	private void load() {
		// Starting from a blank save means fields missing from save.txt keep their defaults.
		Sd = newSaveData();
		for (int i = 0; i < PARTY.length; i++) {
			PARTY[i] = new PartyModel(this, i);
		}
		// Checked once, so the first-PC and stock steps agree on whether this is a new game.
		boolean saved = new java.io.File(SaveDir + "save.txt").exists();
		if (saved) {
			readSave(textFileRead(SaveDir + "save.txt"));
		}
		// Taken after Sd is replaced above, so it points at the array that save() writes.
		DUNGEON_NEW_MUSIC = Sd.DungeonNewMusic;	//セーブされる配列をそのまま使う
		for (int i = 0; i < PC.length; i++) {
			PC[i] = new PcModel(this, i);
		}
		if (!saved) {
			//新規ゲーム: 最初のキャラクターを登録する
			for (String def : FIRST_PC) {
				// firstPcSet2 raises PcMax, so each definition takes the next PcNum entry. With
				// PcMax 0 the first goes to slot PcNum[0], and the next to PcNum[1].
				firstPcSet2(def, getPcNum(getPcMax()));
			}
		}
		for (int i = 0; i < PARTY.length; i++) {
			partyLoad(PARTY[i]);
		}
		for (ItemModel item : ITEM) {
			if (item != null) {
				// Stock comes from the save, indexed by item number, or from FIRST_STOCK in a new
				// game.
				item.setValue("stock", saved ? Sd.Stock[item.ITEM_NUM] : item.FIRST_STOCK);
			}
		}
		// Copies saved map state into DUNGEON for each dungeon and floor: the checked value of
		// each 20×20 cell, plus 512 entries each of secret door, locked door and wall flags.
		for (int d = 0; d < 10; d++) {
			for (int f = 0; f < 16; f++) {
				for (int x = 0; x < 20; x++) {
					for (int y = 0; y < 20; y++) {
						DUNGEON.setCheckedSpace(d, f, x, y, Sd.CheckedSpace[d][f][x][y]);
					}
				}
				for (int w = 0; w < 512; w++) {
					DUNGEON.setValueBoolean("secretDoor", d, f, w, Sd.SecretDoor[d][f][w]);
					DUNGEON.setValueBoolean("lockedDoor", d, f, w, Sd.LockedDoor[d][f][w]);
					DUNGEON.setValueBoolean("wallFlag", d, f, w, Sd.WallFlag[d][f][w]);
				}
			}
		}
	}

	/** パーティの値をSdから戻す(*NoSd) */
	private void partyLoad(PartyModel pt) {
		int p = pt.PARTY_NUM;
		String[] key = {"x", "y", "vision", "direction", "floor", "dungeonNumber", "identifyCount", "identify",
			"preemptiveCount", "preemptive", "protect", "acPlus", "flying", "hitRate", "hitPlus", "addDmgRate",
			"addDmgPlus", "healRate", "healPlus", "spellCancelRate", "spellCancelPlus", "spellResist",
			"sResistPlus", "breathResist", "bResistPlus", "secretDoorRate", "secretDoor", "lockedDoorRate",
			"lockedDoor", "encounterRate", "encounterPlus", "tmpHpRate", "tmpHp", "atCountPlus", "atCountRate", "poisonPlus"};
		String[] field = {"X", "Y", "Vision", "Direction", "DungeonFloor", "DungeonNumber"};
		for (int i = 0; i < key.length; i++) {
			// The first six keys map to the listed arrays. Each later key maps to its capitalised
			// name plus "P", so "identifyCount" reads IdentifyCountP.
			String name = i < field.length ? field[i] : key[i].substring(0, 1).toUpperCase() + key[i].substring(1) + "P";
			// Going through Number lets byte, int and long arrays all give an int.
			pt.setValueNoSd(key[i], ((Number)sdValue(name, p)).intValue());
		}
		for (int i = 0; i < 36; i++) {
			pt.setValueNoSd("abiPlus", i, Sd.AbiPlusP[p][i]);
			pt.setValueNoSd("abiRate", i, Sd.AbiRateP[p][i]);
		}
		for (int i = 0; i < 14; i++) {
			pt.setValueNoSd("resistPlus", i, Sd.ResistPlusP[p][i]);
			pt.setValueNoSd("resistRate", i, Sd.ResistRateP[p][i]);
		}
		for (int i = 0; i < 6; i++) {
			pt.setValueNoSd("attackAddRate", i, Sd.AttackAddRateP[p][i]);
			pt.setValueBooleanNoSd("attackAddPlus", i, Sd.AttackAddPlusP[p][i]);
		}
		for (int i = 0; i < PARTY_MEMBER_MAX; i++) {
			pt.setMemberNoSd(i, Sd.PartyMember[p][i]);
		}
		pt.setValueBooleanNoSd("light", Sd.LightP[p]);
		pt.setValueBooleanNoSd("viewDarkZone", Sd.ViewDarkZone[p]);
		pt.setValueStrNoSd("flyingEffect", Sd.FlyingEffectP[p]);
		pt.setValueStrNoSd("dungeonMusic", Sd.DungeonMusicP[p]);
	}

	/** Sdの配列フィールドnameの[i] */
	private Object sdValue(String name, int i) {
		try {
			// Throws when SaveData has no public field of that name.
			return java.lang.reflect.Array.get(SaveData.class.getField(name).get(Sd), i);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sdを丸ごとSaveDir/save.txtに書く。1行に1フィールド「名前=値」、配列は添字順に平らにして
	 * booleanは0/1を区切りなしで、ほかは「,」区切り、文字列はURLエンコード。
	 */
	public void save(String reason) {
		SaveNow = true;
		// The first line is "# reason"; readSave skips lines starting with "#".
		StringBuffer b = new StringBuffer("# " + reason + "\n");
		try {
			for (java.lang.reflect.Field f : SaveData.class.getFields()) {
				ArrayList<String> value = new ArrayList<String>();
				saveValue(value, f.get(Sd));
				b.append(f.getName()).append("=");
				// Boolean arrays are joined with no separator, so false, true, true is written as
				// "011". Other values are joined with commas, which an encoded string cannot
				// contain.
				b.append(String.join(leafType(f) == boolean.class ? "" : ",", value)).append("\n");
			}
			// ReadKeyword goes through its getter on a line of its own.
			b.append("ReadKeyword=").append(java.net.URLEncoder.encode(Sd.getReadKeyword(), "UTF-8")).append("\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The file is written even after a failure above, holding the lines built so far. SaveNow
		// turns false only once writing ends.
		textFileWrite(SaveDir + "save.txt", b.toString());
		SaveNow = false;
	}

	/**
	 * Flattens depth first in index order, so a [2][3] array gives six entries, from [0][0] to
	 * [1][2].
	 */
	private void saveValue(ArrayList<String> value, Object v) throws java.io.IOException {
		// An ArrayList is taken as a list of strings, each URL-encoded.
		if (v instanceof ArrayList) {
			for (Object s : (ArrayList<?>)v) {
				value.add(java.net.URLEncoder.encode((String)s, "UTF-8"));
			}
		} else if (v != null && v.getClass().isArray()) {
			for (int i = 0; i < java.lang.reflect.Array.getLength(v); i++) {
				saveValue(value, java.lang.reflect.Array.get(v, i));
			}
		} else if (v instanceof Boolean) {
			value.add((Boolean)v ? "1" : "0");
		} else if (v instanceof String || v == null) {
			// null is written as an empty entry, which reads back as "".
			value.add(v == null ? "" : java.net.URLEncoder.encode((String)v, "UTF-8"));
		} else {
			value.add(String.valueOf(v));
		}
	}

	/**
	 * The element type at the bottom of any array nesting, such as boolean for boolean[][][], or
	 * the type itself.
	 */
	private Class<?> leafType(java.lang.reflect.Field f) {
		Class<?> c = f.getType();
		while (c.isArray()) {
			c = c.getComponentType();
		}
		return c;
	}

	/** save()の書いたテキストをSdに読む */
	private void readSave(String text) {
		// One try covers the loop, so the first failing line ends reading. Fields read before it
		// keep their values and the rest keep the defaults.
		try {
			for (String line : text.split("\n")) {
				String[] s = line.split("=", 2);
				if (line.startsWith("#") || s.length < 2) {
					continue;
				}
				if (s[0].equals("ReadKeyword")) {
					Sd.setReadKeyword(java.net.URLDecoder.decode(s[1], "UTF-8"));
					continue;
				}
				java.lang.reflect.Field f = SaveData.class.getField(s[0]);
				Class<?> c = leafType(f);
				// Boolean entries are one character each, so the value is split into single
				// characters. Others are split on commas, with -1 keeping trailing empty entries.
				String[] value = c == boolean.class ? s[1].split("") : s[1].split(",", -1);
				// An ArrayList field is read into GarbageItem; an empty value leaves it empty.
				if (f.getType() == ArrayList.class) {
					Sd.GarbageItem.clear();
					for (int i = 0; i < value.length && !s[1].equals(""); i++) {
						Sd.GarbageItem.add(java.net.URLDecoder.decode(value[i], "UTF-8"));
					}
				} else if (f.getType().isArray()) {
					// The existing array is filled in the order saveValue wrote it.
					readValue(f.get(Sd), c, value, new int[1]);
				} else {
					f.set(Sd, parseValue(c, value[0]));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * n is a one-element array, so the read position carries across recursive calls. Any element
	 * that is not an array, null included, takes the next entry.
	 */
	private void readValue(Object array, Class<?> c, String[] value, int[] n) throws java.io.IOException {
		for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++) {
			Object v = java.lang.reflect.Array.get(array, i);
			if (v != null && v.getClass().isArray()) {
				readValue(v, c, value, n);
			} else {
				java.lang.reflect.Array.set(array, i, parseValue(c, value[n[0]++]));
			}
		}
	}

	/**
	 * Anything other than boolean, byte, int or long is URL-decoded as a string. Numbers throw on
	 * bad text.
	 */
	private Object parseValue(Class<?> c, String s) throws java.io.IOException {
		if (c == boolean.class) {
			return s.equals("1");
		} else if (c == byte.class) {
			return Byte.valueOf(s);
		} else if (c == int.class) {
			return Integer.valueOf(s);
		} else if (c == long.class) {
			return Long.valueOf(s);
		}
		return java.net.URLDecoder.decode(s, "UTF-8");
	}

	/** 最初の画面: ゲームモードの選択 */
	private void firstScreen() {
		// An empty Mode means neither town nor dungeon is running.
		Mode = "";
		MainPanel mp = FRAME.MP;
		mp.clear("textAll");
		mp.bgSet("frameFull", "");
		mp.set("location", "classFile");
		// The single item reads "Continue" when save.txt exists and "Start" otherwise;
		// selectAction treats both alike.
		String[] menu = {new java.io.File(SaveDir + "save.txt").exists() ? "Continue" : "Start"};
		mp.selectSet("gameMode", menu, 0, 0, 5, 0, "center");
		mp.set("select", "gameMode");
		mp.paintRepaint();
	}

	/** 最初の画面の選択結果("gameMode,選択,..."): セーブした所(城下町か迷宮)へ、取消は最初の画面のまま */
	public void selectAction(String select) {
		String[] s = select.split(",");
		if (!s[0].equals("gameMode")) {
			return;
		}
		// A negative choice means cancel, and the menu is redrawn.
		if (Integer.parseInt(s[1]) < 0) {
			firstScreen();
			return;
		}
		FRAME.MP.clear("textAll");
		modeSet("town");
		// With no active party, the first party without members becomes active.
		if (getActiveParty() < 0) {
			setActiveParty(checkActiveParty());
		}
		// dungeonNumber above -1 means the party was saved inside a dungeon.
		if (PARTY[getActiveParty()].getValue("dungeonNumber") > -1) {
			TOWN.selectAction("edgeOfTown,2,0,0");	//迷宮の中でセーブしたパーティはそこから続ける
		} else {
			TOWN.modeSet("castleTown", 0, true);
		}
	}

	/** Reset: 各部を初期化し、セーブを読み直して最初の画面へ */
	public void reset() {
		EH.reset();
		FRAME.reset();
		FRAME.MP.reset();
		DUNGEON.reset();
		SPELL_EF.reset();
		if (JOYSTICK != null) {
			JOYSTICK.reset();
		}
		// Town and battle are the only parts rebuilt as new objects.
		TOWN = new TownMode(this);	//町と戦闘は作り直す(reset()を持たない)
		BATTLE = new BattleMode(this);
		// load also makes a fresh Sd from save.txt, so progress since the last save is dropped.
		load();	//PCとパーティもセーブから作り直す
		firstScreen();
	}

	/** メンバーのいない最初のパーティ番号(無ければ-1) */
	public int checkActiveParty() {
		for (int i = 0; i < PARTY.length; i++) {
			if (PARTY[i].getMemberNum() == 0) {
				return i;
			}
		}
		return -1;
	}

	public int getActiveParty() {
		return Sd.ActiveParty;
	}

	public void setActiveParty(int party) {
		// Stored as a byte: party numbers 0 to 119 and -1 all fit.
		Sd.ActiveParty = (byte)party;
	}

	/** パーティを解散する(アクティブパーティは変えない) */
	public void partyDissolution(int party) {
		// After another party is dissolved, the active index is put back, so no change made during
		// dissolution sticks. Dissolving the active party itself keeps whatever dissolution left.
		int active = getActiveParty();
		PARTY[party].dissolution();
		if (party != active) {
			setActiveParty(active);
		}
	}

	public int getPcMax() {
		return Sd.PcMax;
	}

	public int getPcNum(int i) {
		return Sd.PcNum[i];
	}

	/** PCを登録から外し(PcNumの並びは保つ)、そのスロットを空にする */
	public void pcDelete(int pcNum) {
		// The first PcMax entries of PcNum are the registered PCs in their listed order.
		int max = getPcMax();
		for (int i = 0; i < max; i++) {
			if (Sd.PcNum[i] == pcNum) {
				// Removes the entry and moves its slot number to the end. With PcNum 3,0,5,1 and
				// PcMax 4, deleting 0 gives 3,5,1,0 and PcMax 3.
				System.arraycopy(Sd.PcNum, i + 1, Sd.PcNum, i, max - 1 - i);
				Sd.PcNum[max - 1] = (byte)pcNum;
				Sd.PcMax--;
				SaveData empty = newSaveData();
				try {
					for (java.lang.reflect.Field f : SaveData.class.getFields()) {
						Object a = f.get(Sd);
						// Each 120-long SaveData array is reset at pcNum from a blank save. The
						// listed names are skipped because they are indexed by party, as partyLoad
						// shows, or are the PcNum order itself.
						if (a.getClass().isArray() && java.lang.reflect.Array.getLength(a) == 120
								&& !f.getName().matches(".+P|ViewDarkZone|DungeonNumber|DungeonFloor|X|Y|Direction|PartyMember|Vision|PcNum")) {
							java.lang.reflect.Array.set(a, pcNum, java.lang.reflect.Array.get(f.get(empty), pcNum));
						}
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// A fresh PcModel replaces the old one in the emptied slot.
				PC[pcNum] = new PcModel(this, pcNum);
				break;
			}
		}
	}

	public String modeGet() {
		return Mode;
	}

	public void modeSet(String mode) {
		Mode = mode;
	}

	public int getValue(String key) {
		if (key.equals("dungeonImg")) {
			return DungeonImg;
		}
		return 0;
	}

	public void setValue(String key, int value) {
		if (key.equals("dungeonImg")) {
			DungeonImg = value;
		}
	}

	public String getValueStr(String key) {
		if (key.equals("cg")) {
			return Cg;
		}
		return "";
	}

	public void setValueStr(String key, String value) {
		if (key.equals("cg")) {
			Cg = value;
		}
	}

	public boolean getValueBoolean(String key) {
		if (key.equals("debugCommand")) {
			return DebugCommand;
		} else if (key.equals("saveNow")) {
			return SaveNow;
		} else if (key.equals("mapView")) {
			// mapView is kept in Sd, so it is saved; debugCommand and saveNow are not.
			return Sd.MapView;
		}
		return false;
	}

	public void setValueBoolean(String key, boolean value) {
		if (key.equals("debugCommand")) {
			DebugCommand = value;
		} else if (key.equals("saveNow")) {
			SaveNow = value;
		} else if (key.equals("mapView")) {
			Sd.MapView = value;
		}
	}

	/** 正規表現での置換(全部) */
	public String replaceStr(String str, String regex, String replacement) {
		return str.replaceAll(regex, replacement);
	}

	/** 正規表現での置換(最初の1つ) */
	public String replaceFirstStr(String str, String regex, String replacement) {
		return str.replaceFirst(regex, replacement);
	}

	/** 全角英数記号・全角空白を半角に */
	public String zenkakuToHankaku(String str) {
		StringBuffer b = new StringBuffer(str);
		for (int i = 0; i < b.length(); i++) {
			char c = b.charAt(i);
			// Full-width ASCII is shifted by 0xFEE0, so 'Ａ' (U+FF21) becomes 'A' (U+0041).
			if (c >= '\uFF01' && c <= '\uFF5E') {
				b.setCharAt(i, (char)(c - 0xFEE0));
			} else if (c == '\u3000') {
				b.setCharAt(i, ' ');
			}
		}
		return b.toString();
	}

	/** 半角カナを全角カナに(濁点・半濁点は結合) */
	public String h_kanaToZ_kana(String str) {
		// NFKC turns each run of half-width kana into full width and joins a following voiced
		// mark, so ｶﾞ becomes ガ. quoteReplacement keeps "$" and "\" literal.
		java.util.regex.Matcher m = Pattern.compile("[\\uFF61-\\uFF9F]+").matcher(str);
		StringBuffer b = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(b, java.util.regex.Matcher.quoteReplacement(java.text.Normalizer.normalize(m.group(), java.text.Normalizer.Form.NFKC)));
		}
		m.appendTail(b);
		return b.toString();
	}

	/**
	 * テキストを枠に合わせて改行する。mode = "textArea[P]_幅_行数[_gr][_揃え]"(幅は半角の桁数)。
	 * 入力の改行は"<br>"か"\n"、"<p>"は改ページ。語の切れ目(空白)で折り返し、無ければ文字で(行頭禁則つき)。
	 * 行は"\n"で区切って返す。Pはページ送り(行数ごとに"\n<p>\n")、Pなしは行数で打ち切って揃える。
	 */
	public String textAreaOrder(String text, String mode) {
		// For example, "textArea_20_5_center" means 20 columns, 5 lines, centred.
		String[] m = mode.split("_");
		int width = Integer.parseInt(m[1]);
		int line = Integer.parseInt(m[2]);
		boolean page = m[0].equals("textAreaP");
		// Alignment applies only without paging and when the fourth part is left, right or center;
		// "_gr" there turns it off.
		boolean align = !page && m.length > 3 && m[3].matches("left|right|center");
		MainPanel mp = FRAME.MP;
		ArrayList<String> lines = new ArrayList<String>();
		// Line ends become "<br>" first, so both break forms are split alike. A "<p>" marker line
		// goes between paragraphs.
		for (String p : replaceStr(text, "\r?\n", "<br>").split("<p>")) {
			if (!lines.isEmpty()) {
				lines.add("<p>");
			}
			for (String s : p.split("<br>")) {
				s = h_kanaToZ_kana(s);
				// A line that is only an img tag is never split.
				while (mp.strCount(s) > width && !s.matches("<img *src=\"[^>]*\" *>")) {
					int cut = mp.strLimitCheck(s, width) + 1;
					// The break falls at the last space at or before the cut point when one lies
					// past the start, otherwise at the cut point. The remainder loses one leading
					// space.
					int space = s.lastIndexOf(' ', cut);
					if (space > 0) {
						cut = space;
					}
					lines.add(s.substring(0, cut));
					s = s.substring(cut).replaceFirst("^ ", "");
				}
				lines.add(s);
			}
		}
		StringBuffer b = new StringBuffer();
		int n = 0;
		for (String s : lines) {
			boolean pageEnd = s.equals("<p>");
			if (page && (pageEnd || n == line) && n > 0) {
				b.append("\n<p>\n");
				n = 0;
			}
			// Markers are never printed. Without paging, lines past the limit are dropped, since n
			// stays at line.
			if (pageEnd || (!page && n == line)) {
				continue;
			}
			if (n > 0) {
				b.append("\n");
			}
			b.append(align ? mp.strAlignFit(s, m[3], width) : s);
			n++;
		}
		return b.toString();
	}

	/** テキストの整形: mode = "text_指定_..."、zh:全角を半角に、flag:空白を除く */
	public String textOrder(String text, String mode) {
		// Steps run in the order given. "text_zh_flag" converts to half width first, then removes
		// spaces.
		for (String m : mode.split("_")) {
			if (m.equals("zh")) {
				text = zenkakuToHankaku(text);
			} else if (m.equals("flag")) {
				text = replaceStr(text, "[ \u3000]", "");
			}
		}
		return text;
	}

	/** 3桁区切り */
	public static String numberFormat(long num) {
		// 1234567 gives "1,234,567".
		return new java.text.DecimalFormat("#,##0").format(num);
	}

	/** 右詰め(空白で桁をそろえる) */
	public String digitMatch(int num, int digit) {
		// digitMatch(42, 5) gives "   42"; a wider number is not cut.
		return String.format("%" + digit + "d", num);
	}

	/** 右詰め(0で桁をそろえる) */
	public String digitMatchZero(int num, int digit) {
		// digitMatchZero(42, 5) gives "00042".
		return String.format("%0" + digit + "d", num);
	}

	/** 正規表現の特殊文字をエスケープ */
	public String escapeProcessing(String str) {
		// A backslash goes before each regex metacharacter, so "a.b" becomes "a\.b" and matches
		// only itself.
		return str.replaceAll("([\\\\^$.|?*+()\\[\\]{}])", "\\\\$1");
	}

	/** 括弧の変換: "en" 全角［］を半角[]に、"de" 半角[]を全角［］に */
	public String replaceBrackets(String mode, String str) {
		// Any mode other than "en" converts half-width brackets to full-width.
		if (mode.equals("en")) {
			return str.replace('\uFF3B', '[').replace('\uFF3D', ']');
		}
		return str.replace('[', '\uFF3B').replace(']', '\uFF3D');
	}

	/** テキストファイルを読む(UTF-8、無ければ"") */
	public String textFileRead(String path) {
		try {
			// Any read failure, a missing file included, gives "".
			return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), "UTF-8");
		} catch (java.io.IOException e) {
			return "";
		}
	}

	/** テキストファイルに書く(UTF-8、上書き) */
	public void textFileWrite(String path, String text) {
		try {
			java.nio.file.Files.write(java.nio.file.Paths.get(path), text.getBytes("UTF-8"));
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	/** 改行コードを除く */
	public String deleteLineFeedCode(String str) {
		return replaceStr(str, "\r|\n|<br>", "");
	}

	/** 36進数の1桁(0-9,a-z) */
	public String to36NumberString(int num) {
		// 0 to 35 give one character ("z" for 35); 36 and above give more, such as "10".
		return Integer.toString(num, 36);
	}

	/** メモリ使用量 */
	public String getMemoryInfo() {
		Runtime r = Runtime.getRuntime();
		long kb = 1024;
		return "Memory: total " + numberFormat(r.totalMemory() / kb) + "KB, free " + numberFormat(r.freeMemory() / kb)
			+ "KB, used " + numberFormat((r.totalMemory() - r.freeMemory()) / kb) + "KB, max " + numberFormat(r.maxMemory() / kb) + "KB";
	}

	/** 暗号化されたデータ(*Dat)を復号するDESの鍵 */
	public Key getDesKey() {
		return new javax.crypto.spec.SecretKeySpec("classFil".getBytes(), "DES");
	}

//	データの読込と計算式(ルール)
	///データの読み込み ////////////////////////
	/** Reads settings, messages and the class, race and spell tables: called before FRAME is built. */
	void dataRead() {
		//settings.txt: 「フィールド名 = 値」をそのフィールドの型で読む
		HashMap<String,String> map = dataMap("settings");
		// Keys that are not public fields, and values that fail to convert, are printed to
		// standard output and skipped. HashMap order means fields are set in no fixed order.
		for (String key : map.keySet()) {
			try {
				java.lang.reflect.Field field = GameMode.class.getField(key);
				field.set(this, dataValue(field.getType(), map.get(key)));
			} catch (Exception e) {
				System.out.println("settings.txt: " + key + ": " + e);
			}
		}
		DEFAULT_MESAGE = dataMap("message");
		// These two are set after the settings loop, so a settings value for either is replaced by
		// 1.
		ExpGained = 1;
		DropGained = 1;
		//呪文: モンスター用に種類をひとつ多く持つ
		SPELL = new String[SPELL_KIND + 1][SPELL_LVMAX][6];
		SPELL_EFFECT = new String[SPELL_KIND + 1][SPELL_LVMAX][6];
		SPELL_COMMENT = new String[SPELL_KIND + 1][SPELL_LVMAX][6];
		SPELL_CONSUMPTION_MP = new int[SPELL_KIND + 1][SPELL_LVMAX][6];
		for (int k = 0; k <= SPELL_KIND; k++) {
			for (int l = 0; l < SPELL_LVMAX; l++) {
				Arrays.fill(SPELL[k][l], "");
				Arrays.fill(SPELL_EFFECT[k][l], "");
				Arrays.fill(SPELL_COMMENT[k][l], "");
			}
		}
		for (String line : dataLines("spell")) {
			// Each line is "kind,level,index|spell|mp|effect|comment", so "1,0,2|…" fills
			// [1][0][2]. Unlisted spells keep "" and MP 0.
			String[] a = line.split("\\|", -1);
			int[] n = (int[]) dataValue(int[].class, a[0]);
			SPELL[n[0]][n[1]][n[2]] = a[1].trim();
			SPELL_CONSUMPTION_MP[n[0]][n[1]][n[2]] = Integer.parseInt(a[2].trim());
			SPELL_EFFECT[n[0]][n[1]][n[2]] = a[3].trim();
			SPELL_COMMENT[n[0]][n[1]][n[2]] = a[4].trim();
		}
	}

	/** Builds ITEM[], MONSTER_DATA[] and Dd: called after FRAME is built (their constructors call MainPanel). */
	void dataRead2() {
		ArrayList<String> lines = dataLines("item");
		// ITEM is sized by line count and filled by ITEM_NUM, so numbers must run from 0 to
		// count−1. Unused numbers stay null, which load() checks.
		ITEM = new ItemModel[lines.size()];
		for (String line : lines) {
			ItemModel item = (ItemModel) dataNew(ItemModel.class, line);
			ITEM[item.ITEM_NUM] = item;
		}
		lines = dataLines("monster");
		// Monster data take their line order as index.
		MONSTER_DATA = new MonsterDataModel[lines.size()];
		for (int i = 0; i < MONSTER_DATA.length; i++) {
			MONSTER_DATA[i] = (MonsterDataModel) dataNew(MonsterDataModel.class, lines.get(i));
		}
		Dd = new DungeonData(this);
		//sound.txt: 「bgm.キー = ファイル名」「se.キー = ファイル名」
		HashMap<String,String> map = dataMap("sound");
		for (String key : map.keySet()) {
			// Keys starting "bgm." lose that prefix. Every other key is treated as "se." and loses
			// its first three characters.
			if (key.startsWith("bgm.")) SOUND.bgmSet(key.substring(4), map.get(key));
			else SOUND.seSet(key.substring(3), map.get(key));
		}
	}

	/** DIR_PATH+name+".txt"の行(空行と#で始まる行は除く) */
	ArrayList<String> dataLines(String name) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(DIR_PATH + name + ".txt"))) {
				// Only lines whose first character is "#" are comments; an indented "#" line is
				// kept. A missing file prints a stack trace and gives no lines.
				if (!line.trim().equals("") && !line.startsWith("#")) lines.add(line);
			}
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
		return lines;
	}

	/** 「キー = 値」の行を読む */
	private HashMap<String,String> dataMap(String name) {
		HashMap<String,String> map = new HashMap<String,String>();
		for (String line : dataLines(name)) {
			// The split is at the first "=", so values may contain "=". A repeated key keeps its
			// last value.
			int i = line.indexOf("=");
			map.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
		}
		return map;
	}

	/** 文字列を型cの値にする。配列はString[]が「|」、数値の配列が「,」、2次元が「|」と「,」、3次元が「/」「|」「,」区切り */
	Object dataValue(Class<?> c, String str) {
		String s = str.trim();
		if (c.isArray()) {
			Class<?> e = c.getComponentType();
			// Separators by element type: String elements use "|", scalars use ",", arrays of
			// scalars use "|" and deeper arrays use "/". So int[][] "1,2|3,4" gives {{1,2},{3,4}},
			// and String[][] splits on "|" at both levels.
			String sep = (e == String.class) ? "\\|" : !e.isArray() ? "," : !e.getComponentType().isArray() ? "\\|" : "/";
			// -1 keeps empty entries, and empty numbers read as 0, so "1,,3" gives {1,0,3}.
			String[] a = s.split(sep, -1);
			Object array = java.lang.reflect.Array.newInstance(e, a.length);
			for (int i = 0; i < a.length; i++) java.lang.reflect.Array.set(array, i, dataValue(e, a[i]));
			return array;
		}
		if (c == String.class) return s;
		// Only the exact text "true" is true.
		if (c == boolean.class) return Boolean.valueOf(s.equals("true"));
		if (c == Pattern.class) return Pattern.compile(s);
		// Reads a comma list of Integers.
		if (c == ArrayList.class) return new ArrayList<Integer>(Arrays.asList((Integer[]) dataValue(Integer[].class, s)));
		if (s.equals("")) s = "0";
		if (c == int.class || c == Integer.class) return Integer.valueOf(s);
		if (c == byte.class) return Byte.valueOf(s);
		if (c == long.class) return Long.valueOf(s);
		// Remaining types, such as double, parse as Double.
		return Double.valueOf(s);
	}

	/** 「|」区切りの1行をコンストラクタの引数(先頭はthis、足りない分は空)にしてcを作る */
	private Object dataNew(Class<?> c, String line) {
		// Takes whichever constructor getDeclaredConstructors lists first. Its parameter list
		// defines the line format.
		java.lang.reflect.Constructor<?> con = c.getDeclaredConstructors()[0];
		Class<?>[] type = con.getParameterTypes();
		String[] a = line.split("\\|", -1);
		Object[] arg = new Object[type.length];
		arg[0] = this;
		// Parameter i takes field i−1 of the line. A short line gives "" for the rest, so numbers
		// become 0, strings "" and booleans false.
		for (int i = 1; i < type.length; i++) arg[i] = dataValue(type[i], i <= a.length ? a[i - 1] : "");
		try {
			return con.newInstance(arg);
		} catch (Exception e) {
			// The failing line becomes the message.
			throw new RuntimeException(line, e);
		}
	}

	///計算式 ////////////////////////
	// 式: 数値, + - * / % ( ), ダイスnDm, 比較 < <= > >= == != (真1・偽0), && || !, true/false,
	// flag[n] flagS[n] itemFlag[n] monsterFlag[n] (フラグ), pc. pc2. monster. monster2. pt. (キャラクターの値)。
	// 置き換わらなかった名前は0。NoDiceの計算ではnDmを期待値(切り捨て)にする

	/** n個のm面ダイスの合計 */
	public int dice(int n, int m) {
		int sum = 0;
		// Each roll gives 1 to m. n or m of zero or less gives 0.
		for (int i = 0; i < n && m > 0; i++) sum += (int) (Math.random() * m) + 1;
		return sum;
	}

	public double strCalculation(String str) {
		return strCalculation(str, false);
	}

	/** 式を計算する。noDice: ダイスを振らない(能力値の上限・経験値) */
	public double strCalculation(String str, boolean noDice) {
		// Spaces are removed first. Each flag reference not preceded by a letter, digit,
		// underscore or dot becomes 1 or 0, with "flag" read as gameFlag and "flagS" as gameFlagS.
		// "flag[2]==1" with flag 2 set becomes "1==1".
		java.util.regex.Matcher m = Pattern.compile("(?<![\\w.])(flag|flagS|itemFlag|monsterFlag)\\[([0-9]+)\\]").matcher(str.replace(" ", ""));
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String key = m.group(1).startsWith("flag") ? "gameF" + m.group(1).substring(1) : m.group(1);
			m.appendReplacement(sb, getValueBoolean(key, Integer.parseInt(m.group(2))) ? "1" : "0");
		}
		m.appendTail(sb);
		return new Calc(sb.toString(), noDice).or();
	}

	public int pcCalculation(String str, int pc) {
		return (int) pcCalc(str, pc, -1, false);
	}

	/** pc.はPC[pc]、pc2.はPC[other]、monster.はMONSTER[other](50以上はSUMMON[other-50])、pt.はpcのパーティ */
	public int pcCalculation(String str, int pc, int other) {
		return (int) pcCalc(str, pc, other, false);
	}

	public double pcCalculationD(String str, int pc, int other) {
		return pcCalc(str, pc, other, false);
	}

	public int pcCalculationNoDice(String str, int pc) {
		return (int) pcCalc(str, pc, -1, true);
	}

	public int pcCalculationNoDice(String str, int pc, int other) {
		return (int) pcCalc(str, pc, other, true);
	}

	private double pcCalc(String str, int pc, int other, boolean noDice) {
		// other serves both pc2. and monster., so one formula uses it in one sense.
		String s = substitutionPc(str, "pc", pc);
		s = substitutionPc(s, "pc2", other);
		s = substitutionMonster(s, "monster", other);
		// pt. means the PC's own party when it has one, otherwise the active party.
		int party = (pc > -1 && PC[pc] != null) ? PC[pc].getValue("party") : -1;
		return strCalculation(ptReplace(s, party > -1 ? party : getActiveParty()), noDice);
	}

	public int monsterCalculation(String str, int monster) {
		return monsterCalculation(str, monster, -1);
	}

	/** monster.はmonster、monster2.はother(50以上は召喚)、pt.は現在のパーティ */
	public int monsterCalculation(String str, int monster, int other) {
		String s = substitutionMonster(substitutionMonster(str, "monster", monster), "monster2", other);
		return (int) strCalculation(ptReplace(s, getActiveParty()), false);
	}

	public int monsterCalculationNoDice(String str, int monster) {
		return (int) strCalculation(ptReplace(substitutionMonster(str, "monster", monster), getActiveParty()), true);
	}

	private String ptReplace(String str, int party) {
		if (party < 0 || str.indexOf("pt.") < 0) return str;
		return PARTY[party].ptReplace(str);
	}

	/** 「name.値」「name.値[i]」をPC[pc]の値にする。lv, abi/abi0/abi1/abi2[i], class, sc, ali は略記 */
	public String substitutionPc(String str, String name, int pc) {
		// A key is letters or underscores with at most one trailing digit, plus an optional
		// [index].
		java.util.regex.Matcher m = Pattern.compile("(?<![\\w.])" + name + "\\.([A-Za-z_]+[0-9]?)(\\[([0-9]+)\\])?").matcher(str);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String key = m.group(1);
			long value = 0;
			// A missing PC or one out of range makes every reference 0.
			if (pc > -1 && pc < PC.length && PC[pc] != null) {
				if (key.equals("lv")) key = "level";
				else if (key.matches("abi[0-2]?")) key = key.equals("abi1") ? "ability1" : key.equals("abi0") ? "ability0" : "ability";
				else if (key.equals("class")) key = "pcClass";
				else if (key.equals("sc")) key = "spellCancel";
				else if (key.equals("ali")) key = "alignment";
				// gold, exp and marks are read as long.
				if (key.matches("gold|exp|marks")) value = PC[pc].getValueLong(key);
				else if (m.group(3) != null) value = PC[pc].getValue(key, Integer.parseInt(m.group(3)));
				else value = PC[pc].getValue(key);
			}
			// Values are parenthesised so a negative one stays one operand. A value of −2 in
			// "10-pc.abi[0]" gives "10-(-2)", which is 12.
			m.appendReplacement(sb, "(" + value + ")");
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** substitutionPcと同じ(職業の経験値表・pt.のgm[i]で使う) */
	public String substitutionPcGm(String str, String name, int pc) {
		return substitutionPc(str, name, pc);
	}

	/** 「name.値」「name.値[i]」をモンスター(50以上は召喚)の値にする。lv, abi/abi0[i], Type[n](種類がnなら1) は略記 */
	public String substitutionMonster(String str, String name, int monster) {
		java.util.regex.Matcher m = Pattern.compile("(?<![\\w.])" + name + "\\.([A-Za-z_]+[0-9]?)(\\[([0-9]+)\\])?").matcher(str);
		StringBuffer sb = new StringBuffer();
		// Numbers from 50 refer to SUMMON[number−50], so 52 is SUMMON[2].
		MonsterModel[] list = (monster < 50) ? MONSTER : SUMMON;
		int n = (monster < 50) ? monster : monster - 50;
		while (m.find()) {
			String key = m.group(1);
			int value = 0;
			if (monster > -1 && list != null && n < list.length && list[n] != null) {
				if (key.equals("lv")) key = "level";
				else if (key.matches("abi0?")) key = "ability";
				// Type[n] is 1 only when the slot holds monster data, meaning setMonster is above
				// -1, of type n.
				if (key.equals("Type")) value = (list[n].getValue("setMonster") > -1 && MONSTER_DATA[list[n].getValue("setMonster")].TYPE == Integer.parseInt(m.group(3))) ? 1 : 0;
				else if (m.group(3) != null) value = list[n].getValue(key, Integer.parseInt(m.group(3)));
				else value = list[n].getValue(key);
			}
			m.appendReplacement(sb, "(" + value + ")");
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** 式の構文解析と計算 */
	private class Calc {
		/**
		 * S is the whole formula, and P is the read position shared by every parse method.
		 */
		private final String S;
		private final boolean NoDice;
		private int P = 0;

		Calc(String s, boolean noDice) {
			S = s;
			NoDice = noDice;
		}

		private boolean eat(String t) {
			if (!S.startsWith(t, P)) return false;
			P += t.length();
			return true;
		}

		double or() {
			double v = and();
			while (eat("||")) v = (and() != 0 | v != 0) ? 1 : 0;
			return v;
		}

		double and() {
			double v = compare();
			while (eat("&&")) v = (compare() != 0 & v != 0) ? 1 : 0;
			return v;
		}

		double compare() {
			double v = add();
			// Two-character operators are tried before "<" and ">", and a single "=" also tests
			// equality. Only one comparison is taken, so "1<2<3" stops after 1<2.
			if (eat("<=")) return (v <= add()) ? 1 : 0;
			if (eat(">=")) return (v >= add()) ? 1 : 0;
			if (eat("!=")) return (v != add()) ? 1 : 0;
			if (eat("==") || eat("=")) return (v == add()) ? 1 : 0;
			if (eat("<")) return (v < add()) ? 1 : 0;
			if (eat(">")) return (v > add()) ? 1 : 0;
			return v;
		}

		double add() {
			double v = mul();
			while (true) {
				if (eat("+")) v += mul();
				else if (eat("-")) v -= mul();
				else return v;
			}
		}

		double mul() {
			double v = unary();
			while (true) {
				if (eat("*")) v *= unary();
				else if (eat("/")) { double w = unary(); v = (w == 0) ? 0 : v / w; }
				else if (eat("%")) { double w = unary(); v = (w == 0) ? 0 : v % w; }
				else return v;
			}
		}

		double unary() {
			if (eat("-")) return -unary();
			if (eat("+")) return unary();
			if (eat("!")) return (unary() == 0) ? 1 : 0;
			double v = primary();
			// "nDm" rolls n dice of m sides, chaining left to right. With NoDice it gives
			// floor(n(m+1)/2), so 3D6 is 10.
			while (eat("D")) {
				double m = primary();
				v = NoDice ? Math.floor(v * (m + 1) / 2) : dice((int) v, (int) m);
			}
			return v;
		}

		double primary() {
			if (eat("(")) {
				// A missing ")" is accepted.
				double v = or();
				eat(")");
				return v;
			}
			int start = P;
			while (P < S.length() && (Character.isDigit(S.charAt(P)) || S.charAt(P) == '.')) P++;
			if (P > start) return Double.parseDouble(S.substring(start, P));
			while (P < S.length() && (Character.isLetterOrDigit(S.charAt(P)) || "_.[]".indexOf(S.charAt(P)) > -1)) P++;
			return S.substring(start, P).equals("true") ? 1 : 0;
		}
	}

	///条件とフラグ ////////////////////////
	/** 条件式(イベント・番人・キャンプの音楽)。""と"none"は真、pt.はpartyの値 */
	public boolean conditionCheck(String cond, int party) {
		if (cond.equals("") || cond.equals("none")) return true;
		return strCalculation(ptReplace(cond, party)) != 0;
	}

	/** 「<>」区切りの「名前[番号]=式」を実行する。flag flagS itemFlag monsterFlag[n]、
	 * secretDoor lockedDoor wallFlag[ダンジョン][フロア][番号]。式が0以外なら真。""と"none"は何もしない */
	public void controlFlag(String str) {
		// "flag[3]=1<>secretDoor[0][2][15]=flag[1]" sets game flag 3, and sets secret door 15 of
		// dungeon 0 floor 2 from flag 1. Indices are formulas too.
		for (String s : str.replace(" ", "").split("<>")) {
			java.util.regex.Matcher m = Pattern.compile("(\\w+)\\[([^=]*)\\]=(.+)").matcher(s);
			// Parts not in "name[index]=formula" form are skipped.
			if (!m.matches()) continue;
			String[] n = m.group(2).split("\\]\\[");
			boolean value = strCalculation(m.group(3)) != 0;
			String key = m.group(1).startsWith("flag") ? "gameF" + m.group(1).substring(1) : m.group(1);
			// One index sets a game, item or monster flag here; three indices go to DUNGEON.
			if (n.length == 1) setValueBoolean(key, (int) strCalculation(n[0]), value);
			else DUNGEON.setValueBoolean(key, (int) strCalculation(n[0]), (int) strCalculation(n[1]), (int) strCalculation(n[2]), value);
		}
	}

	public boolean getValueBoolean(String key, int num) {
		if (key.equals("gameFlag")) return Sd.GameFlag[num];
		else if (key.equals("gameFlagS")) return Sd.GameFlagS[num];
		else if (key.equals("itemFlag")) return Sd.ItemFlag[num];
		else if (key.equals("monsterFlag")) return Sd.MonsterFlag[num];
		return false;
	}

	public void setValueBoolean(String key, int num, boolean value) {
		if (key.equals("gameFlag")) Sd.GameFlag[num] = value;
		else if (key.equals("gameFlagS")) Sd.GameFlagS[num] = value;
		else if (key.equals("itemFlag")) Sd.ItemFlag[num] = value;
		else if (key.equals("monsterFlag")) Sd.MonsterFlag[num] = value;
	}

	public int getLength(String key) {
		if (key.equals("gameFlag")) return Sd.GameFlag.length;
		else if (key.equals("gameFlagS")) return Sd.GameFlagS.length;
		return 0;
	}

	/** dungeonNewMusic: ダンジョンd・フロアfの新しいBGM(""は元のまま) */
	public void setValueStr(String key, int d, int f, String str) {
		if (key.equals("dungeonNewMusic")) {
			Sd.DungeonNewMusic[d][f] = str;
		}
	}

	///ゴミ箱のアイテム(「アイテム番号,…」の文字列) ////////////////////////
	public void addGarbageItem(String item) {
		Sd.GarbageItem.add(item);
	}

	public String getGarbageItem(int i) {
		return Sd.GarbageItem.get(i);
	}

	public void removeGarbageItem(int i) {
		Sd.GarbageItem.remove(i);
	}

	public int getSizeGarbageItem() {
		return Sd.GarbageItem.size();
	}

	///データの補助 ////////////////////////
	/** 「1,3-5」を「1,3,4,5」にする */
	public String getCmNum(String str) {
		StringBuffer sb = new StringBuffer();
		for (String s : str.replace(" ", "").split(",")) {
			String[] r = s.split("-");
			int a = Integer.parseInt(r[0]);
			int b = (r.length > 1) ? Integer.parseInt(r[1]) : a;
			// A reversed range such as "5-3" adds nothing.
			for (int i = a; i <= b; i++) {
				if (sb.length() > 0) sb.append(",");
				sb.append(i);
			}
		}
		return sb.toString();
	}

	/** アイテム番号(ITEMに無い番号は0) */
	public int itemNumCheck(int num) {
		return (num < 0 || num >= ITEM.length) ? 0 : num;
	}

	/** 効果の文字列の「spell[種類][レベル][番号]」をその呪文の効果にする(mode 0呪文 1使う 2SP 4イベント) */
	public String spellEffectReplace(String str, int mode) {
		java.util.regex.Matcher m = Pattern.compile("spell\\[([0-9]+)\\]\\[([0-9]+)\\]\\[([0-9]+)\\]").matcher(str);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String effect = SPELL_EFFECT[Integer.parseInt(m.group(1))][Integer.parseInt(m.group(2))][Integer.parseInt(m.group(3))];
			// quoteReplacement keeps "$" and "\" in the effect literal.
			m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(effect));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** 耐性の名前(0-8, a-e: メッセージRESIST_番号) */
	public String getResistStr(String num) {
		String str = DEFAULT_MESAGE.get("RESIST_" + num);
		return (str == null) ? "" : str;
	}

	/** モンスターの種類の名前(0-e: メッセージMONSTER_KIND_番号) */
	public String getMonsterKind(String num) {
		String str = DEFAULT_MESAGE.get("MONSTER_KIND_" + num);
		return (str == null) ? "" : str;
	}

	/** ABILITY_INDIVIDUALの式の「race」「sex」「max」を種族・性別の値にする */
	public String replaceAbi(int abi, String str, int race, int sex) {
		return str.replace("race", String.valueOf(RACE_ABI[race][abi])).replace("sex", String.valueOf(ABILITY_SEX[sex][abi])).replace("max", String.valueOf(ABILITY_MAX));
	}

	/** なれる職業(CLASS_REQUIREの式: abi[i], sex, alignment, race) */
	public boolean[] enableChangeClass(int[] abi, int sex, int alignment, int race) {
		boolean[] ok = new boolean[PC_CLASS.length];
		for (int c = 0; c < ok.length; c++) {
			// Each class's condition has sex, alignment, race and abi[i] replaced by numbers, then
			// is evaluated without dice. Nonzero allows the class.
			String s = CLASS_REQUIRE[c].replace("sex", String.valueOf(sex)).replace("alignment", String.valueOf(alignment)).replace("race", String.valueOf(race));
			for (int i = 0; i < abi.length; i++) s = s.replace("abi[" + i + "]", String.valueOf(abi[i]));
			ok[c] = strCalculation(s, true) != 0;
		}
		return ok;
	}

	/** FIRST_PCの定義「名前,種族,性別,属性,職業,能力.能力…,金,アイテム.アイテム…」で番号numのキャラクターを登録する */
	public void firstPcSet2(String def, int num) {
		String[] a = def.split(",", -1);
		// Abilities are written with dots, such as "12.8.10", and read as an int array.
		int[] abi = (int[]) dataValue(int[].class, a[5].replace(".", ","));
		PC[num].create(a[0], Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), abi);
		if (a.length > 6) PC[num].setValueLong("gold", Long.parseLong(a[6]));
		if (a.length > 7 && !a[7].equals("")) {
			for (String item : a[7].split("\\.")) {
				PC[num].putItem(Integer.parseInt(item), 1);
				setValueBoolean("itemFlag", Integer.parseInt(item), true);//カタログに載せる
			}
		}
		// Raising PcMax after registering makes load's next call use the next PcNum entry.
		Sd.PcMax++;
	}

	/** 町に戻った時の回復(眠り・沈黙・憎しみ・恐怖) */
	public void pcRecoveryOnReturn(PcModel pc) {
		pc.setValue("asleep", 0);
		pc.setValue("silence", 0);
		pc.setValue("hate", -1);
		// Only state 1 is cleared; other states stay.
		if (pc.getValue("state") == 1) pc.setValue("state", 0);
	}

	/** パーティの誰かがAUTO_MAP_ITEMのアイテムを持っているか */
	public boolean checkAutoMapItem(int party) {
		// AUTO_MAP_ITEM may use ranges, such as "3,7-9".
		for (String item : getCmNum(AUTO_MAP_ITEM).split(",")) {
			if (PARTY[party].haveItemNum(Integer.parseInt(item), 0) > 0) return true;
		}
		return false;
	}
}
