package classFile;

import java.util.*;
import java.util.regex.Pattern;
import java.security.Key;

public class GameMode {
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

  // ==== SECTION G1: start, window, config, text and file helpers, modes, party, saving (issues 2 and 4) ====
  /** The whole start, as main does it: data, objects, window, save, threads, first screen. */
  public GameMode() {}
  public static void main(String[] args) { new GameMode(); }
  public int checkActiveParty() { return 0; }
  public String deleteLineFeedCode(String a0) { return null; }
  public String digitMatch(int a0, int a1) { return null; }
  public String digitMatchZero(int a0, int a1) { return null; }
  public String escapeProcessing(String a0) { return null; }
  public int getActiveParty() { return 0; }
  public Key getDesKey() { return null; }
  public String getMemoryInfo() { return null; }
  public int getPcMax() { return 0; }
  public int getPcNum(int a0) { return 0; }
  public int getValue(String a0) { return 0; }
  public boolean getValueBoolean(String a0) { return false; }
  public String getValueStr(String a0) { return null; }
  public String h_kanaToZ_kana(String a0) { return null; }
  public String modeGet() { return null; }
  public void modeSet(String a0) {}
  public static String numberFormat(long a0) { return null; }
  public void partyDissolution(int a0) {}
  public void pcDelete(int a0) {}
  public String replaceBrackets(String a0, String a1) { return null; }
  public String replaceFirstStr(String a0, String a1, String a2) { return null; }
  public String replaceStr(String a0, String a1, String a2) { return null; }
  public void reset() {}
  public void save(String a0) {}
  public void selectAction(String a0) {}
  public void setActiveParty(int a0) {}
  public void setValue(String a0, int a1) {}
  public void setValueBoolean(String a0, boolean a1) {}
  public void setValueStr(String a0, String a1) {}
  public String textAreaOrder(String a0, String a1) { return null; }
  public String textFileRead(String a0) { return null; }
  public void textFileWrite(String a0, String a1) {}
  public String textOrder(String a0, String a1) { return null; }
  public String to36NumberString(int a0) { return null; }
  public String zenkakuToHankaku(String a0) { return null; }
  // ==== END SECTION G1 ====

  // ==== SECTION G2: data loader and rules engine (issue 3) ====
  public void addGarbageItem(String a0) {}
  public boolean checkAutoMapItem(int a0) { return false; }
  public boolean conditionCheck(String a0, int a1) { return false; }
  public void controlFlag(String a0) {}
  public int dice(int a0, int a1) { return 0; }
  public boolean[] enableChangeClass(int[] a0, int a1, int a2, int a3) { return null; }
  public void firstPcSet2(String a0, int a1) {}
  public String getCmNum(String a0) { return null; }
  public String getGarbageItem(int a0) { return null; }
  public int getLength(String a0) { return 0; }
  public String getMonsterKind(String a0) { return null; }
  public String getResistStr(String a0) { return null; }
  public int getSizeGarbageItem() { return 0; }
  public boolean getValueBoolean(String a0, int a1) { return false; }
  public int itemNumCheck(int a0) { return 0; }
  public int monsterCalculation(String a0, int a1) { return 0; }
  public int monsterCalculation(String a0, int a1, int a2) { return 0; }
  public int monsterCalculationNoDice(String a0, int a1) { return 0; }
  public int pcCalculation(String a0, int a1) { return 0; }
  public int pcCalculation(String a0, int a1, int a2) { return 0; }
  public double pcCalculationD(String a0, int a1, int a2) { return 0; }
  public int pcCalculationNoDice(String a0, int a1) { return 0; }
  public int pcCalculationNoDice(String a0, int a1, int a2) { return 0; }
  public void pcRecoveryOnReturn(PcModel a0) {}
  public void removeGarbageItem(int a0) {}
  public String replaceAbi(int a0, String a1, int a2, int a3) { return null; }
  public void setValueBoolean(String a0, int a1, boolean a2) {}
  public void setValueStr(String a0, int a1, int a2, String a3) {}
  public String spellEffectReplace(String a0, int a1) { return null; }
  public double strCalculation(String a0) { return 0; }
  public double strCalculation(String a0, boolean a1) { return 0; }
  public String substitutionMonster(String a0, String a1, int a2) { return null; }
  public String substitutionPc(String a0, String a1, int a2) { return null; }
  public String substitutionPcGm(String a0, String a1, int a2) { return null; }
  /** Reads settings, messages and the class, race and spell tables: called before FRAME is built. */
  void dataRead() {}
  /** Builds ITEM[], MONSTER_DATA[] and Dd: called after FRAME is built (their constructors call MainPanel). */
  void dataRead2() {}
  // ==== END SECTION G2 ====
}
