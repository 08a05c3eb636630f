package classFile;

import java.util.*;
import java.util.regex.Pattern;
import java.security.Key;

public class BattleMode {
  private GameMode Gm;
  BattleMode(GameMode Gm) { this.Gm = Gm; }
  public void battle(String a0, int a1) {}
  public void battleStatus(int a0) {}
  public void encounter(String a0, String a1, String a2, boolean a3, boolean a4, String a5, String a6, String a7) {}
  public int getHateTarget(String a0, int a1, int a2, int a3, boolean a4) { return 0; }
  public int getLength(String a0) { return 0; }
  public String getMonsterName(int a0) { return null; }
  public int getValue(String a0) { return 0; }
  public int getValue(String a0, int a1) { return 0; }
  public int getValue(String a0, int a1, int a2) { return 0; }
  public boolean getValueBoolean(String a0) { return false; }
  public boolean getValueBoolean(String a0, int a1) { return false; }
  public long getValueLong(String a0) { return 0; }
  public String getValueStr(String a0) { return null; }
  public void hateCheck(int a0) {}
  public void keyPress(String a0) {}
  public void monsterCgSet(int a0, String a1, int a2, byte a3, boolean a4, int a5, int a6, int a7, int a8, boolean a9) {}
  public void nextPc() {}
  public void selectAction(String a0) {}
  public void setValue(String a0, int a1, int a2) {}
  public void setValueBoolean(String a0, boolean a1) {}
  public void setValueLong(String a0, long a1) {}
  public void setValueStr(String a0, String a1) {}
}
