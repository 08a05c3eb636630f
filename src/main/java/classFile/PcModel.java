package classFile;

import java.util.*;
import java.util.regex.Pattern;
import java.security.Key;

public class PcModel {
  private GameMode Gm;
  /** Builds PC slot pcNum from the values in Gm.Sd (a fresh SaveData gives an empty slot). */
  PcModel(GameMode Gm, int pcNum) { this.Gm = Gm; this.PC_NUM = pcNum; }
  /** Sets a new level-1 character (name, race, sex, alignment, class, abilities) into this slot, mirrored into Gm.Sd. */
  public void create(String name, int race, int sex, int alignment, int pcClass, int[] ability) {}
  public int PC_NUM;
  public void actionReset() {}
  public void addValue(String a0, int a1) {}
  public void addValueStr(String a0, String a1) {}
  public int boxItem() { return 0; }
  public int boxSpell() { return 0; }
  public boolean changeClassCheck(int a0) { return false; }
  public void changeClassDownMp() {}
  public void check() {}
  public boolean checkAttackAdd(int a0) { return false; }
  public void checkSexByRace() {}
  public int classCommentNum(String a0) { return 0; }
  public void clearValue(String a0) {}
  public int cursedCheck() { return 0; }
  public void damageAsleep(int a0) {}
  public void deleteItem(int a0) {}
  public boolean deleteItem2(int a0, int a1) { return false; }
  public int deleteItem2(int a0, int a1, int a2) { return 0; }
  public void drainCheck(int a0) {}
  public void gainedMpMinimum() {}
  public int getItemNum() { return 0; }
  public int getItemSpaceNum() { return 0; }
  public String getItemStr(int a0) { return null; }
  public String getItemStr2(int a0) { return null; }
  public int[] getLearnedSpell(int a0, int a1, int a2) { return null; }
  public int getLength(String a0) { return 0; }
  public String getName() { return null; }
  public String getState() { return null; }
  public int getValue(String a0) { return 0; }
  public int getValue(String a0, int a1) { return 0; }
  public int getValue(String a0, int a1, int a2) { return 0; }
  public boolean getValueBoolean(String a0) { return false; }
  public boolean getValueBoolean(String a0, int a1) { return false; }
  public long getValueLong(String a0) { return 0; }
  public String getValueStr(String a0) { return null; }
  public String getValueStr(String a0, int a1) { return null; }
  public boolean getZeroMpSpell(int a0, int a1, int[] a2) { return false; }
  public int haveEquipItem(int a0) { return 0; }
  public int haveItem(int a0, int a1) { return 0; }
  public int haveItemNum(int a0, int a1) { return 0; }
  public void hpPlus(int a0) {}
  public int itemCommentNum(String a0, int a1) { return 0; }
  public int itemDecidedCheck() { return 0; }
  public String itemDecidedList(boolean a0) { return null; }
  public boolean kindCursedCheck(int a0) { return false; }
  public int kindEquipedCheck(int a0) { return 0; }
  public int kindEquipedItem(int a0) { return 0; }
  public void levelUp(int a0) {}
  public String nameListStr(boolean a0) { return null; }
  public String nameListStr2() { return null; }
  public boolean possibleToAction() { return false; }
  public boolean putItem(int a0, int a1) { return false; }
  public int putItemReturnNum(int a0, int a1) { return 0; }
  public int raceCommentNum(String a0) { return 0; }
  public void removeEquip() {}
  public void removeValue(String a0, int a1) {}
  public void reset() {}
  public void setName(String a0) {}
  public void setSpell(int a0, int a1, int a2, boolean a3) {}
  public void setValue(String a0, int a1) {}
  public void setValue(String a0, int a1, int a2) {}
  public void setValue(String a0, int a1, int a2, int a3) {}
  public void setValueBoolean(String a0, boolean a1) {}
  public void setValueBoolean(String a0, int a1, boolean a2) {}
  public void setValueLong(String a0, long a1) {}
  public void setValueStr(String a0, String a1) {}
  public void spellEffectClear(boolean a0) {}
  public boolean spellMaster(int a0, int a1, int a2) { return false; }
  public String statusListStr() { return null; }
  public boolean subweaponCheck() { return false; }
  public int tradePossibleItem() { return 0; }
  public int weaponCursedCheck() { return 0; }
}
